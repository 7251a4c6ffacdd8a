package ordering;

/**
 * The lock that puts the changes of a RuleRegistry one after another; kind tells the shrinker's
 * merged users apart.
 */
public final class RuleOrder {
    public final int kind;

    public RuleOrder(int kind) {
        this.kind = kind;
    }
}
