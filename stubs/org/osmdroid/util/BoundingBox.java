// Stand-in for osmdroid's BoundingBox: a north, b south, c east, d west.
package org.osmdroid.util;

/** The bounds of a map area. */
public class BoundingBox {
    public double a;
    public double b;
    public double c;
    public double d;

    public BoundingBox(double north, double east, double south, double west) {
        this.a = north;
        this.c = east;
        this.b = south;
        this.d = west;
    }
}
