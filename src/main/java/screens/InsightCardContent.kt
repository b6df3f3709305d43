/*
 * Draws an insight card's body through InsightContent with the stored accent, icon, title and
 * insight, as a (Composer, Int) -> Unit.
 */
package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.expense.ui.InsightContent
import com.galvivik.app.data.remote.dto.InsightDto

/** Body of an InsightCard's surface: the first commit's InsightContent in the [accentColor] (packed). */
class InsightCardContent(
    private val accentColor: Long,
    private val icon: ImageVector,
    private val title: String,
    private val insight: InsightDto,
) : (Composer, Int) -> Unit {

    /**
     * [accentColor] is a packed Compose Color value rebuilt with Color(ULong), not an ARGB int.
     */
    @Composable
    fun Content() = InsightContent(Color(accentColor.toULong()), icon, title, insight)

    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Content() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
