package filters;

import java.util.ArrayList;

import app.render.ClassBridgeRule;
import kotlin.jvm.functions.Function1;

/**
 * Tells whether a rule is the bridge rule of one of the given view classes; kind tells the
 * shrinker's merged users apart.
 */
public final class ClassListAction implements Function1<Object, Boolean> {
    public final int kind;
    public final ArrayList classes;

    public ClassListAction(int kind, ArrayList classes) {
        this.kind = kind;
        this.classes = classes;
    }

    @Override
    public Boolean invoke(Object rule) {
        return rule instanceof ClassBridgeRule && classes.contains(((ClassBridgeRule) rule).viewClass);
    }
}
