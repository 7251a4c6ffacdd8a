// Stand-in for JCodec's UrlBox: only its class is named, as a data reference entry type.
package app.media;

public class UrlBox {
}
