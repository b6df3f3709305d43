package app.ui.common

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.textSecondary

/** The small title over one field of a form. */
@Composable
fun HeaderTitle(text: String) {
    Text(
        text,
        modifier = Modifier.padding(bottom = 6.dp),
        color = textSecondary(),
        style = MaterialTheme.typography.labelMedium.copy(fontSize = 12.sp, fontWeight = FontWeight.SemiBold),
    )
}
