// Stand-in for osmdroid's GeoPoint: b is the latitude, a the longitude.
package org.osmdroid.util;

/** A point on the map. */
public class GeoPoint {
    public double b;
    public double a;

    public GeoPoint(double latitude, double longitude) {
        this.b = latitude;
        this.a = longitude;
    }
}
