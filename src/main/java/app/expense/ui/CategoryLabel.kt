/*
 * Draws a category's icon with the caller's size and tint, centered in a Box. The category's
 * display name becomes the icon's content description, so screen readers announce the category and
 * not just a graphic.
 */
package app.expense.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.galvivik.app.domain.model.categoryById

@Composable
internal fun CategoryLabel(categoryId: String, size: Dp, tint: Color) {
    // The icon is centered in a Box; size is the icon's size.
    Box(contentAlignment = Alignment.Center) {
        Icon(
            painterResource(categoryIconRes(categoryId)),
            categoryById(categoryId).displayName,
            Modifier.size(size),
            tint = tint,
        )
    }
}
