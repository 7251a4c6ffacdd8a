// Stand-in for an obfuscated library class whose e() runs under a lock when a wait is cancelled.
package H;

public abstract class f0_2 {
    public abstract void e();
}
