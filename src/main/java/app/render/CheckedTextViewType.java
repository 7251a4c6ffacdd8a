/*
 * Applies the shared text view handling to the framework CheckedTextView.
 */
package app.render;

import android.widget.CheckedTextView;

public class CheckedTextViewType extends TextViewBaseType {
    @Override
    public Class getViewClass() {
        return CheckedTextView.class;
    }
}
