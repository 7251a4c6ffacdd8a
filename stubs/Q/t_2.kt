// Stand-in for Compose runtime's MutableState: a value that can be read and written.
package Q

interface t_2 : H.U0_2 {
    override var value: Any?
}
