/*
 * Builds two lookup tables indexed by enum ordinal that turn Region.Op and Paint.Align constants
 * into small fixed case numbers.
 */
package app.render;

import android.graphics.Paint;
import android.graphics.Region;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$android$graphics$Region$Op;
    public static final int[] $SwitchMap$android$graphics$Paint$Align;

    static {
        // The table is sized from values(), so every constant has a slot. Constants not named
        // below keep 0: Region.Op.UNION maps to 0, while DIFFERENCE maps to 2.
        int[] regionOps = new int[Region.Op.values().length];
        try {
            // Catching NoSuchFieldError leaves the slot at 0 if the running platform lacks the
            // constant, instead of failing class initialization.
            regionOps[Region.Op.INTERSECT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            regionOps[Region.Op.DIFFERENCE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$android$graphics$Region$Op = regionOps;
        int[] paintAligns = new int[Paint.Align.values().length];
        try {
            paintAligns[Paint.Align.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            paintAligns[Paint.Align.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            paintAligns[Paint.Align.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError unused5) {
        }
        $SwitchMap$android$graphics$Paint$Align = paintAligns;
    }
}
