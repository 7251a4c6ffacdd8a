// Stand-in for Compose Material's drawer close coroutine: moves the drawer's value to Closed.
package F;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Plain: the value is set at once, without the animation. */
public final class p_2 extends zc.i_2 implements Function2<Object, Object, Object> {
    public final s_2 state;

    public p_2(s_2 state, Continuation<Object> completion) {
        super(2, completion);
        this.state = state;
    }

    @Override
    public Continuation<Object> a(Object value, Continuation<Object> completion) {
        return new p_2(state, completion);
    }

    @Override
    public Object i(Object result) {
        app.media.d1_2.A(result);
        state.a.b.a(t_2.Closed);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Object completion) {
        return ((p_2) a(scope, (Continuation<Object>) completion)).i(kotlin.Unit.INSTANCE);
    }
}
