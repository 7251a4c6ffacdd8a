/*
 * Tests two ActivityRootViewFinder helpers: max pooling that must keep negative values, and
 * inflating one deflated section from a stream without reading past it.
 */
package app.util

import java.io.File
import java.io.FileInputStream
import java.util.zip.Deflater
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** The tensor and file helpers merged into ActivityRootViewFinder. */
class TensorAndZipHelpersTest {
    @Test
    fun maxPoolingKeepsANegativeMaximum() {
        val x = Tensor(intArrayOf(1, 3, 1)).apply { data = floatArrayOf(-3f, -1f, -2f) }
        val pooled = ActivityRootViewFinder.maxPool(x, 2)!!
        // Window 2 over [-3, -1, -2] covers (-3, -1) and (-1, -2), each giving -1.
        assertArrayEquals(floatArrayOf(-1f, -1f), pooled.data, 0f)
    }

    @Test
    fun aCompressedSectionIsReadAloneAndTheRestOfTheFileStays() {
        val original = ByteArray(3000) { (it % 7).toByte() }
        val compressed = Deflater().run {
            setInput(original); finish()
            ByteArray(3000).let { it.copyOf(deflate(it)) }
        }
        val file = File.createTempFile("section", ".bin").apply { deleteOnExit() }
        file.writeBytes(compressed + byteArrayOf(1, 2, 3))
        FileInputStream(file).use { input ->
            assertArrayEquals(original, ActivityRootViewFinder.inflateBytes(input, compressed.size, original.size))
            // The byte after the section must be the first trailing byte, 1.
            assertEquals(1, input.read())
        }
    }
}
