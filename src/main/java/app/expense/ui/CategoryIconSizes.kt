package app.expense.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The category badge with its box and icon sizes given in dp as plain numbers. */
@Composable
fun CategoryIcon(categoryId: String, modifier: Modifier? = null, size: Int, iconSize: Int) =
    CategoryIcon(categoryId, modifier ?: Modifier, size.dp, iconSize.dp)
