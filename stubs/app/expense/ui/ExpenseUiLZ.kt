// Stand-in: app.expense.ui.buildAutoAwesomeIcon is androidx.compose.material.icons.Icons.Rounded.AutoAwesome.
package app.expense.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AutoAwesome
import androidx.compose.ui.graphics.vector.ImageVector

fun buildAutoAwesomeIcon(): ImageVector = Icons.Rounded.AutoAwesome
