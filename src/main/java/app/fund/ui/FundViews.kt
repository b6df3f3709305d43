/*
 * Draws a savings fund as a Compose card: an icon badge, the name with a status pill, a due label,
 * the saved and target amounts either side of a progress ring, and a linear progress bar
 * underneath. The fund's color string becomes one accent color that tints the badge, ring and bar,
 * and its category key picks the icon. The file also holds shared lookup lists of icon keys and
 * hex colors, plus small text and color helpers.
 */
package app.fund.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Bolt
import androidx.compose.material.icons.rounded.Build
import androidx.compose.material.icons.rounded.CardGiftcard
import androidx.compose.material.icons.rounded.Celebration
import androidx.compose.material.icons.rounded.Cloud
import androidx.compose.material.icons.rounded.DirectionsCar
import androidx.compose.material.icons.rounded.Dns
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.Flight
import androidx.compose.material.icons.rounded.Home
import androidx.compose.material.icons.rounded.Laptop
import androidx.compose.material.icons.rounded.Pets
import androidx.compose.material.icons.rounded.Savings
import androidx.compose.material.icons.rounded.School
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.zendavel.Money
import app.theme.ThemeColors as AppColors
import com.galvivik.app.domain.model.Fund
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// ──────────────────────── Reusable pieces ────────────────────────

@Composable
fun fundItem(fund: Fund, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The accent is parsed once and reused for the badge, ring and bar, so a malformed color
    // string gives the same fallback color everywhere.
    val accent = parseHexColor(fund.color)
    Surface(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(16.dp),
        color = AppColors.surface(),
        shadowElevation = 1.dp,
        border = BorderStroke(1.dp, AppColors.outline())
    ) {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The 52dp circle uses the accent at 16% alpha as its background, and the icon
                // itself is drawn in the full accent.
                Box(Modifier.size(52.dp).clip(CircleShape).background(accent.copy(alpha = 0.16f)), contentAlignment = Alignment.Center) {
                    Icon(categoryIcon(fund.categoryIcon), null, tint = accent, modifier = Modifier.size(26.dp))
                }
                Spacer(Modifier.width(12.dp))
                // weight(1f) gives this column whatever width is left after the badge and spacer;
                // inside it the name is also weighted, so the status pill keeps its natural width
                // and a long name ends in an ellipsis.
                Column(Modifier.weight(1f)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(fund.name, style = MaterialTheme.typography.titleMedium, color = AppColors.onSurface(), maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f))
                        fundStatusText(fund)
                    }
                    // A completed fund shows "Saved" here instead of the time left before its
                    // effective deadline.
                    Text(if (fund.isComplete) "Saved" else dueLabel(fund.effectiveDeadline), style = MaterialTheme.typography.bodySmall, color = AppColors.onSurfaceVariant())
                }
            }
            // The two labeled values each take weight 1f, so they share the width left over by the
            // fixed 72dp ring in the middle.
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                labeledValue("Saved", Money.formatCurrency(fund.savedAmount), AppColors.primary(), Modifier.weight(1f))
                // The ring's arc follows fundingProgress, while the centre text shows
                // savingsPercent, a separate property of the fund.
                progressRing(fund.fundingProgress.toFloat(), accent, Modifier.size(72.dp)) {
                    Text("${fund.savingsPercent}%", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Black, color = AppColors.onSurface())
                }
                labeledValue("Target", Money.formatCurrency(fund.targetAmount), AppColors.onSurface(), Modifier.weight(1f))
            }
            // The same value is passed as both progress and marker, so the marker line sits at the
            // end of the filled part whenever it falls between 0.02 and 0.99.
            fundProgressBar(fund.fundingProgress.toFloat(), fund.fundingProgress.toFloat(), accent)
        }
    }
}

/**
 * Shows a small muted label above a bold value in the caller's color, each cut to one line; the
 * caller's modifier carries the weight that sizes it within a row.
 */
