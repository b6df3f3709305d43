/*
 * Draws the income prompt in one of two forms chosen by kind. One is a padded card with a title,
 * an explanation and a full-width primary button. The other is a bare TextButton whose label comes
 * from textButtonLabel. Both forms call the same onClick.
 */
package app.expense.ui2

import app.theme.labelColor
import app.theme.bodyTextColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Income prompt: [kind] 0 is the full setup card, any other value a plain text button. */
internal class IncomeSetupContent(
  private val onClick: () -> Unit,
  private val kind: Int
) {
  @Composable
  operator fun invoke() {
    // Any kind other than 0, negative values included, falls through to the plain text button.
    when (kind) {
      0 -> {
        // The card stacks its content from the top and aligns it to the start edge, inside 15 dp
        // of padding on every side.
        Column(
          Modifier.padding(15.dp),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
        ) {
          Text(
            "Set your monthly income",
            color = labelColor(),
            style = MaterialTheme.typography.titleSmall.copy(
              fontSize = 14.sp,
              fontWeight = FontWeight.SemiBold
            )
          )
          // The spacers set the vertical rhythm: 4 dp between title and body, 12 dp between body
          // and button.
          Spacer(Modifier.height(4.dp))
          Text(
            "Tell Tallyo your usual monthly income once. We'll count it automatically each month and you'll see exactly how much you saved \u2014 no manual entries.",
            color = bodyTextColor(),
            style = MaterialTheme.typography.bodySmall.copy(
              fontSize = 12.sp,
              lineHeight = 17.sp
            )
          )
          Spacer(Modifier.height(12.dp))
          // fillMaxWidth stretches the button across the card's inner width, which is the full
          // width minus 15 dp on each side.
          PrimaryButton("Set monthly income", onClick, Modifier.fillMaxWidth())
        }
      }
      else -> TextButton(onClick = this.onClick, content = textButtonLabel)
    }
  }
}
