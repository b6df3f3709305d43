/*
 * Renders the question-and-answer panel for asking the AI about expenses and shows the answer it
 * returns. AskScreen reads one state flow from TagViewModel, and that state decides which parts
 * appear: quota line, loading indicator, error card, confirmation card and response card. A
 * question reaches the view model in one of two ways. Tapping the arrow sends the suggested
 * question through ask. Tapping the question text opens AskSnackbarHost, whose result is passed to
 * confirm. Response actions call back into the view model, except "see expenses", which goes to
 * the caller with a category id and a time range in epoch millis.
 */
package app.ui.ask

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import com.galvivik.app.data.remote.dto.AskResponse
import app.expense.ui.categoryColor
import app.ui.components.LoadingIndicator
import input.rememberAskInputState
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import app.theme.ThemeColors as AppColors
import app.zendavel.Money

// ─── suggested question pool ────────────────────────────────────────────────

val suggestedQuestions = listOf(
    "Aaj kitna kharch hua?",
    "How much did I spend this month?",
    "Where did my money go?",
    "Food par kitna lagaya?",
    "Compare to last month",
)

/** Bordered full-width card used for errors, messages and AI answers. */
@Composable
fun AskCard(content: @Composable () -> Unit) {
    // Every AskCard shares the same 16dp corners and 14dp inner padding, so error, confirmation
    // and response cards line up with each other.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = AppColors.cardBackground,
        border = BorderStroke(1.dp, AppColors.cardBorder),
    ) {
        Column(modifier = Modifier.padding(14.dp)) { content() }
    }
}

/** Renders the inline AI response (answer text + metric + category rows + action buttons). */
@Composable
fun AskResponseContent(
    response: AskResponse,
    busy: Boolean,
    onSeeExpenses: (String?, Long?, Long?) -> Unit,
    onTagExpenses: () -> Unit,
    onCreateEvent: () -> Unit,
    onDismiss: () -> Unit,
) {
    Column {
        // LLM-generated answer text
        Text(
            text = response.answer.orEmpty(),
            color = AppColors.textPrimary,
            style = MaterialTheme.typography.bodyLarge,
        )

        // metric value
        response.result?.let { queryResult ->
            Spacer(Modifier.height(10.dp))
            // A "count" metric shows the number of transactions as its headline instead of a money
            // value.
            val isCount = queryResult.metric == "count"
            Text(
                text = if (isCount) "${queryResult.count} transactions" else Money.format(queryResult.value),
                color = AppColors.accent,
                style = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Bold),
            )

            // delta indicator
            queryResult.comparison?.let { comparison ->
                Spacer(Modifier.height(8.dp))
                // Only shown when the result carries a comparison, meaning there is a previous
                // period to compare against.
                DeltaIndicator(delta = comparison.delta, percent = comparison.deltaPercent, label = comparison.previousLabel)
            }

            // "See which expenses" count badge
            if (queryResult.count > 0 && !isCount) {
                // Reached only when count > 0 and the metric is not "count", because a count
                // metric already shows the number above. The range ends go through
                // parseIsoDateToMillis, so each bound is null if it is absent or cannot be parsed.
                Spacer(Modifier.height(8.dp))
                CountBadge(
                    count = queryResult.count,
                    onClick = {
                        onSeeExpenses(
                            queryResult.category?.id,
                            parseIsoDateToMillis(queryResult.range?.from),
                            parseIsoDateToMillis(queryResult.range?.to),
                        )
                    },
                )
            }
        }

        // top categories of WHERE_DID_MONEY_GO
        response.whereDidMoneyGo?.let { wdmg ->
            Spacer(Modifier.height(12.dp))
            // At most four categories are listed, in the order the response gives. A spacer
            // follows every row, including the last one.
            wdmg.categories.take(4).forEach { dto ->
                CategoryRow(
                    display = dto.display,
                    percent = dto.percent,
                    total = Money.format(dto.total),
                    categoryId = dto.categoryId,
                )
                Spacer(Modifier.height(8.dp))
            }
        }

        // action buttons
        if (response.intent == "BULK_TAG" && response.targets != null) {
            // BULK_TAG needs targets to be present. Without them nothing is shown, and the
            // CREATE_EVENT branch is not tried either.
            Spacer(Modifier.height(10.dp))
            Text(
                text = "Tag ${response.targets.count} expenses (${Money.format(response.targets.total)}) as \"${response.bulkTag?.tagName}\"?",
                color = AppColors.warning,
                style = MaterialTheme.typography.bodyMedium,
            )
            AskActionRow(
                label = "Tag them",
                busy = busy,
                onPrimary = onTagExpenses,
                onSecondary = onDismiss,
            )
        } else if (response.intent == "CREATE_EVENT" && response.event != null) {
            // CREATE_EVENT shows only the action row, with no summary text. Its primary button
            // calls onCreateEvent.
            Spacer(Modifier.height(10.dp))
            AskActionRow(
                label = "Create event",
                busy = busy,
                onPrimary = onCreateEvent,
                onSecondary = onDismiss,
            )
        }
    }
}

