package app.jobs.video

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import android.view.Surface
import app.frames.Frame
import app.frames.FrameOrientation
import app.touch.ScreenTracker
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowMediaMuxer

/**
 * The device's part of encoding, which Robolectric's codec lacks (its createInputSurface is native
 * and gives null): an input surface whose every posted canvas reaches the encoder as one input
 * buffer, as a hardware encoder's surface does. With holdBack, as some encoders do, a frame is
 * handed on only when the next one comes or the input ends.
 */
@Implements(MediaCodec::class)
class DeviceEncoder : ShadowMediaCodec() {
    companion object {
        var holdBack = false
    }

    @RealObject
    private lateinit var codec: MediaCodec
    private var held: Bitmap? = null

    private fun queue(pixels: Bitmap?, flags: Int) {
        val index = codec.dequeueInputBuffer(0)
        val buffer = codec.getInputBuffer(index)!!
        pixels?.copyPixelsToBuffer(buffer)
        codec.queueInputBuffer(index, 0, buffer.position(), 0, flags)
    }

    @Implementation
    fun createInputSurface(): Surface = object : Surface() {
        private lateinit var pixels: Bitmap

        override fun lockCanvas(dirty: Rect?): Canvas =
            Canvas(Bitmap.createBitmap(dirty!!.width(), dirty.height(), Bitmap.Config.ARGB_8888).also { pixels = it })

        override fun unlockCanvasAndPost(canvas: Canvas) {
            if (!holdBack) return queue(pixels, 0)
            held?.let { queue(it, 0) }
            held = pixels
        }
    }

    @Implementation
    fun signalEndOfInputStream() {
        held?.let { queue(it, 0) }
        queue(null, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
    }
}

/** The muxer, keeping each written sample's presentation time. */
@Implements(MediaMuxer::class)
class TimedMuxer : ShadowMediaMuxer() {
    companion object {
        val times = mutableListOf<Long>()

        @JvmStatic
        @Implementation(methodName = "nativeWriteSampleData")
        fun writeSample(handle: Long, track: Int, buffer: ByteBuffer, offset: Int, size: Int, timeUs: Long, flags: Int) {
            times += timeUs
            ShadowMediaMuxer.nativeWriteSampleData(handle, track, buffer, offset, size, timeUs, flags)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(shadows = [DeviceEncoder::class, TimedMuxer::class])
class VideoEncodingTest {
    private val dir = RuntimeEnvironment.getApplication().cacheDir

    @Before
    fun registerEncoder() {
        // An encoder that hands each frame's pixels on unchanged.
        val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 4, 2)
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName("test.avc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setIsEncoder(true)
                    .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)).build())
                .build()
        )
        ShadowMediaCodec.addEncoder("test.avc.encoder", ShadowMediaCodec.CodecConfig(64, 64) { input, output -> output.put(input) })
        TimedMuxer.times.clear()
        DeviceEncoder.holdBack = false
        // As on a device, a file that is not there decodes to no bitmap.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
    }

    private fun frame(name: String, color: Int, duration: Long): Frame {
        val file = File(dir, "$name.png")
        val bitmap = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Frame(file.path, duration, FrameOrientation.PORTRAIT)
    }

    @Test
    fun framesBecomeAVideoFileAndAMissingFrameFails() {
        val out = File(dir, "session.mp4")
        val result = ScreenTracker.encodeVideo(4, 2, listOf(frame("a", Color.RED, 100)), out, 1000, 10)
        assertTrue(result.isSuccess)
        assertEquals(4 * 4 * 2 * 4, out.length())

        val missing = ScreenTracker.encodeVideo(4, 2, listOf(Frame(File(dir, "none.png").path, 100, FrameOrientation.PORTRAIT)), out, 1000, 10)
        assertTrue(missing.isFailure)
    }

    @Test
    fun framesArePaddedAndStampedWithTheSummedDurations() {
        val out = File(dir, "padded.mp4")
        val frames = listOf(frame("a", Color.RED, 500), frame("b", Color.BLUE, 300))
        ScreenTracker.encodeVideo(4, 2, frames, out, 1000, 10).getOrThrow()

        // One sample a frame, its 4 x 2 pixels as they were posted: the first frame copied in
        // front, the last twice at the end.
        val pixels = ByteBuffer.wrap(out.readBytes()).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer()
        val samples = List(pixels.limit() / 8) { i -> IntArray(8) { pixels.get(i * 8 + it) }.distinct() }
        assertEquals(listOf(Color.RED, Color.RED, Color.BLUE, Color.BLUE, Color.BLUE).map { listOf(it) }, samples)
        assertArrayEquals(longArrayOf(0, 500000, 1000000, 1300000, 1600000), TimedMuxer.times.toLongArray())
    }

    @Test
    fun anEncoderThatHoldsFramesBackIsFedAndToldWhenTheInputEnds() {
        DeviceEncoder.holdBack = true
        val frames = listOf(frame("a", Color.RED, 500), frame("b", Color.BLUE, 300))
        // On a thread of its own, so that an encoding that never ends fails the test.
        val encoding = FutureTask { ScreenTracker.encodeVideo(4, 2, frames, File(dir, "held.mp4"), 1000, 10) }
        Thread(encoding).apply { isDaemon = true }.start()
        encoding.get(30, TimeUnit.SECONDS).getOrThrow()
        assertArrayEquals(longArrayOf(0, 500000, 1000000, 1300000, 1600000), TimedMuxer.times.toLongArray())
    }
}
