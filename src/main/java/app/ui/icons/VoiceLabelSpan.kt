/*
 * Supplies the Tell sheet's title icon through one object method, which returns the rounded
 * Material microphone on every call.
 */
package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Mic
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon beside the Tell sheet's title; which glyph can't be told: the rounded microphone, for a spoken command. */
object VoiceLabelSpan {
    fun addSpan(): ImageVector = Icons.Rounded.Mic
}
