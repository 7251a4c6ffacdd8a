// Stand-in for AppCompat's MenuBuilder: a menu whose change notices can be held back.
package app.ui;

import android.view.Menu;

public interface MenuModel extends Menu {
    void suspendUpdates();

    void resumeUpdates();
}
