/*
 * Collects unrelated static helpers in one companion object; the class's only instance members are
 * three abstract callbacks that subclasses supply. The tensor kernels treat a Tensor as a flat
 * row-major float array plus a shape array. Each kernel returns early when ErrorHandler disables
 * this class, and sends any Throwable to ErrorHandler.report, returning null or leaving the tensor
 * as it was. The byte helpers read exact lengths, little-endian integers and zlib blocks from
 * streams, and the matching writers produce bytes in the same layout. The permission helpers map
 * integer group ids to manifest names: getManifestNames passes its growing list to
 * hasPermissionInManifest, so names already collected count as declared. The remaining helpers
 * order window views, send attach and detach callbacks, parse Opus header and packet bytes, and
 * turn view and drawable descriptors into JSON.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.bitmap.BitmapDecodeMessage
import app.callbacks.SafeBlock
import attach.ViewAttachCallback
import app.capture.ViewCallbacks
import app.capture.ViewSnapshot
import app.capture.ViewSnapshotIterator
import app.compat.ActivityCompatHelper
import app.core.IteratorSearch
import app.io.SegmentedData
import app.logging.SdkLogger
import app.resume.CancellableResume
import app.safety.ErrorHandler
import app.tasks.RunnableTask
import app.tensor.TensorShapes
import app.touch.ScreenTracker
import app.view.ActivityFinder
import app.wireframe.Shadow
import descriptors.DrawableDescriptor
import app.wireframe.SkeletonType
import model.ViewDescriptor
import com.google.android.gms.internal.measurement.H1_2
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.HashSet
import java.util.LinkedList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater
import kotlin.coroutines.Continuation
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.osmdroid.util.m_2

/**
 * Every helper sits in the companion object and carries JvmStatic, so Java callers reach it as a
 * static method of this class with no instance; only the three abstract members at the end need a
 * subclass.
 */
