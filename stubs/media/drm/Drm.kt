// Stand-in for the media player's DRM key and provisioning requests and the callback's failure: hold what they are given.
package media.drm

open class DrmCallbackException(cause: Throwable) : Exception(cause)

open class LicenseRequest(@JvmField val data: ByteArray, @JvmField val licenseServerUrl: String)

open class ProvisioningRequest(@JvmField val data: ByteArray, @JvmField val defaultUrl: String)
