// Stand-in for Compose foundation's PressGestureScope over a pointer-input scope.
package y

class j_2(@JvmField val scope: d0.w_2)
