/*
 * Keeps ViewClassifier.rules in step with bridges. When a bridge is added, each class it reports
 * becomes a ClassBridgeRule tied to that bridge. When it goes, the rules picked out by a
 * ClassListAction over its classes are removed. Both callbacks require the bridge to be a
 * BridgeClasses, because they cast to it.
 */
package app.render;

import filters.ClassListAction;
import bridge.BridgeListener;
import bridgeapi.BridgeInterface;
import kotlin.jvm.internal.Intrinsics;
import collect.CollectionHelpers;
import registry.RuleRegistry;
import bridgeimpl.BridgeClasses;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class BridgeInterfaceListener implements BridgeListener {
    @Override // bridge.BridgeListener
    public final void onBridgeInterfaceAdded(BridgeInterface bridge) {
        Intrinsics.checkNotNullParameter(bridge, "bridge");
        Iterator it = ((BridgeClasses) bridge).getClasses().iterator();
        while (it.hasNext()) {
            Class<?> generatedViewClass = (Class) it.next();
            CollectionHelpers.addIfNotNull(new ClassBridgeRule(generatedViewClass, bridge), ViewClassifier.rules);
        }
    }

    @Override // bridge.BridgeListener
    public final void onBridgeInterfaceRemoved(BridgeInterface bridge) {
        Intrinsics.checkNotNullParameter(bridge, "bridge");
        ArrayList classesToRemove = ((BridgeClasses) bridge).getClasses();
        RuleRegistry ruleRegistry = ViewClassifier.rules;
        // Uses the class list the bridge reports at removal time, which need not be the list it
        // reported when it was added.
        CollectionsKt.removeAll(ruleRegistry, new ClassListAction(2, classesToRemove));
    }
}
