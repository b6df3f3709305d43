package app.expense.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import components.CategoryIcons

/** The expense form's fields in the compiled form the merged lambdas call. */
object ExpenseFields {
    /** The category badge, sizes in dp as plain numbers (components.CategoryIcons.CategoryIcon). */
    @JvmStatic
    fun CategoryIcon(categoryId: String, modifier: Modifier?, boxSize: Int, iconSize: Int, composer: Composer, changed: Int) =
        CategoryIcons.CategoryIcon(categoryId, modifier, boxSize, iconSize, composer, changed)
}
