/*
 * Wraps one ToolbarController, fixed at construction, as a WidgetCallback.
 */
package app.dispatch;

import app.widget.WidgetCallback;

public final class OwnerHolder implements WidgetCallback {

    public final ToolbarController owner;

    public OwnerHolder(ToolbarController owner) {
        this.owner = owner;
    }

}
