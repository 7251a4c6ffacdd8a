// Stand-in for Compose UI's LayoutCoordinates: z is whether attached, D the packed size.
package g0

interface h_2 {
    fun z(): Boolean
    fun D(): Long
}
