/*
 * Looks up ButtonBarLayout by name for each new rule. extract applies it only if it is reached
 * before the LinearLayoutType entry, since the first match wins.
 */
package app.render;

import app.util.ActivityRootViewFinder;

/**
 * Gives ButtonBarLayout and its subclasses LinearLayoutType's handling.
 */
public final class ButtonBarLayoutRule extends LinearLayoutType {
  public final Class buttonBarLayoutClass = ActivityRootViewFinder.classForName("androidx.appcompat.widget.ButtonBarLayout");

  @Override
  public final Class getViewClass() {
    return this.buttonBarLayoutClass;
  }
}
