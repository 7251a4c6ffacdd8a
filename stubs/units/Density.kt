// Stand-in for Compose UI's density: pixels per dp and the font scale.
package units

interface Density {
    val density: Float
    val fontScale: Float
}
