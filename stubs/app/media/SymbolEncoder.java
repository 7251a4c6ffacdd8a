// Stand-in for JCodec's VLCBuilder: holds the table that maps a symbol to its code index.
package app.media;

public class SymbolEncoder {
    public Object symbols;
}