/**
 * Screen entry point. The view model comes from Hilt unless the caller passes one. Navigation to
 * an expense list is left to onSeeExpenses.
 */
@Composable
fun AskScreen(
    modifier: Modifier = Modifier,
    onSeeExpenses: (String?, Long?, Long?) -> Unit,
    viewModel: TagViewModel = hiltViewModel(),
) {
    // Every section below is driven by this one collected state, so any change in the view model
    // recomposes the whole column.
    val state by viewModel.stateFlow.collectAsState()

    /** Example question, picked once at random from [suggestedQuestions]. */
    val suggestedQuestion = remember { suggestedQuestions.random() }

    // Local UI flag, not part of the view-model state. It controls whether AskSnackbarHost is
    // composed.
    var confirmationDialogVisible by remember { mutableStateOf(false) }

    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 6.dp)) {
        // ─── ask section ────────────────────────────────────────────────────
        Surface(
            shape = RoundedCornerShape(28.dp),
            color = AppColors.cardBackground,
            border = BorderStroke(1.dp, AppColors.cardBorder),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Taking weight(1f) pushes the arrow chip to the far end. The text can only be
                // tapped while nothing is loading.
                Text(
                    text = suggestedQuestion,
                    modifier = Modifier.weight(1f).clickable(enabled = !state.isLoading) { confirmationDialogVisible = true },
                    color = AppColors.textSecondary,
                    style = MaterialTheme.typography.bodyLarge,
                )
                // Sends the suggested question straight to ask, without going through the dialog.
                SuggestionChip(text = "→", onClick = { viewModel.ask(suggestedQuestion) })
            }
        }

        // The quota line appears only when the state knows a remaining count.
        state.remaining?.let { remaining ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 5.dp, end = 6.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Zero or a negative count shows the warning text in the warning colour. Otherwise
                // the noun is pluralised: 1 gives "1 AI question left today" and 3 gives "3 AI
                // questions left today".
                Text(
                    text = if (remaining <= 0) "No AI questions left today" else "$remaining AI question${if (remaining == 1) "" else "s"} left today",
                    color = if (remaining <= 0) AppColors.warning else AppColors.textSecondary,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }

        // The loading indicator and its spacers show only while isLoading is true. The same flag
        // disables the action buttons through busy.
        if (state.isLoading) {
            Spacer(Modifier.height(20.dp))
            LoadingIndicator(text = "RAAS is thinking…", size = 88)
            Spacer(Modifier.height(12.dp))
        }

        // Error, confirmation and response are checked one by one, not as alternatives. Any that
        // are non-null appear together, in this order.
        state.error?.let { errorText ->
            Spacer(Modifier.height(8.dp))
            AskCard { Text(text = errorText) }
        }

        state.confirmationMessage?.let { msg ->
            Spacer(Modifier.height(8.dp))
            AskCard { Text(text = msg) }
        }

        // busy is tied to isLoading, so a running tag or event request disables both buttons of
        // the response.
        state.response?.let { response ->
            Spacer(Modifier.height(8.dp))
            AskCard {
                AskResponseContent(
                    response = response,
                    busy = state.isLoading,
                    onSeeExpenses = onSeeExpenses,
                    onTagExpenses = { viewModel.tagExpenses() },
                    onCreateEvent = { viewModel.createEvent() },
                    onDismiss = { viewModel.dismissResponse() },
                )
            }
        }
    }

    // Composed after the column, so it sits outside the screen layout. Both paths reset the flag,
    // and that removes the dialog.
    if (confirmationDialogVisible) {
        AskSnackbarHost(
            onAction = {
                viewModel.confirm(it)
                confirmationDialogVisible = false
            },
            onDismiss = { confirmationDialogVisible = false },
        )
    }
}

/** Dialog fed by an input state; each result it delivers goes to [onAction]. */
@Composable
fun AskSnackbarHost(onAction: (String) -> Unit, onDismiss: () -> Unit) {
    // The input state is remembered, so it lives as long as the dialog stays in composition.
    val inputState = rememberAskInputState()
    // Keyed on Unit, so this runs once per appearance of the dialog. It hands back exactly one
    // awaited result. If the dialog leaves composition first, the coroutine is cancelled and
    // onAction is never called.
    LaunchedEffect(Unit) { onAction(inputState.awaitResult()) }
    // Dismissing outside the dialog only calls onDismiss. No result is delivered on that path.
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(28.dp)) {
            Text(text = inputState.text, modifier = Modifier.padding(24.dp))
        }
    }
}

