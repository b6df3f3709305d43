package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.ui.graphics.vector.ImageVector

/** The arrow beside a period label that opens the period menu. */
fun changePeriodIcon(): ImageVector = Icons.Rounded.KeyboardArrowDown
