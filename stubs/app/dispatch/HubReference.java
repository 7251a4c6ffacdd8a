// Stand-in for a Play-services measurement task that holds its hub.
package app.dispatch;

public class HubReference {
    public final Object hub;

    public HubReference(Object hub) {
        this.hub = hub;
    }
}
