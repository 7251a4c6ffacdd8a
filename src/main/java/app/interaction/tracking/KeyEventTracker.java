/*
 * Logs an ActionEvent when one of three keys is released: back as kind 1, volume down as 2 and
 * volume up as 3; other keys and any action other than up record nothing.
 */
package app.interaction.tracking;

import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import eventlog.EventLog;
import records.ActionEvent;

public final class KeyEventTracker extends ViewEventListener {
    @Override
    public final void onKeyEvent(View rootView, KeyEvent event) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        Intrinsics.checkNotNullParameter(event, "event");
        // Acting only on ACTION_UP records each press once instead of for both its down and up
        // events.
        if (event.getAction() != KeyEvent.ACTION_UP) {
            return;
        }

        final int eventId = EventLog.nextId();
        final var timestamp = System.currentTimeMillis();
        final int kind;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK -> kind = 1;
            case KeyEvent.KEYCODE_VOLUME_UP -> kind = 3;
            case KeyEvent.KEYCODE_VOLUME_DOWN -> kind = 2;
            default -> {
                return;
            }
        }
        final var record = new ActionEvent(eventId, timestamp, kind);
        EventLog.record(logger, record);
    }

    public KeyEventTracker(final InteractionLogger logger) {
        super(logger);
    }
}
