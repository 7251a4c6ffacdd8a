// Stand-in for the media player's DRM scheme ids.
package media.constants

import java.util.UUID

object SchemeIds {
    @JvmField val PLAYREADY_UUID: UUID = UUID.fromString("9a04f079-9840-4286-ab92-e65be0885f95")
    @JvmField val CLEARKEY_UUID: UUID = UUID.fromString("e2719d58-a985-b3c9-781a-b030af78d30e")
}
