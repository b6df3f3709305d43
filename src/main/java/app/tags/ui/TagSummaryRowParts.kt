package app.tags.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import history.HistoryStats

// The cells of the tags' figures row (HistoryDetailsPanel's tag form): the history's stat cell and divider.

/** One figure: [icon] and [value] in [color], [label] below. */
@Composable
fun StatRow(icon: ImageVector, value: String, label: String, color: Color, modifier: Modifier) =
    HistoryStats.StatItem(color, modifier, value, label, icon)

/** The same figure where the colour is handed as a packed value (the theme's primary). */
@Composable
fun StatRow(icon: ImageVector, value: String, label: String, color: Long, modifier: Modifier) =
    StatRow(icon, value, label, Color(color.toULong()), modifier)

/** The thin line between two figures. */
@Composable
fun SpacerBar() = HistoryStats.StatDivider()
