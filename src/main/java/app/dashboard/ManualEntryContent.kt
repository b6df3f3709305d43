/*
 * Renders one of three fixed pieces of manual-entry UI, chosen by the variant given at
 * construction: a secondary-colored label, a bold single-line text, or an offline-mode section
 * title in the warning color. The companion holds a ready instance for each of the three.
 */
package app.dashboard

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.theme.extendedColors
import app.theme.secondaryTextColor
import app.ui.components.SectionTitle

class ManualEntryContent(private val variant: Int) {
  @Composable
  operator fun invoke(): Unit {
    // Any variant other than 0 or 1 falls through to the offline title, not only 2.
    when (variant) {
      0 -> {
          Text(
            text = "Enter manually",
            color = secondaryTextColor(),
            style = MaterialTheme.typography.labelLarge
          )
      }

      // maxLines = 1 keeps the text on a single line however narrow the space.
      1 -> {
          Text(
            text = "Save & add another",
            maxLines = 1,
            style = MaterialTheme.typography.bodyLarge.copy(
              fontWeight = FontWeight.Bold
            )
          )
      }

      else -> SectionTitle("Offline mode", "Changes will sync when your connection returns.", extendedColors().warning)
      }
  }

  companion object {
    val enterManualButton: ManualEntryContent = ManualEntryContent(0)
    val saveAndAddButton: ManualEntryContent = ManualEntryContent(1)
    val offlineModeItem: ManualEntryContent = ManualEntryContent(2)
  }
}
