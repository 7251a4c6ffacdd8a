// Stand-in for Play-services measurement's service client: its hub, the service state and the calls queued for it.
package app.measurement;

import android.content.ComponentName;
import java.util.ArrayList;

/** Plain: no service is bound; the worker and set-up checks pass, as no worker is modeled. */
public class ServiceClient {
    public final Object owner;
    public boolean serviceAvailable;
    public ComponentName disconnected;
    public final ArrayList<Runnable> queued = new ArrayList<>();

    public ServiceClient(Object owner) {
        this.owner = owner;
    }

    public static void handleDisconnect(ServiceClient client, ComponentName name) {
        client.disconnected = name;
        client.serviceAvailable = false;
    }

    public void checkOnWorker() {
    }

    public void checkInitialized() {
    }

    public boolean isServiceAvailable() {
        return serviceAvailable;
    }

    public AppMetadata buildMetadata(boolean full) {
        return new AppMetadata(full);
    }

    public void enqueue(Runnable task) {
        queued.add(task);
    }
}
