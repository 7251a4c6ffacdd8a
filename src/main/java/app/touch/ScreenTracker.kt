/*
 * Bundles an adapter class with static helpers used around screen and touch capture. The class's
 * interface methods switch on an integer mode. The helpers cover fragment-tree walks, describing a
 * touched view, short hashing, remote-config stop checks and H.264 video encoding of stored frame
 * images. Instance methods read only the mode field, which the secondary constructor narrows to a
 * fixed set of values or 1. Static helpers share ApplicationComponent.instance, each creating it
 * when null before use. Video flows from encodeVideo, which pads the frame list and drives
 * MediaCodec and MediaMuxer, to drawFrame, which decodes, rotates and paints each image onto the
 * encoder's input surface.
 */
package app.touch

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.Rect
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.view.MotionEvent
import android.view.Surface
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.google.android.gms.internal.measurement.F3_2
import com.google.android.gms.internal.measurement.G3_2
import com.google.android.gms.internal.measurement.H3_2
import com.google.android.gms.internal.measurement.J1_2
import com.google.android.gms.internal.measurement.j4_2
import com.google.android.gms.internal.measurement.l4_2
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.o4_2
import com.google.android.gms.internal.measurement.w3_2
import com.google.android.gms.internal.measurement.y3_2
import com.uxcam.UXCam

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.ObjectOutputStream
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import org.json.JSONException
import org.json.JSONObject

import app.common.Utils
import app.context.AppContext
import app.di.ApplicationComponent
import app.encoder.CodecSelector
import app.encoder.OrientationMapping
import app.enums.EnumOrdinals
import app.events.EventSink
import app.frames.Frame
import app.util.ActivityRootViewFinder
import app.logging.SdkLogger
import app.media.FragmentTracker
import app.media.LogRegistry
import app.media.Report
import app.media.SdkComponent
import app.media.SdkListener
import app.media.ServerRegionIds
import app.media.SessionFileFilter
import app.model.TouchTarget
import app.core.ServiceLocator
import app.core.ConfigProvider
import app.reflection.ViewFieldCache
import app.region.RegionNames
import app.tracking.ActivityTracker
import app.util.Reflection
import app.view.ActivityFinder
import app.view.FieldFinder

/**
 * Each interface method below picks its behaviour from mode. With the primary constructor mode
 * defaults to 0, where several methods throw UnsupportedOperationException or take the
 * exception-wrapping branches.
 */
