package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.view.WindowManager;

import app.core.ConfigProvider;
import app.core.ServiceLocator;
import app.di.ApplicationComponent;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;
import ranges.SteppedRange;

/**
 * Static helpers of the SDK that the shrinker gathered into one class.
 */
public final class J1_2 {
    private J1_2() {
    }

    /** The shared component, built on first use from the two locators. */
    public static ApplicationComponent a() {
        if (ApplicationComponent.instance == null) {
            ApplicationComponent.instance = new ApplicationComponent(ServiceLocator.getInstance(), ConfigProvider.getInstance());
        }
        return ApplicationComponent.instance;
    }

    /** The log tag numbered index; the tags' text is not in the code, so the number is the tag. */
    public static String b(int index) {
        return String.valueOf(index);
    }

    /** Throws IllegalArgumentException when the condition fails. */
    public static void h(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** value held within min..max. */
    public static long p(long value, long min, long max) {
        return value < min ? min : Math.min(value, max);
    }

    /** The window manager of the context. */
    public static WindowManager D(final Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /** The ints from start up to end, end left out. */
    public static IntProgression d0(int start, int end) {
        return RangesKt.until(start, end);
    }

    /** The range taken every step values. */
    public static SteppedRange c0(IntProgression range, int step) {
        return new SteppedRange(RangesKt.step(range, step));
    }

    /** Kotlin's convertDurationUnit: value in sourceUnit expressed in targetUnit. */
    public static long r(long value, time.TimeScale sourceUnit, time.TimeScale targetUnit) {
        return targetUnit.timeUnit.convert(value, sourceUnit.timeUnit);
    }
}
