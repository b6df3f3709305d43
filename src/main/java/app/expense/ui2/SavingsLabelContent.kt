/*
 * Small composables for the savings screens: a back-arrow icon for cancelling a selection, a
 * centered category icon, a fill-range caption and a primary-colored row prompting the user to
 * manage recurring income. Colors come from the theme helpers or from the Material color scheme.
 */
package app.expense.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.secondaryIconTint
import app.theme.secondaryTextColor
import app.theme.tertiaryIconTint

/**
 * The 6 dp padding around the 20 dp icon makes it occupy 32 dp.
 */
@Composable
fun CancelSelectionIcon() = Icon(
    imageVector = AllRoundedIcons.ArrowBack,
    contentDescription = "Cancel selection",
    modifier = Modifier.padding(6.dp).size(20.dp),
    tint = secondaryIconTint()
)

@Composable
fun FillRangeLabel() {
    Text("Fill range", modifier = Modifier.padding(vertical = 10.dp), color = secondaryTextColor(), textAlign = TextAlign.Center, style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.SemiBold))
}

/**
 * The Box has no size modifier of its own, so it wraps the 19 dp icon.
 */
@Composable
fun AllCategoriesIcon() = Box(contentAlignment = Alignment.Center) {
        Icon(imageVector = AllRoundedIcons.Category, contentDescription = "All categories", modifier = Modifier.size(19.dp), tint = tertiaryIconTint())
}

@Composable
fun RecurringIncomeLabel() = Row(modifier = Modifier.padding(horizontal = 6.dp, vertical = 6.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
    // A null description keeps this icon silent for screen readers, leaving the meaning to the
    // text beside it; both use the primary color.
    Icon(imageVector = AllRoundedIcons.Close, contentDescription = null, modifier = Modifier.size(15.dp), tint = MaterialTheme.colorScheme.primary)
    Spacer(Modifier.width(7.dp))
    Text("Manage recurring monthly income", color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelMedium.copy(fontSize = 12.sp, fontWeight = FontWeight.SemiBold))
}
