// Stand-in for a Play-services measurement task run for a service client; kind picks its body.
package app.measurement;

/** Plain: the library's bodies are not here. */
public class ServiceTask implements Runnable {
    public final ServiceClient client;
    public final int kind;

    public ServiceTask(ServiceClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
