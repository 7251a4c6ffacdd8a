package app.render;

import app.util.ActivityRootViewFinder;

/**
 * Gives ButtonBarLayout and its subclasses ViewRule94's handling.
 */
public final class ButtonBarLayoutRule extends ViewRule94 {
  public final Class buttonBarLayoutClass = ActivityRootViewFinder.classForName("androidx.appcompat.widget.ButtonBarLayout");

  @Override
  public final Class getViewClass() {
    return this.buttonBarLayoutClass;
  }
}
