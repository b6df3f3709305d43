/*
 * Wraps a group of edit fields in a rounded surface with a one-dp border in the theme's card
 * colours. The caller's content is laid out as a column with 12 dp inner padding and 8 dp between
 * children.
 */
package app.expense.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.cardBackgroundColor
import app.theme.cardBorderColor

/** A bordered card around one group of a draft's edit fields. */
@Composable
fun EditSectionCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(14.dp),
        color = cardBackgroundColor(),
        border = BorderStroke(1.dp, cardBorderColor()),
    ) {
        // Handing content straight to Column runs the caller's lambda in ColumnScope, so the
        // fields inside can use weight and align.
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp), content = content)
    }
}
