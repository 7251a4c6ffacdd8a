package app.inspect;

import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;

import app.gesture.TouchTarget;

/** Reads what a touched view is: its class chain and the text it shows. */
public final class ViewInspector {

    /** Class names from the given class up to android.view.View, most specific first. */
    public static JSONArray getClassHierarchy(Class type) {
        JSONArray hierarchy = new JSONArray();
        for (Class current = type; current != null && current != Object.class; current = current.getSuperclass()) {
            hierarchy.put(current.getName());
            if (current == View.class) {
                break;
            }
        }
        return hierarchy;
    }

    /** The content description, or for a text view without one, its text. */
    public static void applyDetails(View view, TouchTarget target) {
        CharSequence text = view.getContentDescription();
        if ((text == null || text.length() == 0) && view instanceof TextView) {
            text = ((TextView) view).getText();
        }
        target.text = text == null ? "" : text.toString();
    }
}
