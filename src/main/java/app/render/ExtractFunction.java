/*
 * Adapts the classifier's extract method to Kotlin's five-argument function type, so rules can
 * call it with untyped arguments and get a ViewDescriptor back.
 */
package app.render;

import android.graphics.Rect;
import android.view.View;

import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.FunctionReferenceImpl;
import model.ViewDescriptor;

/**
 * Reference to ViewClassifier.extract, through which a rule sends its child views back to the
 * classifier.
 */
public final class ExtractFunction extends FunctionReferenceImpl implements Function5 {
    public ExtractFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public ViewDescriptor invoke(Object view, Object clip, Object origin, Object scaleX, Object scaleY) {
        // The casts follow the order view, clip, origin, scaleX, scaleY; a receiver that is not a
        // ViewClassifier, or an argument of another type, throws ClassCastException.
        return ((ViewClassifier) this.receiver).extract((View) view, (Rect) clip, (Rect) origin, (Float) scaleX, (Float) scaleY);
    }
}
