package app.ui.category

import androidx.compose.ui.graphics.Color
import com.galvivik.app.domain.model.categoryById

/** The colour of a category ("#RRGGBB" of its definition); grey when it cannot be read. */
fun categoryTint(categoryId: String): Color =
    runCatching { Color(android.graphics.Color.parseColor(categoryById(categoryId).color)) }.getOrDefault(Color.Gray)
