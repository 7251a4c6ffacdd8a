// Stand-in for Glide's GifDrawable: its state, frame loader and decoder.
package I3

/** GifDrawable: a holds its state, whose a is the frame loader, whose a is the decoder. */
class c_2(@JvmField val a: State) {
    /** The drawable's state. */
    class State(@JvmField val a: FrameLoader)

    /** The frame loader, holding the GIF decoder. */
    class FrameLoader(@JvmField val a: Any)
}
