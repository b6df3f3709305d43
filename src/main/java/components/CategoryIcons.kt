package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.expense.ui.CategoryIcon

/** The category badge (app.expense.ui.CategoryIcon) in the form the merged lambdas call: sizes in dp, with their composer. */
object CategoryIcons {
    @JvmStatic
    fun CategoryIcon(categoryId: String, modifier: Modifier?, boxSize: Int, iconSize: Int, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { CategoryIcon(categoryId, modifier ?: Modifier, boxSize.dp, iconSize.dp) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
