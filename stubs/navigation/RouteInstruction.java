// Stand-in for the osmdroid Flutter plugin's road instruction: its text and place.
package navigation;

import org.osmdroid.util.GeoPoint;

/** One turn instruction of a route. */
public class RouteInstruction {
    public final String instruction;
    public final GeoPoint location;

    public RouteInstruction(String instruction, GeoPoint location) {
        this.instruction = instruction;
        this.location = location;
    }
}
