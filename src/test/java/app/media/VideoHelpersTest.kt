package app.media

import app.image.Picture
import java.nio.ByteBuffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** The MP4 box and picture helpers beside the video encoder. */
class VideoHelpersTest {
    @Test
    fun aLongPictureParameterSetKeepsItsWholeLength() {
        val sps = ByteBuffer.wrap(ByteArray(10))
        val pps = ByteBuffer.wrap(ByteArray(300))
        val out = ByteBuffer.allocate(400)
        AvcConfigBox(66, 30, arrayListOf(sps), arrayListOf(pps)).writeContent(out)
        // 6 header bytes, the SPS (length, type byte, 10 bytes), the PPS count, then the PPS length.
        assertEquals(301, out.getShort(6 + 2 + 1 + 10 + 1).toInt())
        assertEquals(6 + 13 + 1 + 2 + 1 + 300, out.position())
    }

    @Test
    fun eachPixelOfABlockTakesItsOwnLuma() {
        val source = Picture(2, 2, arrayOf(intArrayOf(10, 20, 30, 40), intArrayOf(128), intArrayOf(128)), 1, 1)
        val target = Picture(2, 2, arrayOf(IntArray(12)), 0, 0)
        YuvToRgbConverter().process(source, target)
        val rgb = (target.data as Array<IntArray>)[0]
        assertArrayEquals(intArrayOf(10, 10, 10, 20, 20, 20, 30, 30, 30, 40, 40, 40), rgb)
    }
}
