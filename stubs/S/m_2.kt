// Stand-in for Compose UI's DrawModifierNode.
package S

interface m_2
