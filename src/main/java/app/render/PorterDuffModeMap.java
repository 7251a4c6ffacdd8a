/*
 * Filled once at class load, the array assigns the eighteen listed modes case numbers 1 to 18 in
 * the order they appear below, and every other slot stays 0.
 */
package app.render;

import android.graphics.PorterDuff;

// Switch table from PorterDuff.Mode ordinals to case numbers
public abstract class PorterDuffModeMap {
    public static final int[] $SwitchMap$android$graphics$PorterDuff$Mode;

    static {
        // Sized by the running platform's mode count, so any mode not listed below keeps 0.
        int[] map = new int[PorterDuff.Mode.values().length];
        try {
            // Each assignment has its own try, so a mode absent at run time leaves only its own
            // slot at 0 instead of aborting class setup.
            map[PorterDuff.Mode.CLEAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PorterDuff.Mode.SRC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PorterDuff.Mode.DST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PorterDuff.Mode.SRC_OVER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[PorterDuff.Mode.DST_OVER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[PorterDuff.Mode.SRC_IN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[PorterDuff.Mode.DST_IN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[PorterDuff.Mode.SRC_OUT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[PorterDuff.Mode.DST_OUT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[PorterDuff.Mode.SRC_ATOP.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[PorterDuff.Mode.DST_ATOP.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[PorterDuff.Mode.XOR.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[PorterDuff.Mode.DARKEN.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[PorterDuff.Mode.LIGHTEN.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[PorterDuff.Mode.MULTIPLY.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            map[PorterDuff.Mode.SCREEN.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            map[PorterDuff.Mode.ADD.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            map[PorterDuff.Mode.OVERLAY.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        // Published only after every slot has been attempted.
        $SwitchMap$android$graphics$PorterDuff$Mode = map;
    }
}
