// Stand-in for a Flutter plugin holding its FlutterPluginBinding: binding.context is the application context.
package app.plugin

import android.content.Context

class PluginHost(context: Context) {
    class Binding(@JvmField val context: Context)

    @JvmField val binding = Binding(context)
}
