// Stand-in for Play services' fused location client and its binder calls: holds what it is given; registrations write their kind.
package location

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import collection.SimpleMap
import remote.api.ListenerSlot
import remote.binder.BinderProxy
import remote.client.ApiClient
import remote.common.ApiFeature
import tasks.ResultSource

class LocationApi

open class ClientOptions

class LocationClient(private val service: Any?, private val features: Array<ApiFeature>?) : ApiClient() {
    @JvmField
    val callbacks = SimpleMap()

    fun getAvailableFeatures() = features
    fun getService() = service
}

class LocationService(remote: IBinder) : BinderProxy(remote)

/** What holds the listener slot of a registered callback. */
interface SlotOwner {
    fun getListenerSlot(): ListenerSlot
}

class CallbackWrapper(@JvmField val registration: SlotOwner)

class BooleanResultBinder(val result: ResultSource, val value: Boolean) : Binder()

class StatusBinder(val result: ResultSource) : Binder()

abstract class Registration(val type: Int) : Parcelable {
    override fun describeContents() = 0
    /**
     * Only the type goes into the parcel here, unlike Play services' registration parcels, which
     * also write their request, callback, pending intent and tag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(type)
}

class CallbackRegistration(type: Int, val request: Any?, val callback: CallbackWrapper?, val pendingIntent: Any?, val tag: String?) :
    Registration(type)

class UpdateRegistration(
    type: Int, val request: Any?, val listener: Any?, val callback: CallbackWrapper?, val pendingIntent: Any?,
    val status: StatusBinder?, val tag: Any?
) : Registration(type)

object Parcels {
    @JvmStatic
    fun writeParcelable(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }
}
