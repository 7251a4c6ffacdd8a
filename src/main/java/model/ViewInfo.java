package model;

import java.util.ArrayList;

/**
 * Class details of a view that no rule matches exactly: its name, its superclass names nearest
 * first, and whether it comes from the app's own package.
 */
public final class ViewInfo {
    public final String name;
    public final ArrayList<String> superNames;
    public final boolean inAppPackage;

    public ViewInfo(String name, ArrayList<String> superNames, boolean inAppPackage) {
        this.name = name;
        this.superNames = superNames;
        this.inAppPackage = inAppPackage;
    }
}
