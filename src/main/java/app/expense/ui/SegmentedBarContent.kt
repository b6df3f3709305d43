/*
 * Draws a segmented selector inside a BoxWithConstraints. One rounded, primary-coloured indicator
 * slides under the selected segment, and a row of equally weighted, clickable labels sits above
 * it. The caller invokes this extension on its BoxWithConstraintsScope, so the measured maxWidth
 * sets both the indicator width and its offset. A tap only reports the index through
 * onSegmentSelected. The highlight moves when the caller builds this object again with a new
 * selectedIndex, which retargets the offset animation.
 */
package app.expense.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors as ColorScheme

class SegmentedBarContent(
    private val segments: List<String>,
    private val selectedIndex: Int,
    private val onSegmentSelected: (Int) -> Unit,
    private val segmentPadding: Float
) {
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        // Equal share of the available width: 300.dp over 3 segments gives 100.dp each. The
        // segments list must not be empty.
        val segmentWidth = maxWidth / segments.size
        // Clamping keeps the indicator inside the bar. With 3 segments, an index of 5 becomes 2
        // and -1 becomes 0. The labels compare against the raw index, so none of them shows as
        // selected in that case.
        val targetOffset =
            segmentWidth * selectedIndex.coerceIn(0, segments.size - 1)
        val indicatorOffset by animateDpAsState(
            targetValue = targetOffset,
            animationSpec = tween(durationMillis = 220),
            label = "segment_indicator_offset"
        )
        // Emitted before the Row so the labels paint on top of it. It has no content and only
        // moves by the animated horizontal offset.
        Surface(
            modifier = Modifier
                .offset(indicatorOffset)
                .width(segmentWidth)
                .fillMaxHeight(),
            shape = RoundedCornerShape(11.dp),
            color = MaterialTheme.colorScheme.primary
        ) {}

        Row(modifier = Modifier.fillMaxSize()) {
            segments.forEachIndexed { index, label ->
                val isSelected = index == selectedIndex
                // The selected label uses the on-primary colour so it contrasts with the indicator
                // drawn beneath it.
                val textColor =
                    if (
                        isSelected
                    ) {
                        ColorScheme.OnPrimary
                    } else {
                        ColorScheme.textTertiary()
                    }
                val baseStyle = MaterialTheme.typography.labelLarge
                val style =
                    baseStyle.copy(
                        fontWeight =
                            if (isSelected) {
                                FontWeight.Bold
                            } else {
                                FontWeight.Normal
                            },
                        lineHeight = 16.sp
                    )
                // weight(1f) gives every label box the same width, matching segmentWidth when the
                // Row fills maxWidth. Each label therefore sits centred over the indicator
                // position for its index.
                Box(
                    modifier =
                        Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .clickable { onSegmentSelected(index) },
                    contentAlignment = Alignment.Center
                ) {
                    // Kept to a single line with an ellipsis. segmentPadding is a plain Float
                    // applied as dp on both sides, so a long label is cut short rather than
                    // widening its segment.
                    Text(
                        text = label,
                        style = style,
                        color = textColor,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier.padding(horizontal = segmentPadding.dp)
                    )
                }
            }
        }
    }
}
