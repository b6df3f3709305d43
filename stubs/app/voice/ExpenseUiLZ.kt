// Stand-in: app.voice.voiceIcon is androidx.compose.material.icons.Icons.Rounded.Mic; app.voice.finishIcon (shown while
// listening, described "Finish") is taken as Icons.Rounded.Stop (a guess).
package app.voice

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Mic
import androidx.compose.material.icons.rounded.Stop
import androidx.compose.ui.graphics.vector.ImageVector

fun voiceIcon(): ImageVector = Icons.Rounded.Mic
fun finishIcon(): ImageVector = Icons.Rounded.Stop
