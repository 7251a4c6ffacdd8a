// Stand-in for JCodec's VLC: a table of left-aligned codes and their bit lengths, written by symbol index.
package app.dispatch;

import androidx.datastore.preferences.protobuf.o_2;

public class CodeTable {
    public final Object codes;
    public final Object lengths;

    public CodeTable(int[] codes, int[] lengths) {
        this.codes = codes;
        this.lengths = lengths;
    }

    /** Writes the top bits of the code at index i. */
    public void encode(o_2 writer, int i) {
        int code = ((int[]) codes)[i];
        int length = ((int[]) lengths)[i];
        writer.c(code >>> 32 - length, length);
    }
}
