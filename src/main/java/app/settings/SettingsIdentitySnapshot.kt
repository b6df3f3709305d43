/*
 * Holds user name, email, last sync timestamp and the four fields that also make up
 * SettingsPhotoIdentity.
 */
package app.settings

data class SettingsIdentitySnapshot(
    val userName: String,
    val userEmail: String,
    val lastSyncTimestamp: Long,
    val googleId: String?,
    val profileImageUrl: String?,
    val googleProfileImageUrl: String?,
    val profileImageSource: String?
)
