// Stand-in for the osmdroid Flutter plugin's road: its duration and distance.
package routing;

/** A computed route. */
public class Route {
    public double duration;
    public double distance;
}
