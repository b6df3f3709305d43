package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import buttons.AppButton

/** The form's main full-width button. */
@Composable
fun showPrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    AppButton(text, onClick, modifier, enabled = enabled)
