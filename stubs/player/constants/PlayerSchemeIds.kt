// Stand-in for the older media player's DRM scheme ids: the same ids.
package player.constants

import media.constants.SchemeIds

object PlayerSchemeIds {
    @JvmField val PLAYREADY_UUID = SchemeIds.PLAYREADY_UUID
    @JvmField val CLEARKEY_UUID = SchemeIds.CLEARKEY_UUID
}
