// Stand-in for Glide's RequestManager under its shrunk name: c is the lifecycle it listens to.
package com.bumptech.glide;

import java.util.ArrayList;

public class k_2 {
    /** Glide's Lifecycle: n adds a listener. */
    public static class Lifecycle {
        public final ArrayList<Object> listeners = new ArrayList<>();

        public void n(Object listener) {
            listeners.add(listener);
        }
    }

    public final Lifecycle c;

    public k_2(Lifecycle c) {
        this.c = c;
    }
}
