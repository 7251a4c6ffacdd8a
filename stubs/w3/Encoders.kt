// Stand-in for Glide's Options and ResourceEncoder.
package w3

/** Options: the options of one load. */
class i_2

/** ResourceEncoder: the encode strategy and the encoding of data into a file. */
interface l_2 {
    fun k(p0: i_2): Int
    fun l(data: Any, file: java.io.File, options: i_2): Boolean
}
