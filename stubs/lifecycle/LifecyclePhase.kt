// Stand-in for Flutter's app lifecycle states, in the order the lifecycle channel switches on.
package lifecycle

enum class LifecyclePhase { DETACHED, RESUMED, INACTIVE, HIDDEN, PAUSED }
