package app.region;

/** The name an app gives a server region in its manifest; the names are not in the code, so the id is the name. */
public final class RegionNames {
    private RegionNames() {
    }

    public static String nameOf(int id) {
        return String.valueOf(id);
    }
}
