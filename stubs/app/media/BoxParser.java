// Stand-in for JCodec's box factory: DrefBox only creates one and keeps nothing of it.
package app.media;

public class BoxParser {
}
