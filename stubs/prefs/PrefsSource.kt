// Stand-in for Play services measurement's preferences owner: holds the preferences it is given.
package prefs

import android.content.SharedPreferences

class PrefsSource(private val preferences: SharedPreferences) {
    fun getPreferences() = preferences
}
