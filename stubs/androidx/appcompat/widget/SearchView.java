// Stand-in for AppCompat's SearchView: only its text field, SearchAutoComplete, is used.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;

public class SearchView {
    /** The search text field; f is set while the keyboard should be shown once. */
    public static class SearchAutoComplete extends AutoCompleteTextView {
        public boolean f;

        public SearchAutoComplete(Context context) {
            super(context);
        }
    }
}
