/*
 * Value describing a tracked screen: its name, whether the user tagged it and who tagged it, with
 * the tag type always 1. equals and hashCode use all four fields, and toString prints them with a
 * fixed isFragment=false.
 */
package app.media;

import enumcheck.UnboxedEnumCheck;
import format.StateFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenInfo {
    /**
     * name is mutable and feeds equals and hashCode, so changing it after the object is placed in
     * a hash-based collection makes it unfindable there.
     */
    public String name;
    public final boolean isUserTagged;
    public final int screenTagType;
    public final String tagger;

    public ScreenInfo() {
        this(null, 31, false, null);
    }

    /**
     * Bits in mask replace arguments with defaults: 1 sets name to "", 2 sets isUserTagged to
     * false, 16 sets tagger to "". The no-argument constructor passes 31, so all three defaults
     * apply.
     */
    public ScreenInfo(String name, int mask, boolean isUserTagged, String tagger) {
        if ((mask & 1) != 0) {
            name = "";
        }
        if ((mask & 2) != 0) {
            isUserTagged = false;
        }
        if ((mask & 16) != 0) {
            tagger = "";
        }
        Intrinsics.checkNotNullParameter(name, "name");
        UnboxedEnumCheck.checkNotNullParameter("screenTagType", 1);
        Intrinsics.checkNotNullParameter(tagger, "tagger");
        this.name = name;
        this.isUserTagged = isUserTagged;
        this.screenTagType = 1;
        this.tagger = tagger;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ScreenInfo)) {
            return false;
        } else {
            ScreenInfo that = (ScreenInfo) other;
            if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else if (this.isUserTagged != that.isUserTagged) {
                return false;
            } else if (this.screenTagType != that.screenTagType) {
                return false;
            } else if (!Intrinsics.areEqual(this.tagger, that.tagger)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // 961 is 31 squared. Example: with an empty name and isUserTagged false the inner term is
        // 0, giving enumHash * 961 + tagger.hashCode().
        return ((hashing.HashUtils.enumHash(this.screenTagType) + (this.name.hashCode() * 31
                + (this.isUserTagged ? 1 : 0)) * 31) * 961) + this.tagger.hashCode();
    }

    @Override
    public final String toString() {
        return StateFormatter.closeWith(new StringBuilder("Screen(name=").append(this.name).append(", isUserTagged=")
                .append(this.isUserTagged).append(", screenTagType=")
                .append(enums.TagTypes.nameOf(this.screenTagType))
                .append(", isFragment=false, tagger="), this.tagger, ')');
    }
}
