// Stand-in for Compose runtime's Composer, the interface composables are called with.
package H

interface m_2
