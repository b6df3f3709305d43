/*
 * Groups a user's name, email and last sync timestamp together.
 */
package app.settings

internal data class SettingsBasicIdentity(
    val userName: String,
    val userEmail: String,
    val lastSyncTimestamp: Long
)
