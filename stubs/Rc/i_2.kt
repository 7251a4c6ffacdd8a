// Stand-in for kotlinx's ChannelResult.Failed under a shrunk name.
package Rc

open class i_2
