/*
 * Groups the four identity values read from user preferences into one record.
 */
package profile

data class ProfileIdentity(
    val name: String,
    val email: String,
    val profileImageUrl: String?,
    val profileImageSource: String?,
)
