package app.masking;

import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;

import java.util.ArrayList;

import app.core.ServiceLocator;
import app.di.ApplicationComponent;
import app.gesture.OccludedView;

/**
 * Tells whether a view is hidden: it is one of the active occluded views, or lies inside one of
 * them no more than maxDepth parents up, or it is a text field on a screen whose text fields are hidden.
 */
public final class ViewOcclusionChecker {
    public final int maxDepth;
    public ArrayList occludedViews = new ArrayList();

    public ViewOcclusionChecker(int maxDepth) {
        this.maxDepth = maxDepth;
    }

    public final Boolean isOccluded(View view) {
        if (view instanceof EditText && ServiceLocator.getInstance().occlusionRepository.hidesTextFields(ApplicationComponent.instance.getSessionStore().screenName)) {
            return Boolean.TRUE;
        }
        Object current = view;
        for (int depth = 0; depth <= maxDepth && current instanceof View; depth++) {
            for (Object item : occludedViews) {
                OccludedView occluded = (OccludedView) item;
                if (occluded.active && occluded.viewRef.get() == current) {
                    return Boolean.TRUE;
                }
            }
            ViewParent parent = ((View) current).getParent();
            current = parent;
        }
        return Boolean.FALSE;
    }
}
