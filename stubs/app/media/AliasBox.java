// Stand-in for JCodec's AliasBox: its class is named as a data reference entry type, and its version read.
package app.media;

public class AliasBox {
    public static int version;
}
