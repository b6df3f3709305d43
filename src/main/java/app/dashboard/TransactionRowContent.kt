/*
 * Draws the inside of one transaction row in one of two forms: a detection tag, which is a tinted
 * dot and a text saying what was detected, or a value chip, which is an icon and the entity's
 * label. The integer kind picks the form. Inside each form, the text or icon comes from the
 * ordinal of the entity's kind, so the branches depend on the order in which that enum declares
 * its constants. The caller supplies the tint, which colours the dot, the chip icon and the chip
 * label.
 */
package app.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Label
import androidx.compose.material.icons.rounded.LocationOn
import androidx.compose.material.icons.rounded.Payments
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.mutedTextColor
import app.transactions.categoryIconRes

/**
 * The kind argument is separate from transaction.kind: it chooses only the layout, while
 * transaction.kind chooses the content.
 */
@Composable
internal fun TransactionRowContent(
    kind: Int,
    transaction: LiveVoiceEntity,
    tint: Color,
) {
    when (kind) {
        // Only 0 gives the tag. Every other value, negatives included, gives the chip.
        0 -> {
            // Detection tag: a tinted dot followed by the kind of value that was detected
            Row(
                modifier = Modifier.padding(horizontal = 9.dp, vertical = 5.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tinted dot
                Spacer(
                    modifier = Modifier
                        .size(8.dp)
                        .background(tint, CircleShape)
                )
                // Ordinals 4 and 5 share one tag text, but the chip shows them with different
                // icons.
                Text(
                    text = when (transaction.kind.ordinal) {
                        // For example, an entity whose kind has ordinal 2 reads "Amount detected"
                        // as a tag and shows the Payments icon as a chip.
                        2 -> "Amount detected"
                        3 -> "Category detected"
                        4, 5 -> "Tag detected"
                        else -> "Detail detected"
                    },
                    color = mutedTextColor(),
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }

        else -> {
            // Value chip: an icon for the detected kind followed by the value's label
            Row(
                modifier = Modifier.padding(horizontal = 9.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This uses the same ordinal mapping as the tag text above. Adding or reordering
                // enum constants shifts both mappings, so the two must be changed together.
                when (transaction.kind.ordinal) {
                    2 -> {
                        Icon(
                            imageVector = Icons.Rounded.Payments,
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = tint
                        )
                    }
                    3 -> {
                        // A null categoryId falls back to "other", so categoryIconRes always gets
                        // a string. Its result goes through painterResource because it is a
                        // drawable resource id, not a vector.
                        val catResId = categoryIconRes(transaction.categoryId ?: "other")
                        Icon(
                            painter = painterResource(catResId),
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = tint
                        )
                    }
                    4 -> {
                        Icon(
                            imageVector = Icons.AutoMirrored.Rounded.Label,
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = tint
                        )
                    }
                    5 -> {
                        Icon(
                            imageVector = Icons.Rounded.LocationOn,
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = tint
                        )
                    }
                    else -> {
                        // Ordinals 0 and 1, and any ordinal from 6 upward, get this icon.
                        Icon(
                            imageVector = O3.h_2.I(),
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = tint
                        )
                    }
                }
                // With maxLines set to 1, a long label stays on one line and is clipped instead of
                // wrapping, which keeps every chip the same height.
                Text(
                    text = transaction.label,
                    color = tint,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }
    }
}
