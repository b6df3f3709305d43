/*
 * Renders the lock grace period as a row of filter chips over fixed second values and reports the
 * tapped value upward. The caller owns the current value and must feed onChange's result back in
 * as seconds for the selection to move. The composable carries the JVM name LockGracePickerContent
 * so it does not clash with the overload that takes a composer and changed flags directly. That
 * overload wraps the composable and runs it in the given composer.
 */
package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** How long the app may stay in the background before the lock returns (seconds; 0 = at once). */
private val lockGraceChoices = listOf(0 to "Immediately", 30 to "30 sec", 60 to "1 min", 120 to "2 min", 300 to "5 min")

/** Picks the lock grace period; [onChange] gets the chosen number of seconds. */
@Composable
@JvmName("LockGracePickerContent")
fun LockGracePicker(seconds: Int, onChange: (Int) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp)) {
        Text("Lock after", style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Medium), color = MaterialTheme.colorScheme.onSurface)
        Text(
            "How long RAAS may stay in the background before it asks again.",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            for ((value, label) in lockGraceChoices) {
                // A chip is selected only on exact equality, so a stored value outside the list,
                // such as 45, leaves every chip unselected.
                FilterChip(selected = seconds == value, onClick = { onChange(value) }, label = { Text(label) })
            }
        }
    }
}

/** The form the decompiled settings content calls, with its composer. */
fun LockGracePicker(seconds: Int, onChange: (Int) -> Unit, composer: Composer, changed: Int) {
    // The changed argument is not passed on; the body runs with zero changed flags in the caller's
    // composer.
    val content: @Composable () -> Unit = { LockGracePicker(seconds, onChange) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}
