// Stand-in for Compose foundation's detectTapAndPress body, run in a coroutine scope.
package y;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Plain: no pointer events reach it here, so it completes without calling onPress or onTap. */
public final class s_2 extends zc.i_2 implements Function2<Object, Object, Object> {
    public final d0.w_2 scope;
    public final Function3<Object, Object, Object, Object> onPress;
    public final Object onTap;
    public final j_2 pressScope;

    public s_2(d0.w_2 scope, Function3<Object, Object, Object, Object> onPress, Object onTap, j_2 pressScope, Continuation<Object> completion) {
        super(2, completion);
        this.scope = scope;
        this.onPress = onPress;
        this.onTap = onTap;
        this.pressScope = pressScope;
    }

    @Override
    public Continuation<Object> a(Object value, Continuation<Object> completion) {
        return new s_2(scope, onPress, onTap, pressScope, completion);
    }

    @Override
    public Object i(Object result) {
        app.media.d1_2.A(result);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object coroutineScope, Object completion) {
        return ((s_2) a(coroutineScope, (Continuation<Object>) completion)).i(kotlin.Unit.INSTANCE);
    }
}
