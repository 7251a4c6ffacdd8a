// Stand-in for Compose Material's DrawerValue.
package F

enum class t_2 { Closed, Open }
