// Stand-in for JCodec's BitWriter: collects bits most significant first and keeps the full bytes.
package androidx.datastore.preferences.protobuf;

import java.io.ByteArrayOutputStream;

public class o_2 {
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private long pending;
    private int pendingBits;

    /** Writes the low n bits of value (writeNBit). */
    public void c(int value, int n) {
        for (int i = n - 1; i >= 0; i--) {
            pending = (pending << 1) | ((value >>> i) & 1);
            if (++pendingBits == 8) {
                out.write((int) pending);
                pending = 0;
                pendingBits = 0;
            }
        }
    }
}
