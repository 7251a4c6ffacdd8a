package viewtypes;

import android.view.View;

/**
 * The rule for a view group and the base of the group rules; the classifier falls back to it for
 * groups that no rule matches.
 */
public class ViewGroupType extends ViewType {
    /** Where the group ranks among the groups that host other views, 0 for an ordinary group. */
    public int getRank(View view) {
        return 0;
    }
}
