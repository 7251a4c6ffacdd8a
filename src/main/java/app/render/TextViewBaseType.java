/*
 * Turns a laid-out TextView into skeletons: the inherited ones first, then one TEXT skeleton for
 * each line whose box is not empty, placed in the view's own coordinates.
 */
package app.render;

import android.graphics.Rect;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import descriptors.DrawableDescriptor;
import pixels.PixelData;
import viewtypes.ViewType;

/**
 * Base of the text view rules: after the background, one TEXT skeleton per laid-out line that
 * holds text, in the current text colour.
 */
public class TextViewBaseType extends ViewType {
    @Override
    public void collectDrawableBounds(View view, ArrayList list) {
        super.collectDrawableBounds(view, list);
        if (!(view instanceof TextView) || ((TextView) view).getLayout() == null) {
            return;
        }
        TextView textView = (TextView) view;
        Layout layout = textView.getLayout();
        // Line boxes are in layout coordinates, so adding total padding and subtracting scroll
        // moves them into the view; padding 8 with scrollY 20 gives top -12.
        int left = textView.getTotalPaddingLeft() - textView.getScrollX();
        int top = textView.getTotalPaddingTop() - textView.getScrollY();
        for (int line = 0; line < layout.getLineCount(); line++) {
            // The right edge is rounded up so a fractional width is not cut short; a line whose
            // left and right meet gives an empty rect and is skipped.
            Rect rect = new Rect((int) layout.getLineLeft(line), layout.getLineTop(line), (int) Math.ceil(layout.getLineRight(line)), layout.getLineBottom(line));
            if (!rect.isEmpty()) {
                rect.offset(left, top);
                list.add(new DrawableDescriptor(2, new PixelData(textView.getCurrentTextColor()), 0, rect, null, null, false));
            }
        }
    }
}
