/*
 * Encodes symbol i by mapping it through the owner's index table to a code and a bit length, then
 * writing that many bits to the writer.
 */
package app.media;

import androidx.datastore.preferences.protobuf.o_2;

import app.dispatch.CodeTable;

public final class IntFieldSerializer extends CodeTable {
    public final SymbolEncoder owner;

    public IntFieldSerializer(SymbolEncoder symbolEncoder, int[] codes, int[] lengths) {
        super(codes, lengths);
        this.owner = symbolEncoder;
    }

    @Override
    public final void encode(o_2 writer, int i) {
        int[] indices = (int[]) ((EventHelper) this.owner.symbols).data;
        int index = i >= indices.length ? null : indices[i];
        // Codes are stored left-aligned in 32 bits: code 0xA0000000 with length 3 gives 0xA0000000
        // >>> 29 = 5, the bits 101.
        int code = ((int[]) this.codes)[index];
        int length = ((int[]) this.lengths)[index];
        // Writes the top `length` bits of the code
        writer.c(code >>> 32 - length, length);
    }
}
