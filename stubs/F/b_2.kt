// Stand-in for a Compose Material restart lambda: calls its content with the value, the composer and the flags.
package F

class b_2(
    @JvmField val value: A.A_2,
    @JvmField val content: (Any?, Any?, Any?) -> Any?,
    @JvmField val groupKey: Int,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = content.invoke(value, composer, changed)
}
