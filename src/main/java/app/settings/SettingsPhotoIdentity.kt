/*
 * Groups the nullable Google id and three nullable profile image fields.
 */
package app.settings

data class SettingsPhotoIdentity(
    val googleId: String?,
    val profileImageUrl: String?,
    val googleProfileImageUrl: String?,
    val profileImageSource: String?
)
