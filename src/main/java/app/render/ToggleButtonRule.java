package app.render;

import android.widget.ToggleButton;

/**
 * Gives ToggleButton and every subclass of it ViewRule108's handling.
 */
public class ToggleButtonRule extends ViewRule108 {
  @Override
  public Class getViewClass() {
    return ToggleButton.class;
  }
}
