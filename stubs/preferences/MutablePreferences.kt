// Stand-in: preferences.MutablePreferences is androidx.datastore.preferences.core.MutablePreferences; MutablePreferences(startFrozen) hands on to emptyPreferences() (frozen) or mutablePreferencesOf().
package preferences

import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.mutablePreferencesOf

typealias MutablePreferences = androidx.datastore.preferences.core.MutablePreferences

/** The library's internal MutablePreferences(startFrozen = ...) constructor. */
fun MutablePreferences(startFrozen: Boolean): MutablePreferences =
    if (startFrozen) emptyPreferences() as MutablePreferences else mutablePreferencesOf()
