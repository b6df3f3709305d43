// Stand-in: app.trip.tripMetaIcon, the trip badge icon, is taken as androidx.compose.material.icons.Icons.Rounded.Luggage
// (a guess).
package app.trip

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Luggage
import androidx.compose.ui.graphics.vector.ImageVector

fun tripMetaIcon(): ImageVector = Icons.Rounded.Luggage
