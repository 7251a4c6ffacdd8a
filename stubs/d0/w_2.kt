// Stand-in for Compose UI's PointerInputScope.
package d0

interface w_2
