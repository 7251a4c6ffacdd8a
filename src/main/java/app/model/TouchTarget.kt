package app.model

import android.graphics.Rect

/** A touched view as the session reports it: its activity, bounds on screen, identifier and class. */
data class TouchTarget(
    @JvmField val activityName: String,
    @JvmField val rect: Rect,
    @JvmField val identifier: String?,
    @JvmField val className: String
)
