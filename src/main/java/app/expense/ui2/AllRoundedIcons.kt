/*
 * Gathers three rounded Material icons behind getters. ArrowBack comes from the auto-mirrored set,
 * so it flips in right-to-left layouts.
 */
package app.expense.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Category
import androidx.compose.material.icons.rounded.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** The rounded Material icons the list labels use. */
internal object AllRoundedIcons {
    val ArrowBack: ImageVector get() = Icons.AutoMirrored.Rounded.ArrowBack

    val Category: ImageVector get() = Icons.Rounded.Category

    val Close: ImageVector get() = Icons.Rounded.Close
}
