// Stand-in for Compose runtime's State: a value that can be read.
package H

interface U0_2 {
    val value: Any?
}
