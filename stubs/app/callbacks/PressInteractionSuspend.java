// Stand-in for Compose foundation clickable's handlePressInteraction coroutine.
package app.callbacks;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Plain: no pointer events reach it here, so no press is emitted to the source. */
public final class PressInteractionSuspend extends zc.i_2 implements Function2<Object, Object, Object> {
    public final y.j_2 pressScope;
    public final long offset;
    public final z.m_2 source;
    public final Q.t_2 pressState;
    public final H.U0_2 delayPress;

    public PressInteractionSuspend(y.j_2 pressScope, long offset, z.m_2 source, Q.t_2 pressState, H.U0_2 delayPress,
            Continuation<Object> completion) {
        super(2, completion);
        this.pressScope = pressScope;
        this.offset = offset;
        this.source = source;
        this.pressState = pressState;
        this.delayPress = delayPress;
    }

    @Override
    public Continuation<Object> a(Object value, Continuation<Object> completion) {
        return new PressInteractionSuspend(pressScope, offset, source, pressState, delayPress, completion);
    }

    /**
     * Finishes at once with Unit, never suspending, whereas Compose's body waits out the press
     * delay and the gesture's release or cancel.
     */
    @Override
    public Object i(Object result) {
        app.media.d1_2.A(result);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Object completion) {
        return ((PressInteractionSuspend) a(scope, (Continuation<Object>) completion)).i(kotlin.Unit.INSTANCE);
    }
}
