// Stand-in for kotlinx.coroutines' SemaphoreSegment: one segment of the waiting queue, linked to the one before.
package Wc;

public class k_2 {
    public final long id;
    public final k_2 prev;
    public int pointers;

    public k_2(long id, k_2 prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.pointers = pointers;
    }
}
