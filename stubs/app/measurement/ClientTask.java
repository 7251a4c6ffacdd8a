// Stand-in for a Play-services measurement call to the service, sent with the app metadata; kind picks its body.
package app.measurement;

/** Plain: the library's bodies are not here. */
public class ClientTask implements Runnable {
    public final ServiceClient client;
    public final AppMetadata metadata;
    public final int kind;

    public ClientTask(ServiceClient client, AppMetadata metadata, int kind) {
        this.client = client;
        this.metadata = metadata;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
