package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Savings
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the sinking (future) funds card. */
val sinkingFundsIcon: ImageVector get() = Icons.Rounded.Savings
