package bridge;

import java.util.ArrayList;

import bridgeapi.BridgeInterface;

/**
 * Holds the listeners that bridges to other UI toolkits report to.
 */
public final class BridgeRegistry {
    public static final ArrayList listeners = new ArrayList();

    private BridgeRegistry() {
    }

    /** A bridge comes: each listener is told of it. */
    public static void add(BridgeInterface bridge) {
        for (Object listener : listeners) {
            ((BridgeListener) listener).onBridgeInterfaceAdded(bridge);
        }
    }

    /** A bridge goes: each listener is told of it. */
    public static void remove(BridgeInterface bridge) {
        for (Object listener : listeners) {
            ((BridgeListener) listener).onBridgeInterfaceRemoved(bridge);
        }
    }
}
