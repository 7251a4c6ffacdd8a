package bridge;

import bridgeapi.BridgeInterface;

/**
 * Told when a bridge to another UI toolkit comes and goes.
 */
public interface BridgeListener {
    void onBridgeInterfaceAdded(BridgeInterface bridge);

    void onBridgeInterfaceRemoved(BridgeInterface bridge);
}
