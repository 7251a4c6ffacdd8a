// Stand-in for Play services' binder proxy: writes calls into parcels and sends them one way to the remote binder.
package remote.binder

import android.os.IBinder
import android.os.Parcel

open class BinderProxy(val remote: IBinder) {
    fun obtainParcel(): Parcel = Parcel.obtain()

    fun transact(parcel: Parcel, code: Int) {
        try {
            remote.transact(code, parcel, null, IBinder.FLAG_ONEWAY)
        } finally {
            parcel.recycle()
        }
    }
}
