package entry

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.dashboard.LabelledIconText

/** A person a split is shared with, as the avatar row reads them (their photo). */
data class Participant(val photoUrl: String?)

/** The inside of one entry-mode tab, centred: the first commit's LabelledIconText (the drawable [iconRes] above [label]). */
@Composable
fun EntryModeTab(iconRes: Int, label: String, selected: Boolean) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        LabelledIconText(iconRes, selected, label)
    }
}
