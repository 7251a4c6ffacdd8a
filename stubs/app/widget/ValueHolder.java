// Stand-in for a Play-services wrapper that carries one payload to a posted task.
package app.widget;

public class ValueHolder {
    public final Object payload;

    public ValueHolder(Object payload) {
        this.payload = payload;
    }
}
