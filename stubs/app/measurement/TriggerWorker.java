// Stand-in for a Play-services measurement trigger task run on its own thread; kind picks its body.
package app.measurement;

/** Plain: the library's bodies are not here. */
public class TriggerWorker implements Runnable {
    public final TriggerRegistry registry;
    public final int kind;

    public TriggerWorker(TriggerRegistry registry, int kind) {
        this.registry = registry;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
