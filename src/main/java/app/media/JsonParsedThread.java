/*
 * Value pair of a JSONArray of threads and a top-of-stack string. equals compares the two fields
 * one by one, and hashCode and toString combine them.
 */
package app.media;

import app.strings.StateFormatter;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;

public final class JsonParsedThread {
    public final JSONArray threads;
    public final String topOfStack;

    public JsonParsedThread(JSONArray jSONArray, String str) {
        this.threads = jSONArray;
        this.topOfStack = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JsonParsedThread)) {
            return false;
        }
        JsonParsedThread jsonParsedThread = (JsonParsedThread) obj;
        // Intrinsics.areEqual accepts nulls, so two instances with null fields compare equal.
        if (!Intrinsics.areEqual(this.threads, jsonParsedThread.threads)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topOfStack, jsonParsedThread.topOfStack)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this dereferences both fields, so a null field throws
        // NullPointerException. Otherwise the result is 31 times the array hash plus the string
        // hash.
        return (31 * this.threads.hashCode()) + this.topOfStack.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("JsonParsedThread(threads=");
        sb.append(this.threads);
        sb.append(", topOfStack=");
        return StateFormatter.finish(sb, this.topOfStack, ')');
    }
}