@Composable
fun labeledValue(label: String, value: String, color: Color, modifier: Modifier) {
    Column(modifier) {
        Text(label, color = AppColors.onSurfaceVariant(), maxLines = 1, style = MaterialTheme.typography.labelSmall.copy(fontSize = 9.5.sp))
        Text(value, color = color, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.labelMedium.copy(fontSize = 13.sp, fontWeight = FontWeight.Black))
    }
}

// The bar fills up to the animated progress; a thin marker is drawn at the given position when it lies inside the bar.
@Composable fun fundProgressBar(progress: Float, marker: Float, accent: Color, modifier: Modifier = Modifier) {
    // The value is clamped to 0..1 before animating, and each new value animates from the one
    // currently shown.
    val animated by animateFloatAsState(progress.coerceIn(0f, 1f), label = "fund_progress")
    val track = AppColors.outlineVariant()
    // A 999dp corner radius is larger than the 8dp height, so the track and the fill both draw as
    // pills.
    Box(modifier.fillMaxWidth().height(8.dp).clip(RoundedCornerShape(999.dp)).background(track)) {
        Box(Modifier.fillMaxHeight().fillMaxWidth(animated).clip(RoundedCornerShape(999.dp)).background(accent))
        // For marker 0.5, the outer box spans half the bar and its end-aligned 2dp child draws the
        // line at the midpoint. Values below 0.02 or above 0.99, for example 0 or 1, draw no
        // marker.
        if (marker in .02f..0.99f) Box(Modifier.fillMaxWidth(marker).fillMaxHeight(), contentAlignment = Alignment.CenterEnd) { Box(Modifier.width(2.dp).fillMaxHeight().background(AppColors.onSurface().copy(alpha = 0.55f))) }
    }
}

/**
 * Draws a full track circle and an accent arc over it, then puts the caller's content in the
 * centre. The progress is clamped to 0..1 and animated like the bar.
 */
@Composable
fun progressRing(progress: Float, accent: Color, modifier: Modifier, strokeWidth: Int = 12, content: @Composable () -> Unit) {
    val animated by animateFloatAsState(progress.coerceIn(0f, 1f), label = "fund_ring")
    val track = AppColors.outlineVariant()
    Box(modifier, contentAlignment = Alignment.Center) {
        Canvas(Modifier.fillMaxWidth().fillMaxHeight()) {
            // Each arc is inset by half the stroke so the stroke stays inside the canvas. At 72dp
            // with a 12dp stroke, the arc's box is 60dp, placed 6dp from each edge; progress 0.25
            // gives a 90° sweep.
            val stroke = strokeWidth.dp.toPx(); val inset = stroke / 2f; val sweep = 360f * animated
            drawArc(track, 0f, 360f, false, Offset(inset, inset), Size(size.width - stroke, size.height - stroke), style = Stroke(stroke, cap = StrokeCap.Round))
            // Starting at -90° puts the arc's start at the top, and a positive sweep runs
            // clockwise from there.
            drawArc(accent, -90f, sweep, false, Offset(inset, inset), Size(size.width - stroke, size.height - stroke), style = Stroke(stroke, cap = StrokeCap.Round))
        }
        // The content is emitted after the Canvas, so it is drawn on top of the ring.
        content()
    }
}

/**
 * The branches are checked in order, so a complete fund says "Funded" even if it is also ahead or
 * behind. The behind case negates onTrackDelta, so a negative delta is shown as a positive amount;
 * only that case uses the error color. The pill is filled with the chosen color at 14% alpha.
 */
