package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PhotoCamera
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the profile photo's change badge. */
object PhotoIcons {
    fun getPhotoIcon(): ImageVector = Icons.Rounded.PhotoCamera
}
