/*
 * Lays out a title above a subtitle in a padded column, in two private variants: a compact one
 * with fixed small font sizes, and a regular one that keeps theme sizes and limits the subtitle's
 * length.
 */
package app.expense.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.primaryTextColor
import app.theme.secondaryTextColor

/**
 * Compact variant: 12dp padding at the sides and 10dp at top and bottom, with a 13sp semibold
 * title over a 10sp subtitle that has no line limit.
 */
@Composable
private fun CompactTitleSubtitleContent(title: String, subtitle: String) =
    androidx.compose.foundation.layout.Column(
        modifier = androidx.compose.ui.Modifier.padding(horizontal = 12.dp, vertical = 10.dp)
    ) {
        androidx.compose.material3.Text(title, color = primaryTextColor(),
            style = androidx.compose.material3.MaterialTheme.typography.titleSmall.copy(
                fontSize = 13.sp, fontWeight = FontWeight.SemiBold))
        androidx.compose.material3.Text(subtitle, color = secondaryTextColor(),
            style = androidx.compose.material3.MaterialTheme.typography.labelSmall.copy(fontSize = 10.sp))
    }

/**
 * Regular variant: 12dp padding on every side, with the theme's own text sizes.
 */
@Composable
private fun TitleSubtitleContent(title: String, subtitle: String) =
    androidx.compose.foundation.layout.Column(modifier = androidx.compose.ui.Modifier.padding(12.dp)) {
        androidx.compose.material3.Text(title, style = androidx.compose.material3.MaterialTheme.typography.titleSmall,
            color = primaryTextColor())
        // A long subtitle is cut after two lines and ends in an ellipsis.
        androidx.compose.material3.Text(subtitle, style = androidx.compose.material3.MaterialTheme.typography.bodySmall,
            color = secondaryTextColor(), overflow = TextOverflow.Ellipsis, maxLines = 2)
    }
