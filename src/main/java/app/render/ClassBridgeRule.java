package app.render;

import bridgeapi.BridgeInterface;
import viewtypes.ViewType;

/**
 * Rule for a view class that a bridge announced; it keeps the bridge so that the rule can be
 * removed with it.
 */
public final class ClassBridgeRule extends ViewType {
    public final Class<?> viewClass;
    public final BridgeInterface bridge;

    public ClassBridgeRule(Class<?> viewClass, BridgeInterface bridge) {
        this.viewClass = viewClass;
        this.bridge = bridge;
    }

    @Override
    public Class getViewClass() {
        return this.viewClass;
    }
}
