/*
 * Supplies the rounded Material icons used for voice entry: a check mark, a microphone and a
 * sound-wave glyph for smart voice.
 */
package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.GraphicEq
import androidx.compose.material.icons.rounded.Mic
import androidx.compose.ui.graphics.vector.ImageVector

object MicIcons {

    fun checkmark(): ImageVector = Icons.Rounded.Check

    fun mic(): ImageVector = Icons.Rounded.Mic

    fun smartVoice(): ImageVector = Icons.Rounded.GraphicEq
}
