/*
 * Supplies the rounded Material check mark as a vector icon.
 */
package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.ui.graphics.vector.ImageVector

fun CheckIcon(): ImageVector = Icons.Rounded.Check