class ScreenTracker(@JvmField var mode: Int = 0) :
    TrackerCallback, EventSink, C3.b_2, D3.u_2, D3.j_2, G3.k_2, w3.l_2, R3.a_2, g2.s_2, i7.A_2,
    k8.a_2, SdkComponent, SdkListener {

    /**
     * Keeps mode only when it is one of the listed values and otherwise stores 1, so (5, x) yields
     * mode 1 while (18, x) keeps 18; flags is not read.
     */
    constructor(mode: Int, flags: Int) : this(
        when (mode) {
            2, 3, 18, 19, 22, 23, 24, 26, 27, 28, 29 -> mode
            else -> 1
        }
    )

    /**
     * Serializes the whole list with Java object serialization and returns it as Base64 text,
     * which decodeStringList reverses. Every element must be Serializable or writeObject throws.
     */
    @Throws(IOException::class)
    fun encodeStringList(list: List<*>): String {
        // Mode 0 wraps IOException in an unchecked RuntimeException; other modes let it propagate
        // as declared by @Throws.
        return when (mode) {
            0 -> {
                try {
                    val baos = ByteArrayOutputStream()
                    val oos = ObjectOutputStream(baos)
                    oos.writeObject(list)
                    oos.flush()
                    Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
                } catch (e: IOException) {
                    throw RuntimeException(e)
                }
            }
            else -> {
                val baos = ByteArrayOutputStream()
                ObjectOutputStream(baos).apply {
                    writeObject(list)
                    flush()
                }
                Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
            }
        }
    }

    /**
     * Base64-decodes the text and reads back one serialized object, which must be a List or a
     * ClassCastException follows.
     */
    fun decodeStringList(listString: String): List<*> {
        // Mode 0 returns the decoded list as is and wraps IOException and ClassNotFoundException
        // in RuntimeException; other modes let both propagate.
        return when (mode) {
            0 -> {
                try {
                    val data = Base64.decode(listString, Base64.DEFAULT)
                    val ois = ListObjectInputStream(ByteArrayInputStream(data))
                    val check = ois.readObject()
                    (check as List<*>)
                } catch (e: IOException) {
                    throw RuntimeException(e)
                } catch (e: ClassNotFoundException) {
                    throw RuntimeException(e)
                }
            }
            else -> {
                val data = Base64.decode(listString, Base64.DEFAULT)
                // Non-String elements are dropped afterwards by mapNotNull, so a decoded ["a", 1,
                // null] comes back as ["a"].
                val obj = ListObjectInputStream(ByteArrayInputStream(data)).readObject()

                (obj as List<*>).mapNotNull { it as? String }
            }
        }
    }

    /**
     * Returns one stored setting chosen by mode, so callers must cast the Any to their mode's
     * type: Long, Int, Boolean or String. In each branch the first expression only fetches and
     * casts a holder, and its result is discarded; the second reads the value. Branches ending in
     * toInt() narrow a Long by keeping its low 32 bits. Modes above 21 use the else branch.
     */
    override fun c(): Any {
        return when (mode) {
            0 -> {
                w3_2.b.get() as y3_2
                y3_2.G.b() as Long
            }

            1 -> {
                w3_2.b.get() as y3_2
                (y3_2.H.b() as Long).toInt()
            }

            2 -> {
                w3_2.b.get() as y3_2
                y3_2.P.b() as Long
            }

            3 -> {
                w3_2.b.get() as y3_2
                y3_2.y.b() as Long
            }

            4 -> {
                m4_2.b.get() as o4_2
                o4_2.e.b() as Boolean
            }

            5 -> {
                w3_2.b.get() as y3_2
                y3_2.h.b() as Long
            }

            6 -> {
                w3_2.b.get() as y3_2
                y3_2.S.b() as Long
            }

            7 -> {
                w3_2.b.get() as y3_2
                y3_2.e.b() as Long
            }

            8 -> {
                w3_2.b.get() as y3_2
                (y3_2.p0.b() as Long).toInt()
            }

            9 -> {
                w3_2.b.get() as y3_2
                (y3_2.m.b() as Long).toInt()
            }

            10 -> {
                w3_2.b.get() as y3_2
                y3_2.F.b() as Long
            }

            11 -> {
                w3_2.b.get() as y3_2
                y3_2.g.b() as String
            }

            12 -> {
                j4_2.b.get() as l4_2
                l4_2.b.b() as Long
            }

            13 -> {
                w3_2.b.get() as y3_2
                (y3_2.q.b() as Long).toInt()
            }

            14 -> {
                w3_2.b.get() as y3_2
                (y3_2.d.b() as Long).toInt()
            }

            15 -> {
                F3_2.b.a.a as G3_2 as H3_2
                H3_2.b.b() as Boolean
            }

            16 -> {
                w3_2.b.get() as y3_2
                (y3_2.n.b() as Long).toInt()
            }

            17 -> {
                w3_2.b.get() as y3_2
                y3_2.X.b() as String
            }

            18 -> {
                w3_2.b.get() as y3_2
                y3_2.t0.b() as String
            }

            19 -> {
                w3_2.b.get() as y3_2
                y3_2.Y.b() as String
            }

            20 -> {
                w3_2.b.get() as y3_2
                (y3_2.T.b() as Long).toInt()
            }

            21 -> {
                w3_2.b.get() as y3_2
                (y3_2.t.b() as Long).toInt()
            }

            else -> {
                w3_2.b.get() as y3_2
                (y3_2.z.b() as Long).toInt()
            }
        }
    }

    /**
     * Closes a descriptor returned by g; the resource arrives as Any and must be a
     * ParcelFileDescriptor.
     */
    @Throws(IOException::class)
    override fun e(resource: Any) {
        (resource as ParcelFileDescriptor).close()
    }

    /**
     * Opens the cached file read-only, and FileNotFoundException propagates when it is missing. b
     * reports ParcelFileDescriptor as the class that g returns and e closes.
     */
    @Throws(FileNotFoundException::class)
    override fun g(cacheFile: File): Any {
        return ParcelFileDescriptor.open(cacheFile, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun b(): Class<*> {
       return ParcelFileDescriptor::class.java
    }

    /**
     * Builds a different D3 object per mode. Mode 9 wraps the factory registered for Uri to
     * AssetFileDescriptor, and mode 7 builds one around this tracker. Every other mode wraps the
     * factory for D3.k_2 to InputStream.
     */
    override fun E(factories: D3.z_2): D3.t_2 {
        return when (mode) {
            9 -> {
                D3.C_2(
                    factories.a(
                        Uri::class.java,
                        AssetFileDescriptor::class.java
                    ),
                    0
                )
            }


            7 -> D3.e_2(0, b3.B_2(10, this@ScreenTracker))
            else ->{
                D3.I_2(factories.a(D3.k_2::class.java, InputStream::class.java))
            }
        }


        }

    /**
     * Hands out a fresh empty mutable list on every call, so callers never share one instance.
     */
    override fun newList(): Any {
        return ArrayList<Any?>()
    }

    /**
     * Throws in mode 0 and does nothing in every other mode; i and d below follow the same split.
     */
    override fun a() {
        when (mode) {
            0 -> {
                throw UnsupportedOperationException()
            }
            else -> {

            }
        }
    }

    /**
     * Writes the throwable to logcat only when the tag is loggable at ERROR level. Nothing is
     * rethrown, so the throwable stops here.
     */
    override fun q(t: Throwable) {
        if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", t)
        }
    }

    override fun s() {
    }

    override fun onDecodeComplete(source: Pair<*, *>, previous: Long) {

    }

    override fun i(p0: g2.B_2) {
        when (mode) {
            0 -> {
                throw UnsupportedOperationException()
            }
            else -> {

            }
        }
    }

    /**
     * Mode 0 throws; other modes return a new g2.p_2 on each call, ignoring both size arguments.
     */
    override fun d(size: Int, height: Int): g2.H_2 {
        return when (mode) {
            0 -> {
                throw UnsupportedOperationException()
            }
            else -> {
                g2.p_2()
            }
        }
    }

    override fun m(p0: Bitmap, p1: A3.d_2?) {

    }

    /**
     * Only emits a fixed debug line under its tag when that level is enabled; the bundle is not
     * read.
     */
    override fun j(bundle: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }
    /**
     * Returns 1 for any options value.
     */
    override fun k(p0: w3.i_2): Int {
        return 1
    }

    /**
     * Writes the bytes behind a drawable wrapper to file and reports success as a Boolean. An
     * IOException becomes false plus a warning instead of an exception.
     */
    override fun l(
        data: Any,
        file: File,
        options: w3.i_2
    ): Boolean {
        val drawable = (data as z3.D_2<*>).get() as I3.c_2
        return try {
            // asReadOnlyBuffer gives a view sharing the same bytes but with its own position, so
            // writing it out leaves the source buffer's position untouched.
            val buffer = (drawable.a.a.a as v3.e_2).d.asReadOnlyBuffer()
            Q3.b_2.b(buffer, file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }    }
    /**
     * Mode 8 maps the application's manifest meta-data string to a region id; every other mode
     * returns the result of pendingUploads() instead.
     */
    fun getUploadRegion():Int{
        return when (mode) {
            8 -> {
                val region =  try{
                    // A missing package entry and an absent meta-data key both yield an empty
                    // string rather than an exception.
                    ActivityTracker.getContext().packageManager.getApplicationInfo(
                        ActivityTracker.getContext().packageName,
                        PackageManager.GET_META_DATA
                    ).metaData?.getString("UXCamServerRegion") ?: ""
                }catch (e: PackageManager.NameNotFoundException){
                    ""
                }

                // Only the first two ids of ServerRegionIds.ALL are candidates; arraycopy throws
                // if ALL holds fewer than two.
                val uxcamSdkRegions: IntArray =  IntArray(2).also {
                    System.arraycopy(
                        ServerRegionIds.ALL, 0, it, 0,
                        2
                    )
                }
                // The first candidate whose RegionNames name equals the meta-data string wins, and
                // 1 is used when none match.
                val serverReg: Int =   uxcamSdkRegions.firstOrNull(
                    predicate = {
                            key-> RegionNames.nameOf(key) == region
                    }
                ) ?: 1
                return serverReg
            }
            else -> {
                 UXCam.pendingUploads()
            }
        }
    }

    /**
     * Creates the folder tree when needed, then an empty identifier.usid marker file. The file is
     * made only when no file already in the folder passes SessionFileFilter(1, this).
     */
    fun createUserIdFile(folder: File, identifier: String) {
        if (!folder.exists()) {
            folder.mkdirs()
        }
        val file = File(folder, "$identifier.usid")
        // Logged before the filter check, so the message appears even when no file ends up
        // created.
        LogRegistry.tagged("file72").log("Creating new sessionId file: ${file.absolutePath}")

        // listFiles returns null on an I/O error or when folder is not a directory. That case,
        // like a non-empty result, skips creation.
        val previousIdFiles = folder.listFiles(SessionFileFilter(1, this))
        if (previousIdFiles != null && previousIdFiles.isEmpty()) {
            try {
                // createNewFile leaves an existing file in place and returns false; failures are
                // only printed, never rethrown.
                file.createNewFile()
            }catch (e: IOException){
                e.printStackTrace()
            }
        }

    }


    companion object {

        /**
         * Walks the fragment tree depth first and keeps the last fragment at this level whose t()
         * is true. A fragment with child fragments replaces that candidate with the result of
         * searching its children. With [A, B], where only B's t() is true and neither has
         * children, the result is B. activityManager must not be null, as !! throws.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun findVisibleFragment(activityManager: FragmentManager?): Fragment? {
            var fr: Fragment? = null
            for (f in activityManager!!.fragments) {
                val visibility: Boolean = f.t()

                if (visibility) fr = f
                // Creates the shared component on first use; the same guard repeats in each helper
                // so any of them can run first.
                if (ApplicationComponent.instance == null) {
                    ApplicationComponent.instance = ApplicationComponent(ServiceLocator.getInstance(), ConfigProvider.getInstance())
                }
                // A null from childFragmentManagerOrNull skips the descent for that fragment
                // instead of throwing.
                val childManager = childFragmentManagerOrNull(f)
                if (childManager != null && !f.childFragmentManager.fragments.isEmpty()) {
                    fr = findVisibleFragment(f.childFragmentManager)
                }
            }
            return fr
        }

        /**
         * True for an empty manager. Returns false as soon as any fragment in the tree, children
         * included, has d0 false, stopping at that first failure.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun allFragmentsReady(activityManager: FragmentManager): Boolean {
            for (f in activityManager.fragments) {

                if (!f.d0) {
                    return false
                }
                if (ApplicationComponent.instance == null) {
                    ApplicationComponent.instance = ApplicationComponent(ServiceLocator.getInstance(), ConfigProvider.getInstance())
                }
                val childManager = childFragmentManagerOrNull(f)
                if (childManager != null && !allFragmentsReady(childManager)) {
                    return false
                }
            }
            return true
        }

        /**
         * Maps every fragment in the tree to its class simple name. Keys are fragment instances,
         * so two fragments of the same class give two entries. A null manager gives an empty map.
         */
        @JvmStatic
        fun collectFragmentNames(activityManager: FragmentManager?): HashMap<Fragment, String> {
            val fragmentNames = HashMap<Fragment, String>()
            if (activityManager == null) {
                return fragmentNames
            }
            for (f in activityManager.fragments) {
                fragmentNames[f] = f.javaClass.simpleName
                // Any exception while looking into children is swallowed, so the fragment keeps
                // its own entry and only its subtree is lost.
                try {
                    if (ApplicationComponent.instance == null) {
                        ApplicationComponent.instance = ApplicationComponent(ServiceLocator.getInstance(), ConfigProvider.getInstance())
                    }
                    val childManager = childFragmentManagerOrNull(f)
                    if (childManager != null && !f.childFragmentManager.fragments.isEmpty()) {
                        val nestedFragments = f.childFragmentManager
                        fragmentNames.putAll(collectFragmentNames(nestedFragments))
                    }
                } catch (e: Exception) {
                }
            }
            return fragmentNames

        }

        /**
         * Counts fragments whose isResumed is true, adding the counts of every reachable child
         * manager recursively; an empty manager gives 0.
         */
        @JvmStatic
        fun countStartedFragments(activityManager: FragmentManager): Int {
            var count = 0;
            for (f in activityManager.fragments) {
                if (f.isResumed) {
                    count++
                }
                if (ApplicationComponent.instance == null) {
                    ApplicationComponent.instance = ApplicationComponent(ServiceLocator.getInstance(), ConfigProvider.getInstance())
                }
                val childManager = childFragmentManagerOrNull(f)
                if (childManager != null) {
                    count += countStartedFragments(childManager)
                }
            }
            return count
        }

        /**
         * Returns null when the key is absent, so getString is reached only for a present key.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun getJsonString(key: String, json: JSONObject): String? {
            if (!json.has(key)) {
                return null
            }
            return json.getString(key)
        }

        /**
         * getChildFragmentManager throws IllegalStateException when the fragment has no host. That
         * case is reported through a Report naming this method and the message, then mapped to
         * null so the tree walks skip the fragment.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun childFragmentManagerOrNull(fragment: Fragment): FragmentManager? {
            return try {
                fragment.childFragmentManager
            } catch (e: java.lang.IllegalStateException) {
                Report(7).apply {
                    bundleName("UXCamFragmentDataBuilder::getChildFragmentManager()")
                    put("reason", e.message)
                    log(2)
                }
                null
            }
        }

        /**
         * Builds a path holding one straight segment from the start point to the end point.
         */
        @JvmStatic
        fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        /**
         * Returns the first six hex characters of the SHA-256 of the UTF-8 bytes, so the result is
         * six lowercase hex digits whenever SHA-256 is available. Null, empty or whitespace-only
         * input returns an empty string without hashing.
         */
        @JvmStatic
        fun shortHash(s: String?): String {
            if (s.isNullOrBlank()) {
                return ""
            }
            var hashed: String
            try {
                val digest = MessageDigest.getInstance("SHA-256")
                val hash = digest.digest(s.toByteArray(StandardCharsets.UTF_8))
                hashed = toHex(hash)
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                // Fallback when SHA-256 is unavailable: the decimal String.hashCode, which may
                // carry a minus sign, is also cut to six characters. For example, -123456789
                // becomes -12345.
                hashed = s.hashCode().toString()
            }

            // reassign hashed to substring of 6 characters
            hashed = hashed.substring(0, Math.min(hashed.length, 6))
            return hashed
        }


        /**
         * Turns each byte into two lowercase hex digits. Masking with 0xFF makes byte -1 read as
         * 255 and print ff. A single digit such as 10, printed as a, gets a leading zero to give
         * 0a. A null array throws via !!.
         */
        @JvmStatic
        fun toHex(bytes: ByteArray?): String {
            val sb = StringBuilder(bytes!!.size * 2)
            for (b in bytes) {
                val hex = Integer.toHexString(b.toInt() and 0xFF)
                if (hex.length == 1) {
                    sb.append('0')
                }
                sb.append(hex)
            }
            return sb.toString()
        }

        /**
         * Builds a TouchTarget from the touched view, or from rootView when view is null. It holds
         * the owning activity's simple name, the global visible rectangle, an identifier and the
         * class name. With a null view the activity name is empty and the identifier is "-".
         */
        @JvmStatic
        fun describeView(rootView: View, view: View?): TouchTarget {

            val activity: Activity? = view?.let { ActivityFinder.findActivity(it) }
            val activityName = if (activity != null) activity.javaClass.simpleName else ""
            val evRect: Rect = if (view != null) {
                Rect().also {
                    view.getGlobalVisibleRect(it)
                }
            } else {
                Rect().also {
                    rootView.getGlobalVisibleRect(it)
                }
            }
            // The identifier is chosen in order: ActivityFinder.identifierOf, the id's resource
            // entry name, a listener's mMethodName, a fixed TabLayout label, then "-" when nothing
            // matched.
            var evIdentifier: String? = if (view != null) ActivityFinder.identifierOf(view) else null
            if (evIdentifier == null) {
                evIdentifier = "-"
                if (view != null) {
                    // Resource lookup is tried only for ids other than NO_ID and 0 whose top byte
                    // is non-zero or whose low 24 bits are zero. For example, 0x7f0a0012 qualifies
                    // through its 0x7f top byte. runCatching turns a failed lookup into null.
                    var viewIdentifier: String? =
                        if (view.id != View.NO_ID && view.id != 0 && ((view.id and -0x1000000) != 0 || (view.id and 0x00FFFFFF) == 0)) {
                            kotlin.runCatching { view.context.resources.getResourceEntryName(view.id) }.getOrNull()
                        } else null
                    if (viewIdentifier == null) {
                        // Only views with a click listener are inspected by reflection, following
                        // mListenerInfo to mOnClickListener and reading its mMethodName. A null at
                        // any step, or a missing field, yields null.
                        viewIdentifier = if (view.hasOnClickListeners()) {
                            try {
                                // Each Field is looked up once, stored in ViewFieldCache and
                                // reused for later views. The class seen first therefore supplies
                                // the Field for all later reads.
                                val listenerInfoField = ViewFieldCache.listenerInfo ?: FieldFinder.find(
                                    view.javaClass, "mListenerInfo"
                                ).also { ViewFieldCache.listenerInfo = it }
                                val mListenerInfo = Reflection.getValue(view, listenerInfoField)

                                if (mListenerInfo != null) {
                                    val onClickListenerField = ViewFieldCache.onClickListener ?: FieldFinder.find(
                                        mListenerInfo.javaClass, "mOnClickListener"
                                    ).also { ViewFieldCache.onClickListener = it }
                                    val mOnClickListener = Reflection.getValue(mListenerInfo, onClickListenerField)
                                    if (mOnClickListener != null) {
                                        val methodNameField = ViewFieldCache.methodName ?: FieldFinder.find(
                                            mOnClickListener.javaClass, "mMethodName"
                                        ).also { ViewFieldCache.methodName = it }
                                        val mMethodName = Reflection.getValue(mOnClickListener, methodNameField)
                                        mMethodName as String?
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                            } catch (e: NoSuchFieldException) {
                                null
                            } catch (e: IllegalArgumentException) {
                                null
                            }
                        } else {
                            null
                        }


                        if (viewIdentifier == null) {
                            // Identity comparison with the cached tab view class, so only views of
                            // exactly that class, not subclasses, get the fixed label with
                            // position and tag shown as -.
                            if (view.javaClass === ViewFieldCache.tabViewClass) {
                                try {
                                    val tabField = ViewFieldCache.tab ?: FieldFinder.find(
                                        view.javaClass, "tab"
                                    ).also { ViewFieldCache.tab = it }
                                    // The tab field value is only passed to Utils.inspect; a
                                    // missing field is ignored and the label is still set.
                                    Utils.inspect(Reflection.getValue(view, tabField))
                                } catch (e: NoSuchFieldException) {
                                }
                                val parent = view.parent
                                if (parent is View) {
                                    val parentView: View = parent
                                }
                                viewIdentifier = String.format(
                                    "%s position=[%s] tag=[%s]", *arrayOf<Any?>(
                                        "TabLayout", "-", "-"
                                    )
                                )
                            }

                            if (viewIdentifier != null) {
                                evIdentifier = viewIdentifier
                            }
                        } else {
                            evIdentifier = viewIdentifier
                        }
                    } else {
                        evIdentifier = viewIdentifier
                    }
                }
            }
            // The class name comes from the view when present, else from rootView, matching the
            // source of the rectangle.
            return TouchTarget(
                activityName, evRect, evIdentifier, (view ?: rootView).javaClass.simpleName
            )
        }

        /**
         * Writes message to logcat at info level, under a tag derived from lineNumber, only when
         * the config enables logcat and level is 1. Any exception, including one from building the
         * component, is printed and not rethrown.
         */
        @JvmStatic
        fun logMessage(level: Int, lineNumber: Int, message: String) {
            try {
                if (ApplicationComponent.instance == null) {
                    ApplicationComponent.instance = ApplicationComponent(ServiceLocator.getInstance(), ConfigProvider.getInstance())
                }
                val repo = ApplicationComponent.instance!!
                val prefs = repo.configHolder.getConfig()
                if (!prefs.logcatEnabled) return
                val tag = J1_2.b(lineNumber)
                if (level == 0) {
                    throw NullPointerException()
                }
                // Only the first level is written to logcat
                if (level - 1 == 0) {
                    Log.i(tag, message)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Registers the shared FragmentTracker with the activity's support fragment manager only
         * when session tracking is enabled and the session store has fragment tracking on. The
         * activity must be a FragmentActivity or the cast throws.
         */
        @JvmStatic
        fun registerFragmentCallbacks(activity: Activity) {
            if (ApplicationComponent.instance == null) {
                ApplicationComponent.instance = ApplicationComponent(ServiceLocator.getInstance(), ConfigProvider.getInstance())
            }
            val canTrackSessions = ApplicationComponent.instance!!.sessionTracker.isEnabled
            if (ApplicationComponent.instance == null) {
                ApplicationComponent.instance = ApplicationComponent(ServiceLocator.getInstance(), ConfigProvider.getInstance())
            }
            if (ApplicationComponent.instance!!.sessionStore.trackFragments && canTrackSessions) {
                val supportFragmentManager = (activity as FragmentActivity).supportFragmentManager
                if (ApplicationComponent.instance == null) {
                    ApplicationComponent.instance = ApplicationComponent(ServiceLocator.getInstance(), ConfigProvider.getInstance())
                }
                val component = ApplicationComponent.instance!!
                // The tracker is created once and kept in component.registry, so later activities
                // receive the same instance through U.
                if (component.registry == null) {
                    component.registry = FragmentTracker(component.configHolder)
                }
                supportFragmentManager.U(
                    component.registry as FragmentTracker
                )
            }
        }

        /**
         * Feeds the same event to both the gesture detector and the scale gesture detector of the
         * interaction tracker; a null detector is skipped.
         */
        @JvmStatic
         fun forwardTouchEvent(ev: MotionEvent) {
            if (ApplicationComponent.instance == null) {
                ApplicationComponent.instance = ApplicationComponent(ServiceLocator.getInstance(), ConfigProvider.getInstance())
            }
             val detector = ApplicationComponent.instance!!.interactionTracker
            val gd = detector.gestureDetector
            val sgd = detector.scaleGestureDetector
            gd?.onTouchEvent(ev)
            sgd?.onTouchEvent(ev)
        }

        /**
         * Encode a list of Frame objects into an h264 (mp4) video
         */
        @JvmStatic
        fun encodeVideo(
            width: Int,
            height: Int,
            frames: List<Frame>,
            outputFile: File,
            bitRate: Int,
            frameRate: Int
        ): Result<Unit> {

            // frames must not be empty. first() then throws NoSuchElementException here, outside
            // the try, so it escapes instead of becoming a failure Result.
            val allFrames = frames.toMutableList()
            // add a copy of the first frame to the beginning of the list
            allFrames.add(0, allFrames.first().copy())
            // add a copy of the last frame twice
            allFrames.add(allFrames.last().copy())
            // Padding example: [A, B, C] becomes [A', A, B, C, C', C''], six entries, each of
            // whose duration later sets one timestamp step.
            allFrames.add(allFrames.last().copy())

            SdkLogger.info(64L, "Encoder") { "Looking for an encoder" }

            // With no suitable encoder the method returns a failure Result before any codec or
            // file is opened.
            val codecName = CodecSelector.findEncoder()?.name
                ?: return Result.failure(IllegalArgumentException("Unable to find an appropriate codec"))


            var encoder: MediaCodec? = null
            var muxer: MediaMuxer? = null
            var inputSurface: Surface? = null

            try {
                val mime = "video/avc"
                // The surface colour format means input comes from the Surface that
                // createInputSurface returns, not from input buffers. The interval of 1 requests
                // one keyframe per second of output.
                val format = MediaFormat.createVideoFormat(mime, width, height).apply {
                    setInteger(MediaFormat.KEY_BIT_RATE, bitRate)
                    setInteger(MediaFormat.KEY_FRAME_RATE, frameRate)
                    setInteger(
                        MediaFormat.KEY_COLOR_FORMAT,
                        MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
                    )
                    setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1) // Keyframe every second
                }

                // createInputSurface must come after configure and before start, the order kept
                // here.
                encoder = MediaCodec.createByCodecName(codecName)
                encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)

                // The muxer takes no track yet; the track is added and the muxer started only once
                // the encoder reports its output format.
                muxer = MediaMuxer(outputFile.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)

                inputSurface = encoder.createInputSurface()
                encoder.start()

                val bufferInfo = MediaCodec.BufferInfo()
                // trackId is set on INFO_OUTPUT_FORMAT_CHANGED. frameIndex counts written buffers
                // after the first and selects whose duration advances presentationTimeUs.
                var trackId = -1
                var frameIndex = 0
                var presentationTimeUs = 0L
                var firstFrame = true
                var done = false
                // The last entry drawn, and whether the encoder was told that no more input comes.
                var drawn = 0
                var inputEnded = false

                // The first entry is drawn before the loop. Each later entry is drawn after a
                // non-empty output buffer arrives, so drawing stays one entry ahead of the written
                // output, or when no output comes: an encoder that holds frames back gets the next
                // entry, and after the last one the end of input, which makes it hand over the rest.
                SdkLogger.info(64L, "Encoder") { "Encoding ${allFrames.size} frames" }
                // Draw the first frame before starting the loop
                drawFrame(inputSurface, allFrames.first(), width, height)

                while (!done) {
                    // Waits up to 10 ms (10000 µs) for output. A timeout once a buffer was written
                    // for every entry, or the encoder's end of stream, ends the loop.
                    val outputBufferId = encoder.dequeueOutputBuffer(bufferInfo, 10000L)
                    when (outputBufferId) {
                        MediaCodec.INFO_TRY_AGAIN_LATER -> {
                            // Stops on a timeout once frameIndex reaches the last index. With six
                            // entries that happens after six written buffers, frameIndex having
                            // gone from 0 to 5. Otherwise the next entry is drawn, or end of input
                            // is signalled once after the last.
                            if (frameIndex + 1 >= allFrames.size) {
                                done = true
                            } else if (drawn + 1 < allFrames.size) {
                                drawFrame(inputSurface, allFrames[++drawn], width, height)
                            } else if (!inputEnded) {
                                encoder.signalEndOfInputStream()
                                inputEnded = true
                            }

                            SdkLogger.verbose(64L, "Encoder") { "No output available yet" }
                        }
                        MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                            SdkLogger.info(64L, "Encoder") { "Output format changed" }
                            val newFormat = encoder.outputFormat
                            // addTrack needs the encoder's actual output format, which exists only
                            // from this point, and muxer.start must precede any writeSampleData.
                            trackId = muxer.addTrack(newFormat)
                            muxer.start()
                        }
                        else -> {
                            // A null buffer skips straight to the next dequeue.
                            val outputBuffer = encoder.getOutputBuffer(outputBufferId) ?: continue

                            if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0)  {
                                SdkLogger.verbose(64L, "Encoder") { "Codec config buffer" }
                                // Zero size keeps codec config data out of the written samples;
                                // the muxer takes its track format from the encoder's output
                                // format.
                                bufferInfo.size = 0 // Discard codec config buffers
                            }
                            if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_KEY_FRAME != 0) {
                                // Key frame
                                SdkLogger.verbose(64L, "Encoder") { "Key frame" }
                            }

                            if (bufferInfo.size != 0) {

                                // The first written buffer is stamped 0. Each later one adds the
                                // current entry's duration times 1000, treating duration as
                                // milliseconds, so 100 moves the next stamp to 100000 µs.
                                // frameIndex then points at the next entry.
                                if (firstFrame) {
                                    firstFrame = false
                                    presentationTimeUs = 0
                                } else {
                                    presentationTimeUs += allFrames[frameIndex].duration * 1000
                                    frameIndex++
                                }

                                // Draw the frame ahead of the next buffer
                                if (drawn + 1 < allFrames.size) {
                                    val nextAhead = ++drawn
                                    drawFrame(inputSurface, allFrames[nextAhead], width, height)
                                }


                                // Writing encoded data to the file
                                bufferInfo.presentationTimeUs = presentationTimeUs
                                SdkLogger.verbose(64L, "Encoder") {
                                    "Writing frame $frameIndex at ${bufferInfo.presentationTimeUs}us"
                                }
                                muxer.writeSampleData(trackId, outputBuffer, bufferInfo)
                            }

                            // The buffer is released whether or not its data was written; an
                            // end-of-stream flag ends the loop after the release.
                            encoder.releaseOutputBuffer(outputBufferId, false)
                            if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) done = true
                        }
                    }
                }

                SdkLogger.info(64L, "Encoder") { "Encoding finished" }
                return Result.success(Unit)
            } catch (e: Exception) {
                SdkLogger.info(64L, "Encoder") { "Encoding failed: $e" }
                return Result.failure(e)
            } finally {
                // The inner runCatching lets release run even when stop throws, as it does for a
                // muxer never started because no format change arrived. The outer one keeps a
                // release failure from replacing the Result.
                if (encoder != null) {
                    kotlin.runCatching {
                        kotlin.runCatching { encoder.stop() }
                        encoder.release()
                    }
                }

                if (muxer != null) {
                    kotlin.runCatching {
                        kotlin.runCatching { muxer.stop() }
                        muxer.release()
                    }
                }

                // The input surface is released last, after the encoder and the muxer.
                inputSurface?.release()
            }
        }

        /**
         * Decodes one stored image, rotates it when needed and paints it onto the encoder's input
         * surface, which submits it as the next input frame.
         */
        @JvmStatic
        fun drawFrame(inputSurface: Surface, frame: Frame, width: Int, height: Int) {
            // The orientation's table entry picks argument order: entry 1 passes height before
            // width and entry 2 width before height. Any other entry throws.
            var bitmap = when (OrientationMapping.table[EnumOrdinals.ordinal(frame.orientation)]) {
                1 -> ActivityRootViewFinder.decodeSampledBitmap(height, width, frame.filePath)
                2 -> ActivityRootViewFinder.decodeSampledBitmap(width, height, frame.filePath)
                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }

            val rotate = Utils.rotationOf(frame.orientation)
            // Rotates only when the angle is not a whole turn: 90 rotates, while 0 or 360 leaves
            // the bitmap as decoded. The source bitmap is recycled once the rotated copy exists.
            if (rotate % 360 != 0) {
                val matrix = Matrix().apply {
                    postRotate(rotate.toFloat())
                }
                val fb = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                bitmap.recycle()
                bitmap = fb
            }

            // The bitmap is drawn at the canvas origin without scaling, so any part beyond width
            // by height falls outside the canvas.
            val canvas: Canvas = inputSurface.lockCanvas(Rect(0, 0, width, height))
            canvas.drawBitmap(bitmap, 0f, 0f, null)

            // Unlock the canvas and post the buffer to be displayed
            inputSurface.unlockCanvasAndPost(canvas)
            // Recycled only after unlockCanvasAndPost has handed the pixels to the surface.
            bitmap.recycle()
        }

        /**
         * Returns true when any of three remote-config rules matches. Any exception, such as a
         * missing or non-array appVersionNotInList, is printed and yields false.
         */
        @JvmStatic
        fun isStoppedByConfig(context: Context, config: JSONObject): Boolean {
            try {
                // stopUntil is read as seconds and scaled to milliseconds, so 2000 becomes 2000000
                // ms compared with the current time. A non-numeric value reads as NaN, and the
                // comparison is then false.
                if (config.has("stopUntil") && System.currentTimeMillis() < (config.optDouble("stopUntil") * 1000)) {
                    return true;
                }
                // Matches when the config value is at or above the constant here. Non-numeric
                // values read as NaN and never match.
                if (config.has("sdkVersionNewerThan") && (606.0 <= config.optDouble("sdkVersionNewerThan"))) {
                    return true;
                }
                // Each listed entry is tested against the app's version name with Nc.i_2.L0, and
                // the first true result returns true.
                if (config.has("appVersionNotInList")) {
                    val allowedAppVersions = config.optJSONArray("appVersionNotInList")!!
                    val appVersionPair = AppContext.getAppVersion(context)
                    val appVersionName = appVersionPair.first as String
                    for (i in 0 until allowedAppVersions.length()) {
                        if (Nc.i_2.L0(allowedAppVersions.getString(i), appVersionName)) {
                            return true
                        }
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            return false
        }
    }
}
