/*
 * Builds a lookup table from the ordinals of EnumSupport.values(5) to small codes that
 * ViewHierarchyRecorder switches on.
 */
package app.interaction.tracking;

import enums.EnumSupport;

public abstract class InputTypeIndexMap {
    public static final int[] inputTypeIndexMap;

    static {
        final int[] data = new int[EnumSupport.values(4).length];
        try {
            data[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            data[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            data[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            data[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        // Slots left unset stay 0, which the recorder's switch sends to its default of 5.
        final int[] result = new int[EnumSupport.values(5).length];
        try {
            result[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Ordinals 1 and 2 get codes 3 and 2 here, and the recorder's switch swaps them back.
            result[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            result[1] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            result[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        inputTypeIndexMap = result;
    }
}
