// Stand-in for the older media player's DRM requests and failure: the same as the newer player's.
package player.drm

import media.drm.DrmCallbackException
import media.drm.LicenseRequest
import media.drm.ProvisioningRequest

class PlayerDrmException(cause: Throwable) : DrmCallbackException(cause)

class PlayerLicenseRequest(data: ByteArray, licenseServerUrl: String) : LicenseRequest(data, licenseServerUrl)

class PlayerProvisioningRequest(data: ByteArray, defaultUrl: String) : ProvisioningRequest(data, defaultUrl)
