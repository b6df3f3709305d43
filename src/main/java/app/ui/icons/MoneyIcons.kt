package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.TrendingUp
import androidx.compose.material.icons.rounded.Savings
import androidx.compose.material.icons.rounded.WorkspacePremium
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the Income tab (as on the History screen's Income tab). */
val IncomeIcon: ImageVector get() = Icons.AutoMirrored.Rounded.TrendingUp

/** The icon of the Savings tab. */
val SavingsIcon: ImageVector get() = Icons.Rounded.Savings

/** The Plus plan's icon on the subscription card. */
val PremiumIcon: ImageVector get() = Icons.Rounded.WorkspacePremium
