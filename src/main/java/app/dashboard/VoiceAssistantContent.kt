/*
 * Renders small pieces of the voice-assistant and budget-entry UI, one per variant fixed at
 * construction. Variants 0 and 1 draw an icon-plus-text row in the primary color. Variants 2 to 4
 * draw single icons from drawable resources or MicIcons, 5 and 6 draw plain texts, and any other
 * value draws the currency symbol. The companion exposes one named instance for each variant from
 * 0 through 7.
 */
package app.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.MicIcons
import app.zendavel.Money
import app.theme.accentColor
import app.theme.iconTintColor
import app.theme.secondaryTextColor
import androidx.compose.ui.res.painterResource

class VoiceAssistantContent(private val variant: Int) {
  @Composable
  operator fun invoke(): Unit {
    // Any variant outside 0 to 6 reaches the else branch, so values above 7 also show the currency
    // label.
    when (variant) {
      0 -> {
      Row(
        modifier = Modifier.padding(horizontal = 9.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
      )
{
          // A null contentDescription marks the icon as decorative, leaving the adjacent text to
          // describe the row for accessibility.
          Icon(
            imageVector = MicIcons.smartVoice(),
            contentDescription = null,
            modifier = Modifier.size(13.dp),
            tint = MaterialTheme.colorScheme.primary
          )
          Text(
            text = "Smart Voice",
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodyLarge
          )
        }
      }

      1 -> {
      // Uses slightly larger padding, spacing and icon size than the variant 0 row, and maxLines =
      // 1 stops the text from wrapping.
      Row(
        modifier = Modifier.padding(horizontal = 9.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
      )
{
          Icon(
            imageVector = MicIcons.checkmark(),
            contentDescription = null,
            modifier = Modifier.size(15.dp),
            tint = MaterialTheme.colorScheme.primary
          )
          Text(
            text = "Voice complete",
            color = MaterialTheme.colorScheme.primary,
            maxLines = 1,
            style = MaterialTheme.typography.bodyLarge
          )
        }
      }

      2 -> {
      // Unlike the other icons, this one has a contentDescription, so accessibility services
      // announce it as Close.
      Icon(
        painter = painterResource(
        id = 2131230865),
        contentDescription = "Close",
        modifier = Modifier.size(20.dp),
        tint = secondaryTextColor()
      )
      }

      3 -> {
      // The 84dp box centers a 36dp icon, giving it more room than the drawn icon occupies.
      Box(modifier = Modifier.size(84.dp), contentAlignment = Alignment.Center)
{
          Icon(
            painter = painterResource(
              id = 2131230864),
            contentDescription = null,
            modifier = Modifier.size(36.dp),
            tint = accentColor()
          )
        }
      }

      4 -> {
      // Follows the same pattern with a 62dp box around a 29dp icon, tinted with iconTintColor
      // instead of the accent color.
      Box(modifier = Modifier.size(62.dp), contentAlignment = Alignment.Center)
{
          Icon(
            imageVector = MicIcons.mic(),
            contentDescription = null,
            modifier = Modifier.size(29.dp),
            tint = iconTintColor()
          )
        }
      }

      5 -> Text(text = "Monthly budget")
      // This is a fixed sample string and is not formatted from any currency setting.
      6 -> Text(text = "e.g. 60,000")
      else -> {
      // The trailing space separates the symbol from whatever is placed after it.
      Text(
        text = Money.symbol + " ",
        color = secondaryTextColor()
      )
      }
    }
  }

  companion object {
    val smartVoiceHeader: VoiceAssistantContent = VoiceAssistantContent(0)
    val voiceCompleteHeader: VoiceAssistantContent = VoiceAssistantContent(1)
    val closeButton: VoiceAssistantContent = VoiceAssistantContent(2)
    val backButton: VoiceAssistantContent = VoiceAssistantContent(3)
    val micButton: VoiceAssistantContent = VoiceAssistantContent(4)
    val monthlyBudgetTitle: VoiceAssistantContent = VoiceAssistantContent(5)
    val amountHint: VoiceAssistantContent = VoiceAssistantContent(6)
    val currencyLabel: VoiceAssistantContent = VoiceAssistantContent(7)
  }
}
