// Stand-in for a Flutter plugin's wrapper of the application context.
package app.context

import android.content.Context

class ContextAdapter(@JvmField val context: Context)
