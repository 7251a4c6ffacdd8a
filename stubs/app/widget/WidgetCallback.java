// Stand-in for an AppCompat callback interface whose methods the shrinker removed.
package app.widget;

public interface WidgetCallback {
}
