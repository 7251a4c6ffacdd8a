// Stand-in for kotlinx.coroutines' SemaphoreKt: the number of cells in one segment of the waiting queue.
package Wc;

public final class j_2 {
    public static final int a = 16;
}