@Composable fun fundStatusText(fund: Fund) {
    val s = when { fund.isComplete -> "Funded" to AppColors.primary(); fund.isAhead -> "${Money.formatCurrency(fund.onTrackDelta)} ahead" to AppColors.primary(); fund.isBehind -> "${Money.formatCurrency(-fund.onTrackDelta)} behind" to AppColors.error(); else -> "On track" to AppColors.primary() }
    Surface(shape = RoundedCornerShape(999.dp), color = s.second.copy(alpha = .14f)) { Text(s.first, Modifier.padding(horizontal = 10.dp, vertical = 4.dp), style = MaterialTheme.typography.labelMedium, color = s.second, maxLines = 1, overflow = TextOverflow.Ellipsis) }
}

/**
 * A round badge holding the savings icon on the primary container color; the icon has no explicit
 * tint, so it takes the Surface's content color.
 */
@Composable
fun emptyIcon() {
    Surface(
        shape = RoundedCornerShape(999.dp),
        color = AppColors.primaryContainer()
    ) {
        Icon(Icons.Rounded.Savings, null, modifier = Modifier.size(46.dp))
    }
}

/**
 * "savings" and "trend" share an icon, and null or any unlisted key falls back to the savings
 * icon, so every input maps to some icon.
 */
fun categoryIcon(icon: String?): ImageVector = when (icon) {
    "health" -> Icons.Rounded.Favorite; "car" -> Icons.Rounded.DirectionsCar
    "laptop" -> Icons.Rounded.Laptop
    "home" -> Icons.Rounded.Home
    "flight" -> Icons.Rounded.Flight
    "school" -> Icons.Rounded.School
    "server" -> Icons.Rounded.Dns
    "bolt" -> Icons.Rounded.Bolt
    "tools" -> Icons.Rounded.Build; "celebration" -> Icons.Rounded.Celebration; "gift" -> Icons.Rounded.CardGiftcard; "cloud" -> Icons.Rounded.Cloud; "savings", "trend" -> Icons.Rounded.Savings; "pet" -> Icons.Rounded.Pets; else -> Icons.Rounded.Savings
}

/**
 * True when at least one part occurs in text as a case-sensitive substring; with no parts it
 * returns false.
 */
fun containsAny(text: String, vararg parts: String) = parts.any { text.contains(it) }
/**
 * runCatching catches the exception parseColor throws on a malformed string and returns the fixed
 * default color instead.
 */
fun parseHexColor(hex: String): Color = runCatching { Color(android.graphics.Color.parseColor(hex)) }.getOrDefault(Color(0xFF239DA1))
/**
 * Every key here has its own branch in categoryIcon; "cloud" and "trend" are handled there but are
 * not listed here.
 */
val iconKeys = listOf("car","server","laptop","flight","school","home","health","gift","savings","bolt","tools","pet","celebration")
/**
 * The entries are written as #RRGGBB strings, a form parseHexColor accepts.
 */
val fundColors = listOf("#239DA1","#F4B51B","#E7655B","#24946F","#7467D9","#4D89E8","#A6CA36","#EC9742")
// Whole months until the target date, not counting the current month if its day has not been reached yet.
fun dueLabel(target: Long): String { val now = System.currentTimeMillis(); if (target <= now) return "Due now"; val current = Calendar.getInstance().apply { timeInMillis = now }; val due = Calendar.getInstance().apply { timeInMillis = target }; val months = (((due.get(Calendar.YEAR) - current.get(Calendar.YEAR)) * 12) + (due.get(Calendar.MONTH) - current.get(Calendar.MONTH)) + if (due.get(Calendar.DAY_OF_MONTH) < current.get(Calendar.DAY_OF_MONTH)) -1 else 0).coerceAtLeast(0); return if (months <= 0) "Due this month" else if (months < 12) "in $months month${if (months == 1) "" else "s"}" else { val years = months / 12; val rem = months % 12; if (rem == 0) "in $years year${if (months == 12) "" else "s"}" else "in ${years}y ${rem}m" } }
/**
 * A single shared formatter using the pattern "MMM yyyy" in the device's default locale at
 * startup: a short month name followed by a four-digit year.
 */
val monthYearFormat = SimpleDateFormat("MMM yyyy", Locale.getDefault())
