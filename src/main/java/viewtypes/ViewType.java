package viewtypes;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import app.render.DrawableBoundsUtil;
import app.render.ExtractFunction;
import app.render.IdentifyFragmentTypeFunction;
import app.render.ViewClassifier;
import app.util.ActivityRootViewFinder;
import collect.CollectionHelpers;
import descriptors.BoundsOverride;
import descriptors.DrawableDescriptor;
import model.ViewDescriptor;
import nodes.NodeType;

/**
 * The rule for a plain view and the base of every rule. extract builds the wireframe node of a
 * view from its place in the window, alpha, focus, drawables and children, and asks the hooks
 * below what differs per widget. It matches no view by itself (no view class); the classifier
 * falls back to it.
 */
public class ViewType {
    public Class getViewClass() {
        return null;
    }

    /**
     * Builds the node of a visible view that reaches into clip, or returns null. Rects are in
     * screen pixels less origin's top-left corner; the node's rects are then scaled by scaleX and
     * scaleY. Children go back through extract, clipped to this view when it clips them.
     */
    public ViewDescriptor extract(View view, Rect clip, Rect origin, float scaleX, float scaleY, ExtractFunction extract, IdentifyFragmentTypeFunction identifyType) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        int[] location = ViewClassifier.location;
        view.getLocationOnScreen(location);
        int left = location[0] - origin.left;
        int top = location[1] - origin.top;
        BoundsOverride boundsOverride = getBoundsOverride(view);
        Rect rect = boundsOverride != null ? new Rect(boundsOverride.rect) : new Rect(0, 0, view.getWidth(), view.getHeight());
        rect.offset(left, top);
        if (!Rect.intersects(rect, clip)) {
            return null;
        }
        Rect childClip = clip;
        if (view instanceof ViewGroup && ((ViewGroup) view).getClipChildren()) {
            childClip = new Rect(clip);
            childClip.intersect(rect);
        }
        ArrayList<DrawableDescriptor> skeletons = new ArrayList<>();
        collectDrawableBounds(view, skeletons);
        ArrayList<DrawableDescriptor> foregroundSkeletons = new ArrayList<>();
        Drawable foreground = view.getForeground();
        CollectionHelpers.addIfNotNull(foreground != null ? DrawableBoundsUtil.createDescriptor(foreground, null) : null, foregroundSkeletons);
        place(skeletons, left, top, scaleX, scaleY);
        place(foregroundSkeletons, left, top, scaleX, scaleY);
        ArrayList children = new ArrayList();
        collectChildren(view, children);
        ArrayList<ViewDescriptor> subviews = new ArrayList<>();
        for (Object child : children) {
            CollectionHelpers.addIfNotNull(extract.invoke(child, childClip, origin, scaleX, scaleY), subviews);
        }
        NodeType type = getNodeType(view);
        if (type == null) {
            type = identifyType.invoke(view.getClass());
        }
        ActivityRootViewFinder.scale(rect, scaleX, scaleY);
        return new ViewDescriptor(System.identityHashCode(view), idName(view), view.getClass().getName(), rect, type, view.isFocused(),
                getScrollOffset(view), view.getAlpha(), skeletons, foregroundSkeletons, subviews);
    }

    /** Moves skeletons from view coordinates to the node's and scales them like its rect. */
    private static void place(ArrayList<DrawableDescriptor> skeletons, int left, int top, float scaleX, float scaleY) {
        for (DrawableDescriptor skeleton : skeletons) {
            skeleton.bounds.offset(left, top);
            ActivityRootViewFinder.scale(skeleton.bounds, scaleX, scaleY);
        }
    }

    /** The resource name of the view's id, or null when it has none. */
    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            // Ids made at runtime have no resource name.
            return null;
        }
    }

    /** Adds the skeletons behind the view's content, in view coordinates: here its background. */
    public void collectDrawableBounds(View view, ArrayList list) {
        Drawable background = view.getBackground();
        CollectionHelpers.addIfNotNull(background != null ? DrawableBoundsUtil.createDescriptor(background, null) : null, list);
    }

    /** Adds the child views whose nodes go under this one, in drawing order. */
    public void collectChildren(View view, ArrayList children) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(group.getChildAt(i));
            }
        }
    }

    /** The number of children the view holds. */
    public int getChildCount(View view) {
        return view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() : 0;
    }

    /** The node's type, or null to let the classifier tell it from the view's class. */
    public NodeType getNodeType(View view) {
        return null;
    }

    /** How far the view's content is scrolled, or null for a view that does not scroll. */
    public Point getScrollOffset(View view) {
        return null;
    }

    /** The axis along which the view scrolls or drags its content, 0 for none. */
    public int getScrollAxis(View view) {
        return 0;
    }

    /** Bounds to use in place of the view's own, or null to keep them. */
    public BoundsOverride getBoundsOverride(View view) {
        return null;
    }
}
