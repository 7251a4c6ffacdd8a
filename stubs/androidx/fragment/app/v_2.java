// Stand-in for AndroidX Fragment's DialogFragment: a fragment with a dialog and a dismiss listener.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

/** A fragment that shows a dialog. */
public class v_2 extends Fragment {
    /** The dismiss listener. */
    public DialogInterface.OnDismissListener P0;
    /** The dialog, once created. */
    public Dialog X0;
}
