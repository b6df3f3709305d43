/*
 * One Plus feature entry: an icon with a title and subtitle.
 */
package app.ui.paywall

import androidx.compose.ui.graphics.vector.ImageVector

data class PlusFeature(
    val icon: ImageVector,
    val title: String,
    val subtitle: String,
)
