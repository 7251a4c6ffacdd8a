// Stand-in for Compose UI's SemanticsPropertyReceiver.
package l0

interface s_2
