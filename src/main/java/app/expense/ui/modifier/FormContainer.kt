package app.expense.ui.modifier

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The edit form's scrolling area: a small inset so field borders are not cut at its edges (plainest reading). */
fun Modifier.formContainer(): Modifier = padding(horizontal = 2.dp, vertical = 2.dp)
