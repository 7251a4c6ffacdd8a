// Stand-in for a library view whose drawable-state refresh is posted; pendingUpdate is the posted runnable.
package app.widget;

import android.content.Context;
import android.view.View;

public class PressableView extends View {
    public Runnable pendingUpdate;

    public PressableView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
