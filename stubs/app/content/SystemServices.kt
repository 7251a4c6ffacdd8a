// Stand-in for AndroidX core's ContextCompat.getSystemService.
package app.content

import android.content.Context

/** Hands on to Context.getSystemService(Class). */
object SystemServices {
    @JvmStatic
    fun <T : Any> get(context: Context, serviceClass: Class<T>): T = context.getSystemService(serviceClass)!!
}
