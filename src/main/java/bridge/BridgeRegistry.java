package bridge;

import java.util.ArrayList;

/**
 * Holds the listeners that bridges to other UI toolkits report to.
 */
public final class BridgeRegistry {
    public static final ArrayList listeners = new ArrayList();

    private BridgeRegistry() {
    }
}
