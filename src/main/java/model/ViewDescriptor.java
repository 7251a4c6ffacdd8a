package model;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.List;

import descriptors.DrawableDescriptor;
import nodes.NodeType;

/**
 * The wireframe node of one view: where it is in the window, what it is, its scroll offset and
 * alpha, the skeletons drawn behind and in front of its content, and the nodes of its children.
 */
public final class ViewDescriptor {
    public final int id;
    public final String name;
    public final String typename;
    public final Rect rect;
    public final NodeType type;
    public final boolean focus;
    public final Point offset;
    public final float alpha;
    public final List<DrawableDescriptor> skeletons;
    public final List<DrawableDescriptor> foregroundSkeletons;
    public final List<ViewDescriptor> subviews;

    public ViewDescriptor(int id, String name, String typename, Rect rect, NodeType type, boolean focus, Point offset, float alpha,
            List<DrawableDescriptor> skeletons, List<DrawableDescriptor> foregroundSkeletons, List<ViewDescriptor> subviews) {
        this.id = id;
        this.name = name;
        this.typename = typename;
        this.rect = rect;
        this.type = type;
        this.focus = focus;
        this.offset = offset;
        this.alpha = alpha;
        this.skeletons = skeletons;
        this.foregroundSkeletons = foregroundSkeletons;
        this.subviews = subviews;
    }
}
