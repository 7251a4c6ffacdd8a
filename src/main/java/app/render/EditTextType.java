/*
 * Applies the shared text view handling to the framework EditText class.
 */
package app.render;

import android.widget.EditText;

public class EditTextType extends TextViewBaseType {
    @Override
    public Class getViewClass() {
        return EditText.class;
    }
}
