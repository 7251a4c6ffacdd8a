package app.render;

import android.widget.ToggleButton;

/**
 * Gives ToggleButton and every subclass of it CompoundButtonType's handling.
 */
public class ToggleButtonRule extends CompoundButtonType {
  @Override
  public Class getViewClass() {
    return ToggleButton.class;
  }
}
