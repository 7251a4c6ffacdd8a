package app.frames

/** One screenshot of the session on disk: its file, how long it stays on screen (ms) and how the screen was turned. */
data class Frame(
    @JvmField val filePath: String,
    @JvmField val duration: Long,
    @JvmField val orientation: FrameOrientation
)

/** How the screen was turned when a frame was taken. */
enum class FrameOrientation { PORTRAIT, LANDSCAPE, REVERSE_PORTRAIT, REVERSE_LANDSCAPE }