/** Delta indicator with sign + percentage */
@Composable
fun DeltaIndicator(delta: Double, percent: Int?, label: String?) {
    // Zero counts as up. A delta of 0 therefore gets a "+" and the positive colour.
    val isUp = delta >= 0
    val color =
        if (isUp) {
            AppColors.positive
        } else {
            AppColors.negative
        }
    Surface(color = color.copy(alpha = 0.1f), shape = RoundedCornerShape(999.dp)) {
        Text(
            text = buildString {
                // Only a non-negative delta gets an explicit prefix; nothing is prepended for a
                // negative one. With percent 12 and label "last month", the text reads "+<amount>
                // (12%) vs last month".
                append(if (isUp) "+" else "")
                append(Money.format(delta))
                if (percent != null) append(" ($percent%)")
                if (label != null) append(" vs $label")
            },
            color = color,
            style = MaterialTheme.typography.labelLarge,
            modifier = Modifier.padding(horizontal = 10.dp),
        )
    }
}

/** Primary action button followed by a dismiss button; both disabled while busy. */
@Composable
fun AskActionRow(label: String, busy: Boolean, onPrimary: () -> Unit, onSecondary: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Button(onClick = onPrimary, enabled = !busy) {
            // While busy, the label is swapped for a 16dp spinner. The Dismiss button is disabled
            // at the same time, so no second request can start.
            if (busy) {
                CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
            } else {
                Text(text = label)
            }
        }
        Spacer(Modifier.width(8.dp))
        TextButton(onClick = onSecondary, enabled = !busy) {
            Text(text = "Dismiss")
        }
    }
}

/** Small round button; tinted with the accent colour when selected. */
@Composable
fun SuggestionChip(text: String, selected: Boolean = false, onClick: () -> Unit) {
    // The fixed 40dp size with CircleShape makes a round target. AskScreen never passes selected,
    // so there the chip stays transparent.
    Surface(
        onClick = onClick,
        modifier = Modifier.size(40.dp),
        shape = CircleShape,
        color = if (selected) AppColors.accent.copy(alpha = 0.18f) else Color.Transparent,
    ) {
        Box(contentAlignment = Alignment.Center) {
            Text(text = text, style = MaterialTheme.typography.labelMedium)
        }
    }
}

/** One category line: coloured dot, name, share and total. */
@Composable
fun CategoryRow(display: String, percent: Int, total: String, categoryId: String) {
    // One colour from categoryColor tints both the dot and the percentage, so they match for the
    // same category id.
    val color = categoryColor(categoryId)
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier.size(9.dp).background(color, CircleShape))
        Spacer(Modifier.width(8.dp))
        // Taking weight(1f) with maxLines = 1 keeps a long category name on one line. The
        // percentage and total stay pinned to the right.
        Text(
            text = display,
            modifier = Modifier.weight(1f),
            color = AppColors.textPrimary,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium,
        )
        Text(
            text = "$percent%",
            color = color,
            style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.SemiBold),
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = total,
            color = AppColors.textPrimary,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
        )
    }
}

/** Pill showing how many expenses are behind a result; opens them on click. */
@Composable
fun CountBadge(count: Int, onClick: () -> Unit) {
    Surface(
        onClick = onClick,
        shape = RoundedCornerShape(999.dp),
        color = AppColors.accent.copy(alpha = 0.12f),
    ) {
        // A 999dp corner radius makes the Surface a pill at any height.
        Text(text = count.toString(), style = MaterialTheme.typography.labelSmall, modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp))
    }
}

// ─── utility ─────────────────────────────────────────────────────────────────

/** Parses one of the backend's common ISO-8601 timestamp shapes (as UTC) into
 *  epoch millis, or `null` if it can't be interpreted. */
internal fun parseIsoDateToMillis(s: String?): Long? {
    // Null, empty and whitespace-only input return null without trying any pattern.
    if (s.isNullOrBlank()) return null
    // Patterns are tried from most to least detailed, and the first success wins. Order matters
    // because parse(String) does not have to consume the whole string, so "yyyy-MM-dd" would also
    // match the date part of a full timestamp and drop its time. A ParseException from a failed
    // pattern is caught by runCatching, and the next pattern is tried. 'Z' is a literal here, and
    // every pattern parses in UTC, even the one without 'Z'.
    return listOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd").firstNotNullOfOrNull { pattern ->
        runCatching { SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(s)?.time }.getOrNull()
    }
}
