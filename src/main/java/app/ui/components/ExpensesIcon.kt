package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ReceiptLong
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the Expenses tab (the same receipt as the History tab). */
val ExpensesIcon: ImageVector get() = Icons.AutoMirrored.Rounded.ReceiptLong
