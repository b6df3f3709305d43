/*
 * Lays out the create or edit sheet for a tag: a title, a subtitle, a name field bound to shared
 * MutableState, an optional duplicate-name warning and a save button. Typing writes into name
 * through InputChangeHandler, and the button hands the current name to onSave. The caller supplies
 * nameTaken, which both shows the warning and blocks saving.
 */
package app.tags.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.errorTextColor
import app.theme.secondaryTextColor
import app.theme.tertiaryTextColor
import app.ui.UiHelpers
import com.galvivik.app.domain.model.Tag

class TagEditSheetContent(
    private val title: String,
    private val subtitle: String,
    private val name: MutableState<String>,
    private val nameTaken: Boolean,
    private val editTag: Tag?,
    private val onSave: (String) -> Unit,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Navigation-bar and IME padding keep the field and button above the system bar and the
        // keyboard.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .navigationBarsPadding()
                .imePadding(),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.titleLarge,
            )
            Text(
                text = subtitle,
                color = secondaryTextColor(),
                style = MaterialTheme.typography.bodySmall,
            )
            // Mode 1 rejects any change that would make the text longer than 25 characters and
            // keeps the previous text, so pasting 30 characters into an empty field leaves it
            // empty.
            UiHelpers.TextInput(
                value = name.value,
                onValueChange = remember(name) { InputChangeHandler(name, 1) },
                label = "Tag name",
            )
            if (nameTaken) {
                Text(
                    text = "A tag with this name already exists.",
                    color = errorTextColor(),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Text(
                text = "Tallybook assigns a distinct color automatically so tags stay easy to scan.",
                color = tertiaryTextColor(),
                style = MaterialTheme.typography.bodySmall,
            )
            // The click lambda reads name.value when pressed, so the latest text is saved. A blank
            // or taken name disables the button.
            UiHelpers.PrimaryButton(
                text = if (editTag != null) "Save tag" else "Create tag",
                onClick = remember(onSave, name) { { onSave(name.value) } },
                enabled = name.value.isNotBlank() && !nameTaken,
            )
        }
    }
}
