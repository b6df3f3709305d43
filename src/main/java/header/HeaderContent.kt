package header

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.textPrimary
import app.theme.textSecondary

/**
 * The lower part of AuthHeader, inside its Box: the screen's logo ([logoRes]), the [title] and the
 * [subtitle] under it.
 */
class HeaderContent(
    private val logoRes: Int,
    @Suppress("unused") private val kind: Int,
    private val title: String,
    private val subtitle: String,
) : (BoxScope, Composer, Int) -> Unit {

    @Composable
    fun Content() {
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Image(painterResource(logoRes), contentDescription = null, modifier = Modifier.size(56.dp))
            Text(title, style = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Bold), color = textPrimary())
            Text(subtitle, style = MaterialTheme.typography.bodyMedium, color = textSecondary())
        }
    }

    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Content() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
