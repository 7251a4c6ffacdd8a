// Stand-in for Compose foundation's PressInteraction.Press and PressInteraction.Cancel: a press, and the end of one that was cancelled.
package app.interaction

/** A press that has started. */
open class StartedInteraction

/** Ends press without a release. */
class CancelledInteraction(@JvmField val press: StartedInteraction)
