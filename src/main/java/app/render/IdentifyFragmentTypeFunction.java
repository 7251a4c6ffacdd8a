package app.render;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import nodes.NodeType;

/**
 * Reference to ViewClassifier.identifyFragmentType, through which a rule asks the type of a view
 * class.
 */
public final class IdentifyFragmentTypeFunction extends FunctionReferenceImpl implements Function1 {
    public IdentifyFragmentTypeFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public NodeType invoke(Object viewClass) {
        return ((ViewClassifier) this.receiver).identifyFragmentType((Class) viewClass);
    }
}
