package bridgeapi;

/**
 * A bridge to another UI toolkit.
 */
public interface BridgeInterface {
}
