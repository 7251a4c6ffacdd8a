package targets;

import android.view.View;

import java.util.ArrayList;

import viewtypes.ViewType;

/**
 * Base of the image rules, which name their view class getTargetClass and their drawable hook
 * collectNodes; both hand on to the ViewType members of the other name.
 */
public class ViewTarget extends ViewType {
    public Class getTargetClass() {
        return super.getViewClass();
    }

    @Override
    public Class getViewClass() {
        return getTargetClass();
    }

    public void collectNodes(View view, ArrayList list) {
        super.collectDrawableBounds(view, list);
    }

    @Override
    public void collectDrawableBounds(View view, ArrayList list) {
        collectNodes(view, list);
    }
}
