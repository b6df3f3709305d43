/*
 * Holds fixed pieces of Compose content for the settings screen. Each piece is a singleton of one
 * class that implements the composable function type. The companion creates one instance for each
 * index from 0 to 15, and invoke chooses what to draw by switching on that index. Because of this,
 * an instance can be passed anywhere a @Composable () -> Unit is expected. It is called like a
 * lambda, and no arguments or state are involved.
 */
package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.UiHelpers
import app.ui.PhotoIcons
import app.theme.ThemeColors as ColorScheme
import app.ui.ExpenseContent

/**
 * The private constructor means the companion's instances are the only ones, so screenIndex always
 * falls within 0 to 15.
 */
class SettingsContent private constructor(private val screenIndex: Int) : (@Composable () -> Unit) {
	/**
	 * Each value here is tied to one when branch in invoke. Index 15 has no branch of its own, so
	 * it renders through else.
	 */
	companion object {
		val editProfileScreen = SettingsContent(0)
		val providerLabel = SettingsContent(1)
		val providerValue = SettingsContent(2)
		val baseUrlLabel = SettingsContent(3)
		val minimaxBaseUrl = SettingsContent(4)
		val modelLabel = SettingsContent(5)
		val apiKeyLabel = SettingsContent(6)
		val editNameAndPhoto = SettingsContent(7)
		val unlockCustomKeys = SettingsContent(8)
		val unlockCode = SettingsContent(9)
		val changePhotoScreen = SettingsContent(10)
		val profilePhotoPicker = SettingsContent(11)
		val photoRequirements = SettingsContent(12)
		val displayNameLabel = SettingsContent(13)
		val loadingIndicator = SettingsContent(14)
		val emailLabel = SettingsContent(15)
	}
	@Composable
	override fun invoke() {
		when (screenIndex) {
			// A fixed 24dp box centers a 13dp edit icon. The contentDescription is set because the
			// icon stands alone with no label.
			0 -> Box(modifier = Modifier.size(24.dp), contentAlignment = Alignment.Center) {
				Icon(
					UiHelpers.getEditIcon(),
					contentDescription = "Edit profile",
					modifier = Modifier.size(13.dp),
					tint = ColorScheme.iconTint
				)
			}
			1 -> Text("Provider")
			// Hint-coloured placeholder text that lists example providers.
			2 -> Text(
				"OpenAI, Groq, MiniMax…",
				color = ColorScheme.hintColor()
			)
			3 -> Text("Base URL")
			// Hint-coloured example value for the base URL field.
			4 -> Text(
				"https://api.minimax.io/v1",
				color = ColorScheme.hintColor()
			)
			5 -> Text("Model")
			6 -> Text("API key")
			// Draws a 17dp icon, a 7dp gap and then a label, all centered in one row. The icon's
			// description is null because the text next to it already says what it does.
			7 -> Row(
				modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
				horizontalArrangement = Arrangement.Center,
				verticalAlignment = Alignment.CenterVertically
			) {
				Icon(
					UiHelpers.getEditIcon(),
					contentDescription = null,
					modifier = Modifier.size(17.dp),
					tint = ColorScheme.secondaryTextColor()
				)
				Spacer(Modifier.width(7.dp))
				Text(
					"Edit name and profile picture",
					color = ColorScheme.secondaryTextColor(),
					style = MaterialTheme.typography.labelLarge
				)
			}
			8 -> Text("Unlock custom keys")
			9 -> Text("Unlock code")
			10 -> Box(modifier = Modifier.size(29.dp), contentAlignment = Alignment.Center) {
				Icon(
					PhotoIcons.getPhotoIcon(),
					contentDescription = "Change profile photo",
					modifier = Modifier.size(16.dp),
					tint = ColorScheme.iconTint
				)
			}
			// Index 11 draws a 28dp spinner with a 3dp stroke inside an unsized box.
			11 -> Box(contentAlignment = Alignment.Center)
			{
				CircularProgressIndicator(
					modifier = Modifier.size(28.dp),
					strokeWidth = 3.dp
				)
			}
			// Caption text stating the accepted photo formats and limits. It only displays them;
			// nothing here checks a file.
			12 -> Text(
				"JPEG, PNG, WebP, HEIC, or HEIF | 8 MB max | 128 x 128 px minimum. Photos are automatically centered, cropped, and resized to 512 x 512.",
				modifier = Modifier.padding(11.dp),
				color = ColorScheme.captionColor(),
				style = MaterialTheme.typography.bodySmall
			)
			13 -> Text("Display name")
			// Index 14 draws the icon returned by ExpenseContent.getIcon with no content
			// description.
			14 -> Icon(
				imageVector = ExpenseContent.getIcon(),
				contentDescription = null,
				)
			else -> Text("Email address")
		}
	}
}
