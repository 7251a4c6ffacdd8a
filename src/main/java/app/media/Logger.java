/*
 * Static helpers that convert routes, geo points and bounding boxes to plain HashMaps, build Paint
 * styles for path overlays, encode durations, keep atomic request counters, manage coroutine
 * scopes and write level-filtered debug logs. logDebug, logInfo, logWarning and logError pass to
 * sendDebugLog, which shares the cached debugPrefs and the lazily created
 * ApplicationComponent.instance with initLogging. Because initLogging stores enableDebugLog as
 * false in the same preferences file, a later sendDebugLog reads that flag and returns before
 * writing. Failures travel as a ThrowableWrapper from wrapException to throwIfFailed, and
 * Firestore errors become reply maps through exceptionToMap for replyWithError.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import channel.ReplySink;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.internal.measurement.J1_2;
import coroutines.UndispatchedStart;
import app.di.ApplicationComponent;
import firestore.FirestoreError;
import format.StateFormatter;
import maps.MapSurface;
import navigation.RouteInstruction;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import overlay.PathOverlay;
import paints.PaintEntry;
import plugin.ErrorDetails;
import plugin.PluginError;
import plugin.ReplyTarget;
import app.core.ConfigProvider;
import app.core.ServiceLocator;
import ranges.LongSpan;
import ranges.LongStepRange;
import reporting.ErrorReporter;
import result.KeyValuePair;
import result.ThrowableWrapper;
import routing.Route;
import scope.ResumeContinuation;
import scope.ScopeContext;
import support.RuntimeHelpers;
import tiles.CustomTileSource;
import time.DurationSupport;
import time.DurationValue;
import time.TimeScale;
import app.touch.ScreenTracker;
import app.tracking.ActivityTracker;

public abstract class Logger {

  /**
   * Filled on the first sendDebugLog call that has a context, then reused so the preferences file
   * is not looked up again.
   */
  public static SharedPreferences debugPrefs;

  public static SharedState sharedState;

  public static final int[] digits = {1, 2, 3, 4, 5, 6, 7, 8, 9};

  /**
   * Any result that is not a ThrowableWrapper passes through silently; a wrapper made by
   * wrapException has its throwable rethrown unchecked via sneakyThrow.
   */
  public static final void throwIfFailed(Object result) {
    if (result instanceof ThrowableWrapper) {
      throw sneakyThrow(((ThrowableWrapper) result).throwable);
    }
  }

  public static final Bitmap decodeBitmap(byte[] bytes) {
    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    // decodeByteArray returns null for bytes it cannot decode, so undecodable input ends here with
    // an exception rather than a null bitmap.
    Intrinsics.checkNotNullExpressionValue(bitmap, "decodeByteArray(this, 0, this.size)");
    return bitmap;
  }

  // Encodes the value in nanoseconds when it fits, otherwise in milliseconds (lowest bit set)
  public static final long durationOf(int $this$toDuration, TimeScale unit) {
    Intrinsics.checkNotNullParameter(unit, "unit");
    // Units ordered at or below SECONDS skip the range check: an int count in such a unit is
    // converted straight to nanoseconds and shifted left, leaving the low bit clear.
    int order = unit.compareTo(TimeScale.SECONDS);
    long value = $this$toDuration;
    long result;
    if (order <= 0) {
      result = J1_2.r(value, unit, TimeScale.NANOSECONDS) << 1;
      int durationInit = DurationValue.classInit;
      int supportInit = DurationSupport.classInit;
    } else {
      TimeScale nanoseconds = TimeScale.NANOSECONDS;
      // For coarser units the nanosecond limit is converted into the unit to form a symmetric
      // range, and only values inside it keep the nanosecond encoding.
      long maxNsInt = J1_2.r(4611686018426999999L, nanoseconds, unit);
      long minNsInt;
      LongStepRange range = new LongSpan(minNsInt = -maxNsInt, maxNsInt);
      if (minNsInt <= value && value <= range.last) {
        result = J1_2.r(value, unit, nanoseconds) << 1;
        int durationInit = DurationValue.classInit;
        int supportInit = DurationSupport.classInit;
      } else {
        TimeScale milliseconds = TimeScale.MILLISECONDS;
        Intrinsics.checkNotNullParameter(milliseconds, "targetUnit");
        // Values outside the range are converted to milliseconds, passed through J1_2.p with the
        // ±4611686018427387903 bounds, shifted left and given a low bit of 1.
        result = (J1_2.p(milliseconds.timeUnit.convert(value, unit.timeUnit), -4611686018427387903L,
                4611686018427387903L) << 1) + 1L;
        int durationInit = DurationValue.classInit;
        int supportInit = DurationSupport.classInit;
      }
    }
    return result;
  }

  public static final GeoPoint mapToGeoPoint(HashMap map) {
    Intrinsics.checkNotNullParameter(map, "<this>");
    // Both keys must be present; a key mapped to null still fails at checkNotNull, and a
    // non-Number value throws ClassCastException at the cast.
    if (!map.keySet().contains("lat") || !map.keySet().contains("lon")) {
      throw new IllegalArgumentException("cannot map this hashMap to GeoPoint");
    }
    Object lat = map.get("lat");
    Intrinsics.checkNotNull(lat);
    double latitude = ((Number) lat).doubleValue();
    Object lon = map.get("lon");
    Intrinsics.checkNotNull(lon);
    double longitude = ((Number) lon).doubleValue();
    return new GeoPoint(latitude, longitude);
  }

  public static final HashMap boundingBoxToMap(BoundingBox $this$boundingBoxToMap) {
    Intrinsics.checkNotNullParameter($this$boundingBoxToMap, "<this>");
    HashMap map = new HashMap<>();
    map.put("north", $this$boundingBoxToMap.a);
    map.put("east", $this$boundingBoxToMap.c);
    map.put("south", $this$boundingBoxToMap.b);
    map.put("west", $this$boundingBoxToMap.d);
    return map;
  }

  public static final HashMap geoPointToMap(GeoPoint $this$geoPointToMap) {
    Intrinsics.checkNotNullParameter($this$geoPointToMap, "<this>");
    HashMap map = new HashMap<>();
    map.put("lat", $this$geoPointToMap.b);
    map.put("lon", $this$geoPointToMap.a);
    return map;
  }

  public static final HashMap routeToMap(Route route, String key, String routePointsEncoded, List instructions) {
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(routePointsEncoded, "routePointsEncoded");
    Intrinsics.checkNotNullParameter(instructions, "instructions");
    HashMap map = new HashMap<>();
    map.put("duration", route.duration);
    map.put("distance", route.distance);
    map.put("routePoints", routePointsEncoded);
    map.put("key", key);
    Object instructionMaps;
    if (!instructions.isEmpty()) {
      Iterable iterable = instructions;
      // The result list is presized to the instruction count, and each instruction becomes a map
      // with its text and a nested lat/lon map made by geoPointToMap.
      ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
      instructionMaps = list;
      for (RouteInstruction instruction : (Iterable<RouteInstruction>) iterable) {
        Intrinsics.checkNotNullParameter(instruction, "<this>");
        HashMap instructionMap = new HashMap<>();
        instructionMap.put("instruction", instruction.instruction);
        instructionMap.put("geoPoint", geoPointToMap(instruction.location));
        list.add(instructionMap);
      }
    } else {
      // An empty list stores the shared CollectionsKt.emptyList() rather than a new ArrayList.
      instructionMaps = CollectionsKt.emptyList();
    }
    map.put("instructions", instructionMaps);
    return map;
  }

  /**
   * Red comes from the first element, green from the last and blue from index 1, so [10, 20, 30]
   * gives rgb(10, 30, 20); an empty list throws from first, and a one-element list fails at
   * get(1).
   */
  public static final int colorFromList(List list) {
    return Color.rgb(((Number) CollectionsKt.first(list)).intValue(), ((Number) CollectionsKt.last(list)).intValue(),
            ((Number) list.get(1)).intValue());
  }

  /**
   * Takes whichever entry the map's iterator yields first and returns it as an immutable one-entry
   * map; an empty map throws NoSuchElementException from next().
   */
  public static final Map firstEntryMap(Map $this$firstEntryMap) {
    Intrinsics.checkNotNullParameter($this$firstEntryMap, "<this>");
    Map.Entry singleEntry = (Map.Entry) $this$firstEntryMap.entrySet().iterator().next();
    Map singleMap = Collections.singletonMap(singleEntry.getKey(), singleEntry.getValue());
    Intrinsics.checkNotNullExpressionValue(singleMap, "with(...)");
    return singleMap;
  }

  /**
   * Produces exactly three strings in a fixed order: toString, simple class name, then cause and
   * full stack trace.
   */
  public static ArrayList exceptionDetails(Throwable ex) {
    ArrayList details = new ArrayList<>(3);
    details.add(ex.toString());
    details.add(ex.getClass().getSimpleName());
    details.add("Cause: " + ex.getCause() + ", Stacktrace: " + Log.getStackTraceString(ex));
    return details;
  }

  /**
   * A context without a Job gets a fresh one, so scopes built here always have a Job for
   * cancelScope to cancel.
   */
  public static final ScopeContext wrapContext(CoroutineContext $this$wrapContext) {
    return new ScopeContext($this$wrapContext.get(Job.Key) == null
            ? $this$wrapContext.plus(JobKt.Job(null)) : $this$wrapContext);
  }

  public static int checkedDecrement(int i) {
    if (i == 0) {
      // throw null raises a NullPointerException, so zero is rejected instead of producing -1.
      throw null;
    }
    return i - 1;
  }

  public static void initLogging(Context context) {
    // Writing false here makes every later sendDebugLog stop before building a log event.
    context.getSharedPreferences("UXCamLog", Context.MODE_PRIVATE).edit().putBoolean("enableDebugLog", false).apply();
    // Creates the shared component only on first use; sendDebugLog repeats the same check, so
    // whichever runs first creates it.
    if (ApplicationComponent.instance == null) {
      ApplicationComponent.instance = new ApplicationComponent(ServiceLocator.getInstance(), ConfigProvider.getInstance());
    }
    ApplicationComponent component = ApplicationComponent.instance;
    Intrinsics.checkNotNull(component);
    LogFile logFile = component.getLogFile();
    Objects.requireNonNull(logFile);
    try {
      // A failure while closing the log file's output is printed and does not stop
      // initialization.
      RuntimeHelpers.close(logFile.output);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static final void logMessage(String message, int logLevel) {
    Intrinsics.checkNotNullParameter(message, "message");
    ScreenTracker.logMessage(2, logLevel, message);
  }

  public static void sendDebugLog(String logLevel, String tag, HashMap data) {
    try {
      Context context = ActivityTracker.getContext();
      if (context == null) {
        return;
      }
      // Lazy cache; the default of true applies only when the key was never written.
      if (debugPrefs == null) {
        debugPrefs = context.getSharedPreferences("UXCamLog", Context.MODE_PRIVATE);
      }
      final boolean isDebugEnabled = debugPrefs.getBoolean("enableDebugLog", true);
      if (!isDebugEnabled) {
        return;
      }
      // The event is built before the component is looked up, and its toString form is appended as
      // one line to the log file.
      final LogEvent logEvent = new LogEventBuilder(context).build(tag, logLevel, data);
      if (ApplicationComponent.instance == null) {
        ApplicationComponent.instance = new ApplicationComponent(ServiceLocator.getInstance(), ConfigProvider.getInstance());
      }
      ApplicationComponent component = ApplicationComponent.instance;
      Intrinsics.checkNotNull(component);
      component.getLogFile().writeLine(logEvent.toString());
    } catch (ArrayIndexOutOfBoundsException | ConcurrentModificationException | OutOfMemoryError e) {
      String errorMessage = e.getMessage();
    }
  }

  public static void logDebug(String tag, HashMap strings) {
    // Levels are not cumulative: 4 lets DEBUG, INFO, WARNING and ERROR through, while 3, 2 and 1
    // each admit only INFO, WARNING or ERROR respectively.
    if (SdkConfig.logLevel == 4) {
      sendDebugLog("DEBUG", tag, strings);
    }
  }

  /**
   * Lock-free add that retries until the compare-and-set wins and returns the value seen before
   * the add; e.g. requested 5 and n 3 stores 8 and returns 5.
   */
  public static long requestMore(AtomicLong requested, long n) {
    long initialValue;
    do {
      initialValue = requested.get();
      // Long.MAX_VALUE means unbounded, so it is left as is and returned at once.
      if (initialValue == Long.MAX_VALUE) {
        return Long.MAX_VALUE;
      }
    } while (!requested.compareAndSet(initialValue, saturatedAdd(initialValue, n)));
    return initialValue;
  }

  public static long saturatedAdd(long a, long b) {
    // Overflow wraps to a negative sum, which is replaced by Long.MAX_VALUE; e.g. Long.MAX_VALUE -
    // 1 plus 5 yields Long.MAX_VALUE.
    long sum = a + b;
    return sum < 0L ? Long.MAX_VALUE : sum;
  }

  public static void logInfo(String tag, HashMap strings) {
    if (SdkConfig.logLevel == 3 ||
        SdkConfig.logLevel == 4) {
      sendDebugLog("INFO", tag, strings);
    }
  }

  public static void logError(String tag, HashMap strings) {
    if (SdkConfig.logLevel == 1 ||
        SdkConfig.logLevel == 4) {
      sendDebugLog("ERROR", tag, strings);
    }
  }

  public static void cancelScope(CoroutineScope $this$cancelScope) {
    // A scope whose context holds no Job cannot be cancelled, so it is rejected with an
    // IllegalStateException naming the scope.
    Job job = $this$cancelScope.getCoroutineContext().get(Job.Key);
    if (job == null) {
      throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + $this$cancelScope).toString());
    }
    job.cancel(null);
  }

  public static void checkProvidedNotNull(Object object) {
    if (object == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
  }

  public static final Object awaitWithContext(Function2 block, Continuation continuation) {
    // The new continuation wraps the caller's continuation and reuses its context, and the block
    // starts undispatched on the current thread.
    ResumeContinuation scopeContinuation = new ResumeContinuation(continuation, continuation.getContext());
    Object result = UndispatchedStart.startUndispatched(scopeContinuation, scopeContinuation, block);
    // The suspended marker is returned unchanged so the caller suspends too; debug probes are
    // notified only in that case.
    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      kotlin.coroutines.jvm.internal.DebugProbesKt.probeCoroutineSuspended(continuation);
    }
    return result;
  }

  public static HashMap exceptionToMap(Exception e) {
    HashMap map = new HashMap<>();
    // A null exception gives an empty map rather than an error.
    if (e == null) {
      return map;
    }
    ErrorDetails firebaseError;
    if (e instanceof FirestoreError) {
      firebaseError = new ErrorDetails((FirestoreError) e, e.getCause());
    } else if (e.getCause() != null && e.getCause() instanceof FirestoreError) {
      firebaseError = new ErrorDetails((FirestoreError) e.getCause(),
              e.getCause().getCause() != null ? e.getCause().getCause() : e.getCause());
    } else {
      firebaseError = null;
    }
    if (firebaseError != null) {
      map.put("code", firebaseError.code);
      map.put("message", firebaseError.message);
    }
    // Only a Firestore code of unknown is logged, together with the full exception, under the
    // FLTFirebaseFirestore tag.
    if (map.containsKey("code")) {
      String code = (String) map.get("code");
      Objects.requireNonNull(code);
      if (code.equals("unknown")) {
        Log.e("FLTFirebaseFirestore", "An unknown error occurred", e);
      }
    }
    return map;
  }

  public static final ThrowableWrapper wrapException(Throwable exception) {
    Intrinsics.checkNotNullParameter(exception, "exception");
    return new ThrowableWrapper(exception);
  }

  public static final Paint createPaint(int color, float strokeWidth, Paint.Style style, DashPathEffect dashPathEffect) {
    Intrinsics.checkNotNullParameter(style, "style");
    Paint paint = new Paint();
    // Round caps and joins plus anti-aliasing give smooth line ends; without a dash effect the
    // path is drawn solid.
    paint.setAntiAlias(true);
    paint.setStrokeWidth(strokeWidth);
    paint.setStyle(style);
    paint.setColor(color);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStrokeJoin(Paint.Join.ROUND);
    paint.setAntiAlias(true);

    if (dashPathEffect != null) {
      paint.setPathEffect(dashPathEffect);
    }

    return paint;
  }

  public static void logWarning(String tag, HashMap strings) {
    if (SdkConfig.logLevel == 2 ||
        SdkConfig.logLevel == 4) {
      sendDebugLog("WARNING", tag, strings);
    }
  }

  public static final boolean geoPointEquals(GeoPoint $this$equals, GeoPoint other) {
    Intrinsics.checkNotNullParameter(other, "other");
    // Both coordinates must match exactly as doubles, with no tolerance.
    return $this$equals.b == other.b && $this$equals.a == other.a;
  }

  public static final boolean isScopeActive(CoroutineScope $this$isActive) {
    Job job = $this$isActive.getCoroutineContext().get(Job.Key);
    // A scope without a Job counts as active, unlike cancelScope, which rejects such a scope.
    return job != null ? job.isActive() : true;
  }

  // Initial hash map capacity that holds the expected number of entries without rehashing
  public static int mapCapacity(int expectedSize) {
    // Negative sizes are returned unchanged; sizes 0 to 2 get one extra slot; e.g. 6 becomes
    // (int)(6 / 0.75 + 1) = 9; sizes of 1073741824 or more become Integer.MAX_VALUE.
    if (expectedSize >= 0) {
      if (expectedSize < 3) {
        expectedSize++;
      } else if (expectedSize < 1073741824) {
        expectedSize = (int) (expectedSize / 0.75F + 1.0F);
      } else {
        expectedSize = Integer.MAX_VALUE;
      }
    }
    return expectedSize;
  }

  public static void decrementRequested(AtomicLong requested, long n) {
    long p, u;
    do {
      p = requested.get();
      // An unbounded counter is never decremented.
      if (p == Long.MAX_VALUE) {
        return;
      }
      u = p - n;
      // Over-consumption is reported, then the counter is set to 0 instead of going negative; e.g.
      // p 2 and n 5 gives u -3, which is reported and stored as 0.
      if (u >= 0L) continue;
      ErrorReporter.report(new IllegalStateException(StateFormatter.format("More produced than requested: ", u)));
      u = 0L;
    } while (!requested.compareAndSet(p, u));
  }

  public static final String readAll(BufferedReader $this$readAll) throws IOException {
    StringWriter buffer = new StringWriter();
    char[] chars = new char[8192];

    int read;
    // Reads 8192-char chunks until read returns -1; the reader is left open for the caller.
    while ((read = $this$readAll.read(chars)) >= 0) {
      buffer.write(chars, 0, read);
    }

    String text = buffer.toString();
    Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
    return text;
  }

  public static int roundToInt(float value) {
    // NaN has no integer form, so it is rejected; other values use Math.round, which rounds halves
    // up, so 2.5 gives 3 and -2.5 gives -2.
    if (Float.isNaN(value)) {
      throw new IllegalArgumentException("Cannot round NaN value.");
    }
    return Math.round(value);
  }

  /**
   * The error map from exceptionToMap is sent as the details of an error tagged
   * firebase_firestore; the target must also be a ReplySink or the cast throws ClassCastException.
   */
  public static void replyWithError(ReplyTarget replyWithError, Exception error) {
    HashMap errorDetails = exceptionToMap(error);
    PluginError pluginError = new PluginError("firebase_firestore", error.getMessage(), errorDetails);
    ((ReplySink) replyWithError).reply(pluginError);
  }

  public static final void setCustomTileSource(MapSurface setCustomTileSource, String name, int minZoomLevel, int maxZoomLevel,
      int tileSizePixels, String tileExtensionFile, String[] baseURLs, KeyValuePair keyValue) {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(tileExtensionFile, "tileExtensionFile");
    Intrinsics.checkNotNullParameter(baseURLs, "baseURLs");
    // The tile source is built from the arguments and installed on the map surface.
    setCustomTileSource.setTileSource(new CustomTileSource(name, minZoomLevel, maxZoomLevel, tileSizePixels,
            tileExtensionFile, baseURLs, keyValue));
  }

  public static final void applyLineStyle(PathOverlay overlay, int color, float width, Integer borderColor,
      float borderWidth, boolean dashed) {
    overlay.needsRecompute = true;
    // The overlay's own paint gets the main width, style, color and round caps; border and fill
    // paints are separate objects added to the overlay's list.
    Paint paint = overlay.paint;
    paint.setStrokeWidth(width);
    overlay.needsRecompute = true;
    paint.setStyle(Paint.Style.FILL_AND_STROKE);
    overlay.needsRecompute = true;
    paint.setColor(color);
    overlay.needsRecompute = true;
    paint.setStrokeCap(Paint.Cap.ROUND);
    DashPathEffect noEffect = null;
    DashPathEffect dashEffect;
    if (dashed) {
      // Dashed lines use 10-pixel dashes separated by 20-pixel gaps, starting at phase 0.
      Float[] intervals = {10.0F, 20.0F};
      float[] dashIntervals = new float[2];
      for (int index = 0; index < 2; index++) {
        dashIntervals[index] = intervals[index];
      }
      dashEffect = new DashPathEffect(dashIntervals, 0.0F);
    } else {
      dashEffect = null;
    }
    // A border is added only for a positive borderWidth; its stroke is borderWidth plus width, so
    // width 4 with border 2 gives 6, and a missing borderColor falls back to black.
    if (borderWidth > 0.0F) {
      Paint borderPaint = createPaint(borderColor != null ? borderColor.intValue() : Color.BLACK, borderWidth + width,
              Paint.Style.FILL_AND_STROKE, dashed ? dashEffect : null);
      Paint fillPaint = createPaint(color, width, Paint.Style.FILL, dashed ? dashEffect : noEffect);
      overlay.needsRecompute = false;
      ArrayList paintLists = overlay.paintLists;
      // The border paint is appended before the fill paint, so the list holds them in that order.
      paintLists.add(new PaintEntry(borderPaint));
      overlay.needsRecompute = false;
      paintLists.add(new PaintEntry(fillPaint));
    }
  }

  // Throws any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
