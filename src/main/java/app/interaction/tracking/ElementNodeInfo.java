/*
 * Immutable value for one step of an element path: an identity to match, plus an optional list
 * position and fragment tag that ElementPathBuilder copies onto the last node matched for that
 * step. Equality, hashing and the text form cover all three fields, and the two optional fields
 * may be null.
 */
package app.interaction.tracking;

import kotlin.jvm.internal.Intrinsics;

public final class ElementNodeInfo {
    public final String identity;
    public final Integer positionInList;
    public final String fragmentTag;

    public ElementNodeInfo(final String identity, final Integer positionInList, final String fragmentTag) {
        // identity is the only non-null field, which lets hashCode call it without a null check.
        Intrinsics.checkNotNullParameter(identity, "identity");
        this.identity = identity;
        this.positionInList = positionInList;
        this.fragmentTag = fragmentTag;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ElementNodeInfo)) {
            return false;
        }

        final ElementNodeInfo that = (ElementNodeInfo) other;
        if (!Intrinsics.areEqual(identity, that.identity)) {
            return false;
        } else if (!Intrinsics.areEqual(positionInList, that.positionInList)) {
            return false;
        } else if (!Intrinsics.areEqual(fragmentTag, that.fragmentTag)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Example: identity hash h with both optional fields null gives (h * 31 + 0) * 31 + 0 =
        // 961 * h.
        int result = identity.hashCode() * 31;
        result += (positionInList == null) ? 0 : positionInList.hashCode();
        result *= 31;
        result += (fragmentTag == null) ? 0 : fragmentTag.hashCode();

        return result;
    }

    @Override
    public final String toString() {
        final var builder = new StringBuilder("ElementNodeInfo(identity=");
        builder.append(identity);
        builder.append(", positionInList=");
        builder.append(positionInList);
        builder.append(", fragmentTag=");
        builder.append(fragmentTag);
        builder.append(')');

        return builder.toString();
    }
}