abstract class ActivityRootViewFinder {
    companion object {
        /**
         * These counters and sizes are plain mutable statics shared by the whole process; JvmField
         * exposes them as bare fields with no getters or setters. Nothing here guards them against
         * concurrent writes.
         */
        @JvmField
        var firstTimestamp: Long = 0

        @JvmField
        var firstCount: Int = 0

        @JvmField
        var secondTimestamp: Long = 0

        @JvmField
        var secondCount: Int = 0

        @JvmField
        var thirdTimestamp: Long = 0

        @JvmField
        var thirdCount: Int = 0

        @JvmField
        var scale: Float = 0f

        @JvmField
        var width: Int = 0

        @JvmField
        var height: Int = 0

        /** Calls to DrawableRenderer.extractPixels, and the nanoseconds they took in all. */
        @JvmField
        var callCount: Int = 0

        @JvmField
        var totalNanos: Long = 0

        // Maximum pooling: (batch, length, channels) -> (batch, newLength, channels)
        // with kernelSize and stride=1
        @JvmStatic
        fun maxPool(x: Tensor, kernelSize: Int): Tensor? {
            // A disabled check returns null before any allocation. A failure inside the try, such
            // as an index past the end of data, is reported and also ends in null, so callers must
            // handle null from both paths.
            if (ErrorHandler.isDisabled(ActivityRootViewFinder::class.java)) return null
            try {
                val shape = x.shape
                val batch = shape[0]
                val length = shape[1]
                val channels = shape[2]

                // This is a "valid" pool with stride 1 and no padding, so each output step covers
                // kernelSize inputs starting at the same index. For example, length 5 with
                // kernelSize 3 gives 3 windows, starting at 0, 1 and 2. kernelSize must not exceed
                // length.
                val outLength = length - kernelSize + 1
                val outShape = intArrayOf(batch, outLength, channels)
                val result = Tensor(outShape)

                val xData = x.data
                val resultData = result.data

                for (b in 0..<batch) {
                    for (ch in 0..<channels) {
                        for (i in 0..<outLength) {
                            // In the flat layout, element (b, i, ch) sits at b*length*channels +
                            // i*channels + ch. For example, with length 5 and 2 channels, (1, 2,
                            // 1) is at 10 + 4 + 1 = 15. The output uses the same formula with
                            // outLength in place of length.
                            val resultIdx = b * outLength * channels + i * channels + ch
                            val xIdx = b * length * channels + i * channels + ch

                            // Initialize with negative infinity, below every value
                            resultData[resultIdx] = Float.NEGATIVE_INFINITY

                            // Find max in window
                            for (k in 0..<kernelSize) {
                                // Adding k*channels moves k time steps forward and keeps the same
                                // channel, so the window walks along one channel only. The last
                                // read, for i = outLength - 1 and k = kernelSize - 1, is at time
                                // step length - 1, which is still inside the input.
                                val idx = xIdx + k * channels
                                resultData[resultIdx] = max(resultData[resultIdx], xData[idx])
                            }
                        }
                    }
                }

                return result
            } catch (t: Throwable) {
                ErrorHandler.report(ActivityRootViewFinder::class.java, t)
            }

            return null
        }


        // Interleave two strings
        // Input: "abcd", "ABCD" Output: "aAbBcCdD"
        @JvmStatic
        fun interleave(str1: String, str2: String?): String? {
            // The !! throws NullPointerException for a null str2 before any check runs. str1 may
            // be equal in length to str2 or one character longer, and no other difference is
            // accepted. For example, "ab" with "ABC" gives -1 and throws IllegalArgumentException.
            val maxLen = str1.length - str2!!.length
            if (maxLen < 0 || maxLen > 1) {
                throw IllegalArgumentException("Invalid input received")
            }

            val result = StringBuilder(str1.length + str2.length)

            for (i in str1.indices) {
                result.append(str1[i])
                // This test matters only when str1 is one character longer: its last character has
                // no partner and is appended alone. For example, "abc" with "AB" gives "aAbBc".
                if (str2.length > i) {
                    result.append(str2[i])
                }
            }

            return result.toString()
        }


        @JvmStatic
        fun median(w: Double, x: Double, y: Double, z: Double): Double {
            // Whichever way the four values are paired, the smaller of the two pair maxima and the
            // larger of the two pair minima are the two middle values of the sorted four, in some
            // order. For example, 1, 4, 2, 3 gives min(4, 3) = 3 and max(1, 2) = 2, so the result
            // is (3 + 2) / 2 = 2.5. The 2f is widened to Double.
            val max = min(max(w, x), max(y, z))
            val min = max(min(w, x), min(y, z))

            return (max + min) / 2f
        }

        // Matrix multiplication: (batch, in_features) @ (in_features, out_features) -> (batch, out_features)
        @JvmStatic
        fun multiply(x: Tensor, weights: Tensor): Tensor? {
            if (ErrorHandler.isDisabled(ActivityRootViewFinder::class.java)) return null
            try {
                // inFeatures comes from the weights' shape, and the code trusts that x holds the
                // same number of columns. For example, x of shape (2, 3) times weights of shape
                // (3, 4) gives (2, 4). Each output cell is the dot product of one x row with one
                // weight column.
                val batchSize = x.shape[0]
                val inFeatures = weights.shape[0]
                val outFeatures = weights.shape[1]
                val outShape = intArrayOf(batchSize, outFeatures)
                val result = Tensor(outShape)

                val xData = x.data
                val wData = weights.data
                val outData = result.data

                for (i in 0..<batchSize) {
                    for (j in 0..<outFeatures) {
                        var sum = 0f
                        for (k in 0..<inFeatures) {
                            // x row i starts at i*inFeatures, and weight column j is read with a
                            // stride of outFeatures. With 3 inputs and 4 outputs, cell (1, 2) sums
                            // x[3..5] against w[2], w[6] and w[10].
                            sum += xData[i * inFeatures + k] * wData[k * outFeatures + j]
                        }
                        outData[i * outFeatures + j] = sum
                    }
                }

                return result
            } catch (t: Throwable) {
                ErrorHandler.report(ActivityRootViewFinder::class.java, t)
            }

            return null
        }

        // Reads exactly length bytes
        @JvmStatic
        @Throws(IOException::class)
        fun readBytes(`in`: InputStream, length: Int): ByteArray {
            val bytes = ByteArray(length)
            var read = 0
            while (read < length) {
                // A single read may return fewer bytes than asked for, so the loop keeps asking
                // for the remainder. A negative count means the stream ended first, and that
                // becomes an IllegalStateException rather than a short array. A length of 0
                // returns an empty array without calling read.
                val count: Int = `in`.read(bytes, read, length - read)
                if (count < 0) {
                    throw IllegalStateException("Not enough bytes to read: $length")
                }
                read += count
            }

            return bytes
        }

        @JvmStatic
        @Throws(IOException::class)
        fun inflateBytes(inputStream: FileInputStream, zipLength: Int, length: Int): ByteArray? {
            // Inflater holds native memory, and the finally block calls end() on every path,
            // including the exceptions thrown below.
            val decompressor = Inflater()
            try {
                // The caller must know the exact size after inflation: the output array is
                // allocated once at that length, and inflate can only fill the space left in it.
                val inflatedBytes = ByteArray(length)

                val buffer = ByteArray(2048)
                var input: Int
                var totalWritten: Int
                var totalBytesRead = 0
                totalWritten = 0

                while (!decompressor.finished() && !decompressor.needsDictionary() && totalBytesRead < zipLength) {
                    // Each read is capped both by the 2048-byte buffer and by the compressed bytes
                    // still owed. The stream is therefore never advanced past zipLength, and any
                    // data after this block stays unread for the next caller.
                    input = inputStream.read(buffer, 0, minOf(buffer.size, zipLength - totalBytesRead))
                    if (input < 0) {
                        throw IllegalStateException("Invalid zip data. Stream ended after $totalBytesRead bytes. Expected $zipLength bytes")
                    }
                    decompressor.setInput(buffer, 0, input)

                    try {
                        // inflate writes at offset totalWritten into the remaining space.
                        // totalBytesRead counts only input chunks that were handed to inflate
                        // without a DataFormatException. A format error is rethrown as
                        // IllegalStateException carrying the original message.
                        val count: Int = decompressor.inflate(inflatedBytes, totalWritten, inflatedBytes.size - totalWritten)
                        totalWritten += count
                        totalBytesRead += input
                    } catch (e: DataFormatException) {
                        throw IllegalStateException(e.message)
                    }
                }

                // The loop can also stop because the inflater finished or asked for a dictionary.
                // This check rejects any stop that did not consume exactly zipLength compressed
                // bytes. The next check rejects input that ran out before the zlib stream was
                // complete.
                if (totalBytesRead != zipLength) {
                    throw IllegalStateException("Didn't read enough bytes during decompression. expected=$zipLength actual=$totalBytesRead")
                }
                if (!decompressor.finished()) {
                    throw IllegalStateException("Inflater did not finish")
                }

                return inflatedBytes
            } finally {
                decompressor.end()
            }
        }


        // Read as unsigned integer of specified bytes (little-endian)
        @JvmStatic
        @Throws(IOException::class)
        fun readUnsignedLong(`in`: InputStream, nbytes: Int): Long {
            val bytes = readBytes(`in`, nbytes)
            var sum: Long = 0
            for (i in 0..<nbytes) {
                // Masking with 0xFF stops a negative byte from sign-extending into the higher
                // bits, and byte i is shifted by 8*i, so the first byte is the least significant.
                // For example, bytes 0x34 then 0x12 give 0x1234 = 4660. With nbytes 8 and the top
                // bit set, the Long comes out negative.
                sum += (bytes[i].toInt() and 0xFF).toLong() shl (8 * i)
            }
            return sum
        }


        // ReLU activation: max(0, x)
        @JvmStatic
        fun relu(x: Tensor) {
            // Works in place on x.data and returns nothing, so callers that still need the values
            // before activation must copy them first.
            if (ErrorHandler.isDisabled(ActivityRootViewFinder::class.java)) return
            try {
                val data = x.data
                for (i in data.indices) {
                    if (data[i] < 0) {
                        data[i] = 0.0f
                    }
                }
            } catch (t: Throwable) {
                ErrorHandler.report(ActivityRootViewFinder::class.java, t)
            }
        }

        @JvmStatic
        fun submitSafely(executor: ExecutorService, block: () -> Any?): Future<*> {
            // Wraps the block in SafeBlock, then in RunnableTask, and submits that to the
            // executor. The returned Future belongs to the wrapped task, so get() gives whatever
            // the wrapper produces rather than the block's own value.
            return executor.submit(RunnableTask(SafeBlock(block, 5), 3))
        }


        // Softmax (vectorized): per row
        @JvmStatic
        fun softmaxRows(x: Tensor) {
            if (ErrorHandler.isDisabled(ActivityRootViewFinder::class.java)) return
            try {
                val shape = x.shape
                val rows = shape[0]
                val cols = shape[1]

                val data = x.data
                for (i in 0..<rows) {
                    // Row i occupies cols contiguous floats starting at i*cols, and each row is
                    // normalised independently in place.
                    val begin: Int = i * cols
                    val end = begin + cols

                    // Subtract max for numerical stability
                    var max = Float.NEGATIVE_INFINITY
                    for (j in begin..<end) {
                        if (data[j] > max) {
                            max = data[j]
                        }
                    }

                    var sum = 0.0f
                    for (j in begin..<end) {
                        // After subtracting the row maximum, every exponent is at most 0. Each
                        // term is therefore at most 1, the largest term is exactly 1, and the sum
                        // is at least 1. For example, the row [1, 2] becomes [e^-1, 1] = [0.368,
                        // 1], the sum is 1.368, and the result is [0.269, 0.731].
                        data[j] = exp((data[j] - max).toDouble()).toFloat()
                        sum += data[j]
                    }

                    for (j in begin..<end) {
                        data[j] /= sum
                    }
                }
            } catch (t: Throwable) {
                ErrorHandler.report(ActivityRootViewFinder::class.java, t)
            }
        }

        @JvmStatic
        fun findIndex(key: SegmentedData, i: Int): Int {
            // Binary search for i + 1, not i, in key.directory. Only indices 0 through
            // segments.size - 1 are searched, and that range must be ascending. A hit returns its
            // index, and a miss returns the position where i + 1 would be inserted.
            val index: Int = (i + 1)

            val out: IntArray = key.directory
            var low: Int = 0
            var high: Int = key.segments.size - 1

            while (low <= high) {
                val mid = (low + high) ushr 1
                val midVal: Int = out[mid]

                if (midVal < index) {
                    low = mid + 1
                } else if (midVal > index) {
                    high = mid - 1
                } else {
                    return mid // key found
                }
            }
            // Trace with directory [0, 4, 9]: i = 5 searches for 6. Mid 1 holds 4 < 6, so low
            // becomes 2. Mid 2 holds 9 > 6, so high becomes 1. The loop ends and returns 2. By
            // contrast, i = 3 finds 4 at index 1.
            return low // key not found: insertion point
        }


        @JvmStatic
        fun firstMatching(list: LinkedList<*>, predicate: (Any?) -> Any?): Any? {
            // Walks the list head to tail through IteratorSearch.findFirst. findLastMatching below
            // passes the same predicate over a descending iterator instead, which walks from the
            // tail.
            return IteratorSearch.findFirst(list.iterator(), predicate)
        }

        @JvmStatic
        fun orderByWindowType(allHolders: List<Map.Entry<View, Any?>>): ArrayList<Any?> {
            var sorted: MutableList<Map.Entry<View, Any?>>

            // Bubble sort views of the same activity by ascending window type
            sorted = allHolders.toMutableList()

            var inputIsAlreadySorted: Boolean
            do {
                inputIsAlreadySorted = true
                // Each pass compares neighbours only. A swap happens only when both views resolve
                // through ActivityFinder to equal activities (two nulls also count as equal) and
                // both carry WindowManager.LayoutParams. Other pairs keep their relative order,
                // and passes repeat until one makes no swap.
                val maxIndexForSeparator: Int = sorted.lastIndex

                for (i in 0..<maxIndexForSeparator) {
                    val left = sorted[i]
                    val right = sorted[i + 1]

                    val leftActivity = ActivityFinder.findActivity(left.key)
                    val rightActivity = ActivityFinder.findActivity(right.key)

                    if (leftActivity == rightActivity) {
                        // both views belong to the same activity
                        val leftLayoutParams = left.key.layoutParams

                        if (leftLayoutParams is WindowManager.LayoutParams) {
                            val rightLayoutParams: ViewGroup.LayoutParams? = right.key.layoutParams

                            if (rightLayoutParams is WindowManager.LayoutParams) {
                                val leftWindowType: Int = leftLayoutParams.type
                                val rightWindowType: Int = rightLayoutParams.type

                                // Only a strictly greater left type swaps, so equal types keep
                                // their input order. For example, types [2, 1000, 1] for one
                                // activity become [2, 1, 1000] after the first pass and [1, 2,
                                // 1000] after the second.
                                if (leftWindowType > rightWindowType) {
                                    inputIsAlreadySorted = false
                                    sorted[i] = right
                                    sorted[i + 1] = left
                                }
                            }
                        }
                    }
                }
            } while (!inputIsAlreadySorted)

            // Each entry's value must be an Iterable, or the cast throws ClassCastException. The
            // values are appended in the sorted order of their keys. The initial capacity is the
            // number of entries, and the list grows past it when values hold several items.
            val result = ArrayList<Any?>(allHolders.size)
            for (i in 0..<sorted.size) {
                result.addAll(sorted[i].value as Iterable<*>)
            }
            return result
        }


        @JvmStatic
        fun resumeSafely(scope: (Any?, Any?) -> Any?, robustScope: Continuation<Any?>, safeContinuation: Continuation<Any?>) {
            try {
                // Passes the three arguments through H1_2's calls and resumes the result with Unit
                // via CancellableResume. If anything in this chain throws, safeContinuation is
                // resumed with that failure, and the exception is still rethrown so the caller
                // sees it as well.
                CancellableResume.resume(H1_2.w(H1_2.l(robustScope, safeContinuation, scope)), Unit, null)
            } catch (e: Throwable) {
                safeContinuation.resumeWith(Result.failure(e))
                throw e
            }
        }

        // Runs action with the cause and attaches the cause to any exception it throws
        @JvmStatic
        suspend fun invokeSafely(
            collector: FlowCollector<Any?>,
            action: suspend FlowCollector<Any?>.(Throwable?) -> Unit,
            cause: Throwable?,
        ) {
            try {
                collector.action(cause)
            } catch (e: Throwable) {
                // The identity check matters because Throwable.addSuppressed throws
                // IllegalArgumentException when asked to suppress an exception into itself. A null
                // cause adds nothing, and the original exception is always rethrown.
                if (cause != null && cause !== e) {
                    e.addSuppressed(cause)
                }
                throw e
            }
        }

        // Most restrictive status first
        @JvmStatic
        fun pickPriority(granted: HashSet<Int>): Int? {
            // Membership is tested in the fixed order 4, 2, 0, 3. If none of them is present,
            // including for an empty set, the result is 1. For example, {0, 3} gives 0 and {1, 3}
            // gives 3. The nullable return type never yields null here.
            return if (granted.contains(4)) {
                4
            } else if (granted.contains(2)) {
                2
            } else if (granted.contains(0)) {
                0
            } else if (granted.contains(3)) {
                3
            } else {
                1
            }
        }

        @JvmStatic
        fun classForName(name: String): Class<*>? {
            var type: Class<*>? = null
            try {
                // Class.forName also initialises the class it loads. Checked and runtime
                // exceptions, such as ClassNotFoundException, are swallowed and give null. Errors
                // such as ExceptionInInitializerError or LinkageError are not Exceptions and still
                // propagate.
                type = Class.forName(name)
            } catch (e: Exception) {
            }
            return type
        }

        @JvmStatic
        fun parseJson(json: String): JSONObject? {
            // Malformed text throws JSONException from the constructor, so despite the nullable
            // return type this never returns null.
            return JSONObject(json)
        }


        @JvmStatic
        fun getPermissionStatus(activity: Activity?, permission: String, granted: Int): Int {
            // Any granted value other than PERMISSION_DENIED maps to 1. A denial is passed to
            // checkPermissionDenied, which answers 4 or 0.
            return if (granted == PackageManager.PERMISSION_DENIED) {
                checkPermissionDenied(activity, permission)
            } else {
                1
            }
        }

        // Returns 4 when the permission was denied before and no rationale is shown, else 0
        @JvmStatic
        fun checkPermissionDenied(activity: Activity?, permission: String): Int {
            if (activity == null) {
                return 0
            }
            // The flag is kept in a SharedPreferences file named after the permission itself, so
            // each permission tracks its own history. A missing entry reads as false.
            val wasDeniedBefore = activity.getSharedPreferences(permission, Context.MODE_PRIVATE)
                .getBoolean("sp_permission_handler_permission_was_denied_before", false)
            var shouldShowRationale = ActivityCompatHelper.shouldShowRationale(activity, permission)
            // Trace of the four cases. Not denied before with a rationale shown: the flag is
            // stored and the result is 0. Not denied before with no rationale: nothing is stored
            // and the result is 0. Denied before with a rationale: the value flips to false and
            // the result is 0. Denied before with no rationale: it flips to true and the result is
            // 4.
            if (wasDeniedBefore) {
                shouldShowRationale = !shouldShowRationale
            }
            // This is the only write, so the flag goes from false to true the first time a
            // rationale is reported and is never reset here. apply() writes in the background, so
            // a check made straight afterwards reads the value from memory.
            if (!wasDeniedBefore && shouldShowRationale) {
                activity.getSharedPreferences(permission, Context.MODE_PRIVATE).edit()
                    .putBoolean("sp_permission_handler_permission_was_denied_before", true).apply()
            }
            if (wasDeniedBefore && shouldShowRationale) {
                return 4
            }
            return 0
        }

        @JvmStatic
        fun resolveBluetoothPermission(context: Context?, permission: String): String? {
            val sdk = Build.VERSION.SDK_INT
            // On S and later, the requested Bluetooth name wins if the manifest declares it.
            // Otherwise control falls through to the location checks.
            if (sdk >= Build.VERSION_CODES.S && hasPermissionInManifest(context, null, permission)) {
                return permission
            }
            // Below Q, fine location is preferred and coarse location is accepted. From Q on,
            // which includes S and later when the Bluetooth name is undeclared, only fine location
            // is accepted. When neither applies the result is null.
            if (sdk < Build.VERSION_CODES.Q) {
                if (hasPermissionInManifest(context, null, "android.permission.ACCESS_FINE_LOCATION")) {
                    return "android.permission.ACCESS_FINE_LOCATION"
                }
                if (hasPermissionInManifest(context, null, "android.permission.ACCESS_COARSE_LOCATION")) {
                    return "android.permission.ACCESS_COARSE_LOCATION"
                }
                return null
            }
            if (hasPermissionInManifest(context, null, "android.permission.ACCESS_FINE_LOCATION")) {
                return "android.permission.ACCESS_FINE_LOCATION"
            }
            return null
        }

        // Manifest permission names declared for a permission group id
        @JvmStatic
        fun getManifestNames(context: Context?, permission: Int): ArrayList<String>? {
            // Only names that hasPermissionInManifest confirms are added, so the list can be
            // empty. Ids with no branch, such as 10, 25 or 26, return that empty list. Ids 6, 11
            // and 20 always return null, and ids 18 and 19 return null below Q, so callers must
            // tell null apart from empty.
            val permissionNames = ArrayList<String>()
            when (permission) {
                0, 37 -> {
                    if (hasPermissionInManifest(context, permissionNames, "android.permission.WRITE_CALENDAR")) {
                        permissionNames.add("android.permission.WRITE_CALENDAR")
                    }
                    if (hasPermissionInManifest(context, permissionNames, "android.permission.READ_CALENDAR")) {
                        permissionNames.add("android.permission.READ_CALENDAR")
                    }
                }
                1 -> {
                    if (hasPermissionInManifest(context, permissionNames, "android.permission.CAMERA")) {
                        permissionNames.add("android.permission.CAMERA")
                    }
                }
                2 -> {
                    if (hasPermissionInManifest(context, permissionNames, "android.permission.READ_CONTACTS")) {
                        permissionNames.add("android.permission.READ_CONTACTS")
                    }
                    if (hasPermissionInManifest(context, permissionNames, "android.permission.WRITE_CONTACTS")) {
                        permissionNames.add("android.permission.WRITE_CONTACTS")
                    }
                    if (hasPermissionInManifest(context, permissionNames, "android.permission.GET_ACCOUNTS")) {
                        permissionNames.add("android.permission.GET_ACCOUNTS")
                    }
                }
                3, 4, 5 -> {
                    // Id 4 on Q and later maps only to background location. Ids 3 and 5, and id 4
                    // below Q, map to coarse and fine location, in that order.
                    if (permission == 4 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (hasPermissionInManifest(context, permissionNames, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                            permissionNames.add("android.permission.ACCESS_BACKGROUND_LOCATION")
                        }
                    } else {
                        if (hasPermissionInManifest(context, permissionNames, "android.permission.ACCESS_COARSE_LOCATION")) {
                            permissionNames.add("android.permission.ACCESS_COARSE_LOCATION")
                        }
                        if (hasPermissionInManifest(context, permissionNames, "android.permission.ACCESS_FINE_LOCATION")) {
                            permissionNames.add("android.permission.ACCESS_FINE_LOCATION")
                        }
                    }
                }
                6, 11, 20 -> return null
                7, 14 -> {
                    if (hasPermissionInManifest(context, permissionNames, "android.permission.RECORD_AUDIO")) {
                        permissionNames.add("android.permission.RECORD_AUDIO")
                    }
                }
                8 -> {
                    if (hasPermissionInManifest(context, permissionNames, "android.permission.READ_PHONE_STATE")) {
                        permissionNames.add("android.permission.READ_PHONE_STATE")
                    }
                    val sdk = Build.VERSION.SDK_INT
                    // The check is strictly greater than Q, so READ_PHONE_NUMBERS is considered
                    // only from the release after Q onward. ANSWER_PHONE_CALLS needs O or later,
                    // and every other telephony name is checked on all versions.
                    if (sdk > Build.VERSION_CODES.Q && hasPermissionInManifest(context, permissionNames, "android.permission.READ_PHONE_NUMBERS")) {
                        permissionNames.add("android.permission.READ_PHONE_NUMBERS")
                    }
                    if (hasPermissionInManifest(context, permissionNames, "android.permission.CALL_PHONE")) {
                        permissionNames.add("android.permission.CALL_PHONE")
                    }
                    if (hasPermissionInManifest(context, permissionNames, "android.permission.READ_CALL_LOG")) {
                        permissionNames.add("android.permission.READ_CALL_LOG")
                    }
                    if (hasPermissionInManifest(context, permissionNames, "android.permission.WRITE_CALL_LOG")) {
                        permissionNames.add("android.permission.WRITE_CALL_LOG")
                    }
                    if (hasPermissionInManifest(context, permissionNames, "com.android.voicemail.permission.ADD_VOICEMAIL")) {
                        permissionNames.add("com.android.voicemail.permission.ADD_VOICEMAIL")
                    }
                    if (hasPermissionInManifest(context, permissionNames, "android.permission.USE_SIP")) {
                        permissionNames.add("android.permission.USE_SIP")
                    }
                    if (sdk >= Build.VERSION_CODES.O && hasPermissionInManifest(context, permissionNames, "android.permission.ANSWER_PHONE_CALLS")) {
                        permissionNames.add("android.permission.ANSWER_PHONE_CALLS")
                    }
                }
                9 -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && hasPermissionInManifest(context, permissionNames, "android.permission.READ_MEDIA_IMAGES")) {
                        permissionNames.add("android.permission.READ_MEDIA_IMAGES")
                    }
                }
                12 -> {
                    if (hasPermissionInManifest(context, permissionNames, "android.permission.BODY_SENSORS")) {
                        permissionNames.add("android.permission.BODY_SENSORS")
                    }
                }
                13 -> {
                    if (hasPermissionInManifest(context, permissionNames, "android.permission.SEND_SMS")) {
                        permissionNames.add("android.permission.SEND_SMS")
                    }
                    if (hasPermissionInManifest(context, permissionNames, "android.permission.RECEIVE_SMS")) {
                        permissionNames.add("android.permission.RECEIVE_SMS")
                    }
                    if (hasPermissionInManifest(context, permissionNames, "android.permission.READ_SMS")) {
                        permissionNames.add("android.permission.READ_SMS")
                    }
                    if (hasPermissionInManifest(context, permissionNames, "android.permission.RECEIVE_WAP_PUSH")) {
                        permissionNames.add("android.permission.RECEIVE_WAP_PUSH")
                    }
                    if (hasPermissionInManifest(context, permissionNames, "android.permission.RECEIVE_MMS")) {
                        permissionNames.add("android.permission.RECEIVE_MMS")
                    }
                }
                15 -> {
                    if (hasPermissionInManifest(context, permissionNames, "android.permission.READ_EXTERNAL_STORAGE")) {
                        permissionNames.add("android.permission.READ_EXTERNAL_STORAGE")
                    }
                    val sdk = Build.VERSION.SDK_INT
                    // Write access to external storage is listed only below Q, or on Q when the
                    // app still runs under legacy storage. Read access is checked on every
                    // version.
                    if (sdk < Build.VERSION_CODES.Q || (sdk == Build.VERSION_CODES.Q && Environment.isExternalStorageLegacy())) {
                        if (hasPermissionInManifest(context, permissionNames, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                            permissionNames.add("android.permission.WRITE_EXTERNAL_STORAGE")
                        }
                    }
                }
                16 -> {
                    if (hasPermissionInManifest(context, permissionNames, "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")) {
                        permissionNames.add("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
                    }
                }
                17 -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && hasPermissionInManifest(context, permissionNames, "android.permission.POST_NOTIFICATIONS")) {
                        permissionNames.add("android.permission.POST_NOTIFICATIONS")
                    }
                }
                18 -> {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        return null
                    }
                    if (hasPermissionInManifest(context, permissionNames, "android.permission.ACCESS_MEDIA_LOCATION")) {
                        permissionNames.add("android.permission.ACCESS_MEDIA_LOCATION")
                    }
                }
                19 -> {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        return null
                    }
                    if (hasPermissionInManifest(context, permissionNames, "android.permission.ACTIVITY_RECOGNITION")) {
                        permissionNames.add("android.permission.ACTIVITY_RECOGNITION")
                    }
                }
                21 -> {
                    if (hasPermissionInManifest(context, permissionNames, "android.permission.BLUETOOTH")) {
                        permissionNames.add("android.permission.BLUETOOTH")
                    }
                }
                22 -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && hasPermissionInManifest(context, permissionNames, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                        permissionNames.add("android.permission.MANAGE_EXTERNAL_STORAGE")
                    }
                }
                23 -> {
                    if (hasPermissionInManifest(context, permissionNames, "android.permission.SYSTEM_ALERT_WINDOW")) {
                        permissionNames.add("android.permission.SYSTEM_ALERT_WINDOW")
                    }
                }
                24 -> {
                    if (hasPermissionInManifest(context, permissionNames, "android.permission.REQUEST_INSTALL_PACKAGES")) {
                        permissionNames.add("android.permission.REQUEST_INSTALL_PACKAGES")
                    }
                }
                27 -> {
                    if (hasPermissionInManifest(context, permissionNames, "android.permission.ACCESS_NOTIFICATION_POLICY")) {
                        permissionNames.add("android.permission.ACCESS_NOTIFICATION_POLICY")
                    }
                }
                28 -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // Ids 28 to 30 add nothing below S. On S and later the resolved name may
                        // be the Bluetooth permission itself or, when that is undeclared,
                        // ACCESS_FINE_LOCATION. Null from resolveBluetoothPermission adds nothing.
                        val name = resolveBluetoothPermission(context, "android.permission.BLUETOOTH_SCAN")
                        if (name != null) {
                            permissionNames.add(name)
                        }
                    }
                }
                29 -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        val name = resolveBluetoothPermission(context, "android.permission.BLUETOOTH_ADVERTISE")
                        if (name != null) {
                            permissionNames.add(name)
                        }
                    }
                }
                30 -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        val name = resolveBluetoothPermission(context, "android.permission.BLUETOOTH_CONNECT")
                        if (name != null) {
                            permissionNames.add(name)
                        }
                    }
                }
                31 -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && hasPermissionInManifest(context, permissionNames, "android.permission.NEARBY_WIFI_DEVICES")) {
                        permissionNames.add("android.permission.NEARBY_WIFI_DEVICES")
                    }
                }
                32 -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && hasPermissionInManifest(context, permissionNames, "android.permission.READ_MEDIA_VIDEO")) {
                        permissionNames.add("android.permission.READ_MEDIA_VIDEO")
                    }
                }
                33 -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && hasPermissionInManifest(context, permissionNames, "android.permission.READ_MEDIA_AUDIO")) {
                        permissionNames.add("android.permission.READ_MEDIA_AUDIO")
                    }
                }
                34 -> {
                    if (hasPermissionInManifest(context, permissionNames, "android.permission.SCHEDULE_EXACT_ALARM")) {
                        permissionNames.add("android.permission.SCHEDULE_EXACT_ALARM")
                    }
                }
                35 -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && hasPermissionInManifest(context, permissionNames, "android.permission.BODY_SENSORS_BACKGROUND")) {
                        permissionNames.add("android.permission.BODY_SENSORS_BACKGROUND")
                    }
                }
                36 -> {
                    // Id 36 lists write calendar access only. Ids 0 and 37 list both write and
                    // read.
                    if (hasPermissionInManifest(context, permissionNames, "android.permission.WRITE_CALENDAR")) {
                        permissionNames.add("android.permission.WRITE_CALENDAR")
                    }
                }
            }
            return permissionNames
        }

        // True when the permission is already confirmed or requested in the app manifest
        @JvmStatic
        fun hasPermissionInManifest(context: Context?, confirmedPermissions: ArrayList<String>?, permission: String): Boolean {
            try {
                // Names already in the list count as declared without querying PackageManager.
                // This is why getManifestNames passes its own list while it builds it.
                if (confirmedPermissions != null) {
                    for (confirmed in confirmedPermissions) {
                        if (confirmed.equals(permission)) {
                            return true
                        }
                    }
                }
                if (context == null) {
                    Log.d("permissions_handler", "Unable to detect current Activity or App Context.")
                    return false
                }
                val packageManager: PackageManager = context.packageManager
                // From Tiramisu on, the PackageInfoFlags overload is used; older versions take the
                // int-flag overload. Both ask for GET_PERMISSIONS, so requestedPermissions holds
                // the manifest's uses-permission names.
                val packageInfo: PackageInfo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS.toLong()))
                } else {
                    packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
                }
                if (packageInfo == null) {
                    Log.d(
                        "permissions_handler",
                        "Unable to get Package info, will not be able to determine permissions to request.",
                    )
                    return false
                }
                // Matching is exact string equality against each requested name. Any exception in
                // the lookup, for example NameNotFoundException, is logged and the method returns
                // false instead of throwing.
                for (requested in ArrayList(Arrays.asList(*packageInfo.requestedPermissions))) {
                    if (requested.equals(permission)) {
                        return true
                    }
                }
            } catch (e: Exception) {
                Log.d("permissions_handler", "Unable to check manifest for permission: ", e)
            }
            return false
        }

        // Transpose: (r, c) -> (c, r)
        @JvmStatic
        fun transpose(x: Tensor): Tensor? {
            if (ErrorHandler.isDisabled(ActivityRootViewFinder::class.java)) return null
            try {
                val shape = x.shape
                val rows = shape[0]
                val cols = shape[1]

                val outShape = intArrayOf(cols, rows)
                val result = Tensor(outShape)

                val xData = x.data
                val resultData = result.data

                for (i in 0..<rows) {
                    for (j in 0..<cols) {
                        // Element (i, j) moves from i*cols + j to j*rows + i. For example, in a 2
                        // by 3 input, (0, 2) at index 2 goes to (2, 0) at index 4 of the 3 by 2
                        // result.
                        resultData[j * rows + i] = xData[i * cols + j]
                    }
                }

                return result
            } catch (t: Throwable) {
                ErrorHandler.report(ActivityRootViewFinder::class.java, t)
                return null
            }
        }

        // Permute (batch, length, channels) -> (channels, length, batch)
        @JvmStatic
        fun permuteDims(x: Tensor): Tensor? {
            if (ErrorHandler.isDisabled(ActivityRootViewFinder::class.java)) return null
            try {
                val shape = x.shape
                val batch = shape[0]
                val length = shape[1]
                val channels = shape[2]

                val outShape = intArrayOf(channels, length, batch)
                val result = Tensor(outShape)

                val xData = x.data
                val resultData = result.data

                for (b in 0..<batch) {
                    for (i in 0..<length) {
                        for (c in 0..<channels) {
                            // For example, with shape (2, 3, 4), the source (b = 1, i = 0, c = 2)
                            // is at 12 + 0 + 2 = 14. It goes to c*3*2 + i*2 + b = 12 + 0 + 1 = 13
                            // in the (4, 3, 2) result, so the batch index becomes the
                            // fastest-varying one.
                            val srcIdx = b * length * channels + i * channels + c
                            val dstIdx = c * length * batch + i * batch + b
                            resultData[dstIdx] = xData[srcIdx]
                        }
                    }
                }

                return result
            } catch (t: Throwable) {
                ErrorHandler.report(ActivityRootViewFinder::class.java, t)
            }

            return null
        }

        // Write little-endian unsigned long
        @JvmStatic
        @Throws(IOException::class)
        fun writeLittleEndian(out: ByteArrayOutputStream, value: Long, nbytes: Int) {
            val bytes = ByteArray(nbytes)
            for (i in 0..<nbytes) {
                // The least significant byte goes first, and only the low nbytes*8 bits survive.
                // For example, 0x1234 with nbytes 2 writes 0x34 then 0x12, which readUnsignedLong
                // reads back as 0x1234.
                bytes[i] = ((value shr (8 * i)) and 0xFFL).toByte()
            }
            out.write(bytes)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeShort(bao: ByteArrayOutputStream, value: Int) {
            // Values outside 0 to 65535 keep only their low 16 bits. For example, -1 writes 0xFF
            // 0xFF, which reads back as 65535.
            writeLittleEndian(bao, value.toLong(), 2)
        }


        // Compresses with zlib at the fastest level
        @JvmStatic
        @Throws(IOException::class)
        fun deflate(data: ByteArray): ByteArray {
            // A Deflater given to DeflaterOutputStream is not ended when the stream closes, so the
            // finally block ends it to free its native memory.
            val deflater = Deflater(Deflater.BEST_SPEED)
            val compressed = ByteArrayOutputStream()

            try {
                // Closing through use() finishes the deflate stream and flushes its trailer into
                // compressed, which must happen before toByteArray is called.
                DeflaterOutputStream(compressed, deflater).use { out ->
                    out.write(data)
                }
            } finally {
                deflater.end()
            }

            return compressed.toByteArray()
        }

        @JvmStatic
        fun decodeSampledBitmap(width: Int, height: Int, filePath: String): Bitmap {
            // The first decode reads only the image size into options and allocates no pixels.
            val options: BitmapFactory.Options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }

            BitmapFactory.decodeFile(filePath, options)
            val imageHeight: Int = options.outHeight
            val imageWidth: Int = options.outWidth
            var inSampleSize = 1

            if (imageHeight > height || imageWidth > width) {
                val halfHeight: Int = imageHeight / 2
                val halfWidth: Int = imageWidth / 2

                // The sample size doubles while both half-dimensions, divided by it, still exceed
                // the target. For example, a 4000 by 3000 image with a 1000 by 750 target has
                // halves of 2000 by 1500. A size of 1 passes the test, so it becomes 2. At 2, 1000
                // is not greater than 1000, so 2 is used and the decode comes out at about 2000 by
                // 1500.
                while ((halfHeight / inSampleSize) > height && (halfWidth / inSampleSize) > width) {
                    inSampleSize *= 2
                }
            }

            options.inSampleSize = inSampleSize
            options.inJustDecodeBounds = false
            // RGB_565 has no alpha channel and uses two bytes per pixel, so transparency in the
            // file is lost.
            options.inPreferredConfig = Bitmap.Config.RGB_565
            options.inDither = true

            var decodedBitmap: Bitmap = BitmapFactory.decodeFile(filePath, options)

            SdkLogger.log(64L, "BitmapLoader", BitmapDecodeMessage(width, height, decodedBitmap))

            // The returned bitmap is always exactly width by height. When scaling is needed, the
            // intermediate decode is recycled and must not be used after this point.
            if (decodedBitmap.width != width || decodedBitmap.height != height) {
                val scaledBitmap: Bitmap = Bitmap.createScaledBitmap(decodedBitmap, width, height, true)
                decodedBitmap.recycle()
                decodedBitmap = scaledBitmap
            }

            return decodedBitmap
        }



        // Concatenate tensors along axis=1
        @JvmStatic
        fun concatColumns(tensors: Array<Tensor?>): Tensor? {
            if (ErrorHandler.isDisabled(ActivityRootViewFinder::class.java)) return null
            try {
                // The row count comes from the first tensor, and every tensor must have that many
                // rows. An empty array fails at index 0, which is reported and gives null.
                val rows = tensors[0]!!.shape[0]

                // Calculate total columns
                var totalCols = 0
                for (i in tensors.indices) {
                    totalCols += tensors[i]!!.shape[1]
                }

                val resultShape = intArrayOf(rows, totalCols)
                val result = Tensor(resultShape)
                val resultData = result.data

                if (rows > 0) {
                    for (i in 0..<rows) {
                        var colOffset: Int = i * totalCols
                        if (tensors.isNotEmpty()) {
                            for (j in tensors.indices) {
                                val tensorData = tensors[j]!!.data
                                val tensorCols = tensors[j]!!.shape[1]
                                // Each result row is built by copying one row from each tensor in
                                // array order. For example, with inputs of shape (2, 3) and (2,
                                // 1), result row 1 fills indices 4 to 6 from the first tensor's
                                // floats 3 to 5, and index 7 from the second tensor's float 1.
                                System.arraycopy(tensorData, i * tensorCols, resultData, colOffset, tensorCols)
                                colOffset += tensorCols
                            }
                        }
                    }
                }

                return result
            } catch (t: Throwable) {
                ErrorHandler.report(ActivityRootViewFinder::class.java, t)
            }

            return null
        }

        @JvmStatic
        fun findLastMatching(collection: LinkedList<*>, predicate: (Any?) -> Any?): Any? {
            return IteratorSearch.findFirst(collection.descendingIterator(), predicate)
        }

        // Header bytes followed by two 8-byte native-order longs
        @JvmStatic
        fun buildOpusHeaders(opusHeader: ByteArray): ArrayList<ByteArray> {
            // Bytes 10 and 11 are read as a 16-bit little-endian unsigned value. The masks stop
            // either byte from sign-extending.
            val preSkipSamples =
                (((opusHeader[11].toInt() and 0xFF) shl 8) or (opusHeader[10].toInt() and 0xFF)).toLong()
            // preSkipSamples is a Long, so the product is computed in Long and does not overflow.
            // For example, 312 samples gives 312,000,000,000 / 48,000 = 6,500,000 nanoseconds.
            val preSkipNanos =
                (1000_000_000 * preSkipSamples) / 48_000 // * 10^-9 = sec


            val seekPreRollNanos: Int = 80_000_000; // * 10^-9 = sec
            // The list always holds three entries in this order: the input header array itself,
            // the pre-skip nanoseconds, and the fixed seek pre-roll of 80,000,000 nanoseconds.
            val headers = ArrayList<ByteArray>(3)

            headers.add(opusHeader)

            val bbPreSkip = ByteBuffer.allocate(8)
            // Both longs are written in the device's native byte order, not in the little-endian
            // order of the header they come from.
            bbPreSkip.order(ByteOrder.nativeOrder())
            bbPreSkip.putLong(preSkipNanos)
            headers.add(bbPreSkip.array())

            val bbSeekPreroll = ByteBuffer.allocate(8)
            bbSeekPreroll.order(ByteOrder.nativeOrder())
            bbSeekPreroll.putLong(seekPreRollNanos.toLong())
            headers.add(bbSeekPreroll.array())

            return headers
        }

        // Stores the rounded point and returns true when it lies within the bounds of both segments
        @JvmStatic
        fun isInsideBothBounds(
            x1: Double,
            y1: Double,
            x2: Double,
            y2: Double,
            x3: Double,
            y3: Double,
            x4: Double,
            y4: Double,
            result: m_2?,
            x: Double,
            y: Double,
        ): Boolean {
            // The point passes when it lies inside the axis-aligned bounding box of each segment,
            // with edges included. For example, x = 2 with x1 = 0, x2 = 2, x3 = 2 and x4 = 5
            // passes the x tests.
            if (!(x < min(x1, x2)) && !(x > max(x1, x2)) && !(x < min(x3, x4)) && !(x > max(x3, x4))
                && !(y < min(y1, y2)) && !(y > max(y1, y2)) && !(y < min(y3, y4))
                && !(y > max(y3, y4))
            ) {
                // result is written only when the point passes and result is non-null. Math.round
                // on a Double yields a Long, with halves rounded up.
                if (result != null) {
                    result.a = Math.round(x)
                    result.b = Math.round(y)
                }
                return true
            }
            return false
        }

        // Packet duration from the first two packet bytes
        @JvmStatic
        fun packetDuration(ch0: Byte, ch1: Byte): Long {
            val pos0 = (ch0.toInt() and 0xFF).toLong()
            // The low two bits of the first byte choose the frame count: 0 means one frame, 1 or 2
            // mean two, and 3 takes the count from the low six bits of the second byte. For
            // example, first byte 0x03 with second byte 0x05 gives 5 frames.
            val tocFrameCount = when (pos0 and 0x03) {
                0L -> 1
                1L, 2L -> 2
                else -> ch1.toInt() and 0x3F
            }

            val pos0Shift3 = pos0 shr 3
            val audioBandwidth = pos0Shift3 and 0x03
            val expectedUnscaledPacketDuration = when {
                // Trace: first byte 0xF8 shifts to 31, which is at least 16, so the low two bits
                // give 3 and the value is 2500 shl 3 = 20000. First byte 0x78 shifts to 15, which
                // falls in the 12 band, giving 10000 shl 1 = 20000. First byte 0x03 shifts to 0
                // and gives 10000, so with 5 frames the result is 50000.
                pos0Shift3 >= 16 -> 2500L shl audioBandwidth.toInt()

                pos0Shift3 >= 12 -> 10000L shl (pos0Shift3 and 0x01).toInt()

                else -> {
                    // In the lowest band, the bit pattern 3 maps to 60000 rather than to 10000 shl
                    // 3 = 80000, which a shift would give.
                    if(audioBandwidth == 3L) {
                        60000L
                    } else {
                        10000L shl audioBandwidth.toInt()
                    }
                }
            }
            return expectedUnscaledPacketDuration * tocFrameCount
        }

        @JvmStatic
        fun reshapeToFlat(x: Tensor) {
            if (ErrorHandler.isDisabled(ActivityRootViewFinder::class.java)) return
            try {
                // Example: (batch, t, 4) -> (batch, t*4)
                val shape = x.shape
                // A tensor of rank 0 or 1 is left untouched.
                if (1 >= shape.size) {
                    return
                }
                var remainingDim: Int = 1
                for (i in 1..<shape.size) {
                    // For example, shape (2, 3, 4) becomes (2, 12). Row-major data already lies in
                    // that order, so only the shape and the buffer change, not the element order.
                    remainingDim *= x.shape[i]
                }

                val newShape = intArrayOf(x.shape[0], remainingDim)

                // The shape is replaced before the buffer is copied. The new buffer takes the
                // first min(old size, new capacity) floats, so any extra capacity stays zero and
                // any excess data is dropped. size is set last, so it matches the new buffer.
                x.shape = newShape
                val newSize: Int = TensorShapes.capacity(newShape)
                val copy = FloatArray(newSize)

                System.arraycopy(x.data, 0, copy, 0, min(x.size, newSize))

                x.data = copy
                x.size = newSize
            } catch (t: Throwable) {
                ErrorHandler.report(ActivityRootViewFinder::class.java, t)
            }
        }

        /**
         * Scale a [Rect] by the horizontal and vertical scaling factors.
         */
        @JvmStatic
        fun Rect.scale(sx: Float, sy: Float) {
            // Only the magnitudes are used, so negative factors scale without mirroring the
            // rectangle.
            val absX: Float = abs(sx)
            val absY: Float = abs(sy)

            if (absX == 1f && absY == 1f) return

            // kotlin.math.round sends halves to the even neighbour. For example, a rect of (10,
            // 20, 30, 40) with sx 1.5 and sy 0.5 becomes (15, 10, 45, 20), and 5 * 0.5 = 2.5 would
            // round to 2.
            left = round(left * absX).toInt()
            top = round(top * absY).toInt()
            right = round(right * absX).toInt()
            bottom = round(bottom * absY).toInt()
        }

        @JvmStatic
        fun Rect.containsRect(other: Rect): Boolean = (left >= other.left) && (top >= other.top) && (right <= other.right) && (bottom <= other.bottom)

        @JvmStatic
        @Throws(JSONException::class)
        fun rectToJson(rect: Rect): JSONObject = JSONObject()
            .put("x", rect.left)
            .put("y", rect.top)
            .put("w", rect.width())
            .put("h", rect.height())

        @JvmStatic
        fun DrawableDescriptor.toJson(): JSONObject = JSONObject()
            .put(
                "type",
                when (kind) {
                    // Putting null into a JSONObject removes the key, so an IMAGE descriptor has
                    // no "type" entry at all. The same rule drops radius 0, a missing clipRect and
                    // missing flags.
                    SkeletonType.IMAGE -> null
                    SkeletonType.TEXT -> "text"
                },
            )
            .put(
                "colors",
                // One JSON row per x, holding the colors of that column
                JSONArray().also { cols ->
                    for (x in 0 until color.width) {
                        // The output is column-major: the outer array has one entry per x, and
                        // color.colors is read row-major at y*width + x. For example, with width 2
                        // and height 3, cols[1][2] is colors[5].
                        val row = JSONArray()
                        cols.put(row)
                        for (y in 0 until color.height) {
                            // Each int is formatted as eight uppercase hex digits. A negative int
                            // prints as its two's-complement bits, so the output is always exactly
                            // eight digits.
                            row.put("#%08X".format(color.colors[y * color.width + x]))
                        }
                    }
                },
            )
            .put("radius", if (radius == 0) null else radius)
            .put("rect", rectToJson(rect))
            .put("clipRect", clipRect?.let { rectToJson(it) })
            .put(
                "flags",
                flags?.let { flags ->
                    JSONObject().put(
                        "shadow",
                        flags.shadow?.let {
                            // A null shadow leaves the flags object empty but present. A null
                            // flags value drops the "flags" key entirely.
                            when (it) {
                                Shadow.Light -> "light"
                                Shadow.Dark -> "dark"
                            }
                        },
                    )
                },
            )

        /**
         * Null values drop their keys. As a result, focus appears only when true, alpha only when
         * it is not 1.0, and each list only when it is non-empty. Subviews recurse through this
         * same function, so the JSON mirrors the whole descriptor tree.
         */
        @JvmStatic
        fun ViewDescriptor.toJson(): JSONObject = JSONObject()
            .put("id", id)
            .put("name", name)
            .put("typename", typename)
            .put("rect", rectToJson(rect))
            // 1-based type id
            .put("type", type?.let { it.ordinal + 1 })
            .put("focus", if (focus) true else null)
            .put("offset", offset?.let { o -> JSONObject().put("x", o.x).put("y", o.y) })
            .put("alpha", if (alpha != 1.0f) alpha else null)
            .put("skeletons", skeletons?.takeIf { it.isNotEmpty() }?.map { it.toJson() }?.let { JSONArray(it) })
            .put("foregroundSkeletons", foregroundSkeletons?.takeIf { it.isNotEmpty() }?.map { it.toJson() }?.let { JSONArray(it) })
            .put("subviews", subviews?.takeIf { it.isNotEmpty() }?.map { it.toJson() }?.let { JSONArray(it) })

        // this is inout
        @JvmStatic
        infix fun Tensor.addInPlace(b: Tensor) {
            // Adds a per-channel bias to every batch and position in place. b.data must hold at
            // least as many floats as there are channels. For example, with 2 channels and bias
            // [1, -1], every even index gains 1 and every odd index loses 1.
            if (ErrorHandler.isDisabled(ActivityRootViewFinder::class.java)) return
            try {
                val shape = this.shape
                val batch = shape[0]
                val length = shape[1]
                val channels = shape[2]

                val data = this.data
                val bData = b.data

                for (bi in 0..<batch) {
                    for (i in 0..<length) {
                        for (c in 0..<channels) {
                            data[bi * length * channels + i * channels + c] += bData[c]
                        }
                    }
                }
            } catch (t: Throwable) {
                ErrorHandler.report(ActivityRootViewFinder::class.java, t)
            }
        }


        // 1D convolution, channels last:
        // (batch, length, inChannels) with (kernel, inChannels, outChannels) -> (batch, length - kernel + 1, outChannels)
        @JvmStatic
        fun convolve(x: Tensor, weights: Tensor): Tensor? {
            if (ErrorHandler.isDisabled(ActivityRootViewFinder::class.java)) return null
            try {
                // Valid convolution with stride 1 and no padding. For example, an input length of
                // 10 with a kernel of 3 gives 8 output positions, and the input channel count must
                // equal weights.shape[1].
                val batch = x.shape[0]
                val inLength = x.shape[1]
                val inChannels = x.shape[2]
                val kernelSize = weights.shape[0]
                val outLength = inLength - kernelSize + 1
                val outChannels = weights.shape[2]
                val outShape = intArrayOf(batch, outLength, outChannels)
                val output = Tensor(outShape)

                val inputData = x.data
                val outputData = output.data
                val weightData = weights.data

                for (b in 0..<batch) {
                    for (j in 0..<outChannels) { // output channel
                        for (k in 0..<outLength) { // output position
                            var sum = 0f
                            for (kw in 0..<kernelSize) { // kernel position
                                for (i in 0..<inChannels) { // input channels
                                    // The input index is (b, k + kw, i) in the channels-last
                                    // layout, and the weight index is (kw, i, j). With 2 input
                                    // channels, b = 0, k = 2, kw = 1 and i = 1, the input is read
                                    // at 3*2 + 1 = 7.
                                    sum += inputData[
                                        (k + kw) * inChannels + inLength * inChannels * b + i
                                    ] * weightData[
                                        (kw * inChannels + i) * outChannels + j
                                    ]
                                }
                            }
                            outputData[k * outChannels + outLength * outChannels * b + j] = sum
                        }
                    }
                }

                return output
            } catch (t: Throwable) {
                ErrorHandler.report(ActivityRootViewFinder::class.java, t)
                return null
            }
        }

        // Linear layer: x @ w + b
        // (batch, n_embd) x (n_embd, out_features) + (out_features) -> (batch, out_features)
        @JvmStatic
        fun affine(x: Tensor, weights: Tensor, bias: Tensor): Tensor? {
            if (ErrorHandler.isDisabled(ActivityRootViewFinder::class.java)) return null
            try {
                val batch = x.shape[0]
                // Bias length sets the output width. It has to match weights.shape[1], because
                // rows of the product are walked with this stride.
                val outFeatures = bias.shape[0]

                // Matmul first
                val result = multiply(x, weights)

                // Add bias
                val bData = bias.data
                // multiply returns null when this class is disabled or when its own computation
                // fails. The !! then throws, which the catch below reports, returning null.
                val resultData = result!!.data
                for (i in 0..<batch) {
                    for (j in 0..<outFeatures) {
                        resultData[i * outFeatures + j] += bData[j]
                    }
                }

                return result
            } catch (t: Throwable) {
                ErrorHandler.report(ActivityRootViewFinder::class.java, t)
            }

            return null
        }

        // Embedding lookup: indices -> (len(indices), blockSize, n_embd)
        @JvmStatic
        fun lookupEmbeddings(chars: Array<String?>, weights: Tensor): Tensor? {
            if (ErrorHandler.isDisabled(ActivityRootViewFinder::class.java)) return null
            try {
                val batch = chars.size
                val n_embd = weights.shape[1]

                // Every string produces exactly 128 positions, and the first 128 indices from the
                // encoder are used. The encoder must return at least that many, or the copy fails
                // and null is returned.
                val outShape = intArrayOf(batch, 128, n_embd)
                val out = Tensor(outShape)

                val outData = out.data
                val wData = weights.data

                for (b in 0..<batch) {
                    // Each index selects row idx of a (vocabulary, n_embd) weight table. For
                    // example, with n_embd 4, index 7 copies floats 28 to 31 into position i of
                    // batch row b.
                    val idx = TextVectorizer.instance.encode(chars[b])
                    for (i in 0..<128) {
                        // Copy embedding vector for this index
                        System.arraycopy(
                            wData,
                            idx[i] * n_embd,
                            outData,
                            b * 128 * n_embd + i * n_embd,
                            n_embd
                        )
                    }
                }

                return out
            } catch (t: Throwable) {
                ErrorHandler.report(ActivityRootViewFinder::class.java, t)
            }

            return null
        }


        // Maps a non-empty list through invoker into a JSONArray, or null when the list is empty
        @JvmStatic
        fun mapToJsonArray(fn: List<*>, invoker: (Any?) -> Any?): JSONArray? {
            return fn.takeIf { it.isNotEmpty() }
                ?.map { invoker.invoke(it) }
                ?.let { JSONArray(it) }
        }

        @JvmStatic
        fun ViewSnapshot.notifyViewChanges(
            oldViews: ArrayList<*>,
            tracker: ScreenTracker,
        ) {
            // Detach callbacks run first, for items in oldViews that the snapshot no longer holds.
            // Attach callbacks follow, for items the snapshot yields that oldViews lacks. Null
            // items are skipped in both passes, and both use contains, so the work grows with the
            // product of the two sizes.
            for (item in oldViews) {
                if (!views.contains(item)) {
                    val view = item as View?
                    if (view != null) {
                        val callbacks = ViewCallbacks.listeners
                        // The listener count is read once per view, so a listener added during a
                        // callback is not called for that view.
                        val size = callbacks.size
                        for (i in 0..<size) {
                            (callbacks[i] as ViewAttachCallback).onViewDetached(view)
                        }
                    }
                }
            }

            val iterator = ViewSnapshotIterator(this)
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (!oldViews.contains(item)) {
                    val view = item as View?
                    if (view != null) {
                        val callbacks = ViewCallbacks.listeners
                        val size = callbacks.size
                        for (i in 0..<size) {
                            (callbacks[i] as ViewAttachCallback).onViewAttached(view)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun findRootView(activity: Activity): View? {
            // android.R.id.content is the activity's content frame, and rootView climbs to the
            // topmost view of its hierarchy. Null is returned only when the frame is not found.
            val view: ViewGroup? = activity.findViewById(android.R.id.content)
            return view?.rootView
        }
    }

    /**
     * Nothing in the companion calls this or the two font callbacks below; each subclass decides
     * what they do.
     */
    abstract fun refresh()

    abstract fun onFontRetrievalFailed(reason: Int)

    abstract fun onFontRetrieved(typeface: Typeface, synchronous: Boolean)
}
