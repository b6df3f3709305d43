/*
 * Renders the confirmation step of voice-based transaction entry with Compose. It reads an
 * AddExpenseUiState and forwards user actions to a VoiceEntryViewModel. ConfirmationContent picks
 * one body for the current voice state: the confirmation form, the tag-conflict list, the edit
 * form or a saving spinner. The confirmation form works out projected monthly spending from the
 * edited amount, shows the transcript with the parsed title, amount and tags highlighted, and ends
 * with a summary card holding a budget bar; most taps there lead to enterEditMode. collectTagNames
 * feeds the transcript, summary and edit views, so all three show the same filtered tag list.
 */
package app.voice

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.currency.currencySymbol
import app.currency.formatCurrency
import app.currency.parseAmount
import app.expense.ui.EditSectionCard
import app.expense.ui.categoryColor
import app.theme.ButtonContentColor
import app.theme.appColors
import app.theme.cardBackgroundColor
import app.theme.cardBorderColor
import app.theme.mutedTextColor
import app.theme.negativeColor
import app.theme.positiveColor
import app.theme.primaryTextColor
import app.theme.secondaryTextColor
import app.ui.UiHelpers
import app.dashboard.accent
import app.dashboard.secondaryAccent
import app.dashboard.tertiaryAccent
import com.galvivik.app.domain.model.TransactionType
import java.util.Locale

/** Monthly budget card with a progress bar. */
@Composable
fun ProgressBar(
    amount: Double,
    remaining: Double,
    monthlyBudgetGoal: Double
) {
  val colors = appColors()
  // Fill fraction is spending over goal, clamped to 0..1. For example, 4250 of 5000 gives 0.85,
  // and 6000 of 5000 gives a full bar rather than overflowing. A goal of zero or less gives an
  // empty bar, which also avoids dividing by zero.
  val target = if (monthlyBudgetGoal > 0) (amount / monthlyBudgetGoal).toFloat().coerceIn(0f, 1f) else 0f
  // Zero remaining still counts as within budget. Only a negative remainder switches the fill to
  // the negative color.
  val withinBudget = remaining >= 0
  Surface(
      modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
      shape = RoundedCornerShape(11.dp),
      color = colors.accent.copy(alpha = 0.07f),
      border = BorderStroke(1.dp, colors.accent.copy(alpha = 0.28f)),
  ) {
    Column(Modifier.padding(12.dp)) {
      // The outer Box is the faint full-width track. The inner Box draws the fill at the target
      // fraction of that width.
      Box(Modifier.fillMaxWidth().height(6.dp).background(colors.accent.copy(alpha = 0.15f))) {
        Box(
            Modifier
                .fillMaxWidth(target)
                .height(6.dp)
                .background(if (withinBudget) colors.accent else negativeColor()),
        )
      }
    }
  }
}

/** Card showing the clarification question; tapping its action opens edit mode. */
@Composable
fun ActionLabel(text: String, onClick: () -> Unit) {
  val colors = appColors()
  Surface(
      modifier = Modifier.fillMaxWidth(),
      shape = RoundedCornerShape(13.dp),
      color = colors.accent.copy(alpha = 0.1f),
      border = BorderStroke(1.dp, colors.accent.copy(alpha = 0.38f)),
  ) {
    Row(
        modifier = Modifier.padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(text, modifier = Modifier.weight(1f), color = colors.accent)
      // Only the Edit button fires onClick; the question text itself is not clickable, unlike
      // ClickableLabel, where the whole card is.
      TextButton(onClick = onClick) { Text("Edit") }
    }
  }
}

/** Switches the confirmation screen body on the current voice state. */
@Composable
fun ConfirmationContent(state: AddExpenseUiState, viewModel: VoiceEntryViewModel, modifier: Modifier = Modifier) {
  // The modifier parameter is not applied here; the Box always fills the available space.
  Box(modifier = Modifier.fillMaxSize()) {
    // Only these four voice states draw anything. Every other state leaves the Box empty.
    when (state.voiceState) {
      VoiceState.CONFIRMATION -> ConfirmationForm(state, viewModel)
      VoiceState.TAG_CONFLICT ->
          Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            TagConflictSection(state, viewModel)
            Spacer(Modifier.height(8.dp))
          }
      VoiceState.EDIT_MODE -> EditNoteSection(state, viewModel)
      VoiceState.SAVING ->
          Box(
              modifier = Modifier.fillMaxSize().padding(vertical = 28.dp),
              contentAlignment = Alignment.Center,
          ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
              CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
              Spacer(Modifier.size(12.dp))
              // Falls back to a fixed message when the state carries no saving message.
              Text(state.savingMessage ?: "Saving...", color = secondaryTextColor())
            }
          }
      else -> Unit
    }
  }
}

@Composable
fun TransactionTypeChipRow(type: TransactionType, onSelect: (TransactionType) -> Unit) {
  Surface(
      modifier =
        Modifier
             .fillMaxWidth()
             .height(40.dp),
      shape = RoundedCornerShape(13.dp),
      color = cardBackgroundColor(),
      border = BorderStroke(1.dp, cardBorderColor()),
  ) {
    Row(Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
      // One equal-width cell per enum constant, labelled with its constant name. The cell equal to
      // type gets the primary text color and the others are muted.
      TransactionType.values().forEach { option ->
        Text(
            text = option.name,
            modifier = Modifier.weight(1f).clickable { onSelect(option) },
            color = if (option == type) primaryTextColor() else mutedTextColor(),
            textAlign = TextAlign.Center,
        )
      }
    }
  }
}

@Composable
fun ConfirmationForm(state: AddExpenseUiState, viewModel: VoiceEntryViewModel) {
  // Without a payload the form draws nothing at all, not even the buttons.
  val payload = state.confirmationPayload ?: return
  // Commas are stripped before parsing, so "1,250" counts as 1250.0. Text that still will not
  // parse counts as 0.0, so the projection falls back to this month's spending alone.
  val amount = state.editAmount.replace(",", "").toDoubleOrNull() ?: 0.0
  val spentAfter = state.monthSpent + amount
  // For example, goal 5000, month spent 3000 and amount 1250 give spentAfter 4250 and remaining
  // 750. A remaining value below zero turns the budget bar red.
  val remaining = state.monthlyBudgetGoal - state.monthSpent - amount
  val question = payload.clarificationQuestion?.trim()?.takeIf { it.isNotBlank() }
  val suggestedCorrection = payload.suggestedCorrection?.trim()?.takeIf { it.isNotBlank() }

  // Reset whenever a different correction is suggested.
  var correctionDismissed by remember(suggestedCorrection) { mutableStateOf(false) }

  // A clarification question takes priority: while one exists the correction dialog never opens.
  // Once dismissed or applied, the flag keeps it closed until a different correction arrives.
  if (suggestedCorrection != null && question == null && !correctionDismissed) {
    val reason = payload.correctionReason?.trim()?.takeIf { it.isNotBlank() }
    // The dialog sits outside the Column and appears in its own window above the form. Dismissing
    // it only closes it, while Apply asks the view model to apply the correction first; either way
    // the flag is set.
    ActionButtonRow(
        leftText = suggestedCorrection,
        rightText = reason,
        onLeft = { correctionDismissed = true },
        onRight = {
          viewModel.applySuggestedCorrection()
          correctionDismissed = true
        },
    )
  }

  Column(modifier = Modifier.fillMaxSize()) {
    // The scrolling area takes the leftover height (weight 1f), so the buttons below stay pinned
    // at the bottom however long the content is.
    Column(
        modifier = Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
      ConfirmationHeader(state)

      val type = com.galvivik.app.domain.model.TransactionType.fromValue(state.transactionType)

      // Here, choosing a type does not change it; any tap opens edit mode, where EditNoteSection's
      // row does update the type.
      TransactionTypeChipRow(
          type = type,
          onSelect = { viewModel.enterEditMode() }
      )

      // At most one hint card shows. The question wins; the correction card only appears after its
      // dialog was closed, so it is never shown twice at once.
      if (question != null) {
        ActionLabel(question) { viewModel.enterEditMode() }
      } else if (suggestedCorrection != null && correctionDismissed) {
        ClickableLabel(suggestedCorrection) { viewModel.enterEditMode() }
      }

      TranscriptSection(state)

      SummaryCard(state, spentAfter, remaining) { viewModel.enterEditMode() }

      state.statusMessage?.let {
        Text(
            text = it,
            modifier = Modifier.padding(horizontal = 4.dp),
            color = mutedTextColor(),
            style = MaterialTheme.typography.labelSmall,
        )
      }

      state.error?.let {
        Text(it, color = negativeColor(), style = MaterialTheme.typography.bodySmall)
      }

      Spacer(Modifier.height(2.dp))
    }

    Spacer(Modifier.height(4.dp))

      // Confirm is enabled only when the title and the raw amount text are both non-blank. That
      // matches the enabled rule of the edit form's Confirm button.
      ConfirmButtons(
          hasValues = state.editTitle.isNotBlank() && state.editAmount.isNotBlank(),
          onRetry = { viewModel.retryVoiceInput() },
          onEditFull = { viewModel.enterEditMode() },
          onConfirm = { viewModel.confirmAndSave() },
      )

  }
}

/** Suggested-correction card; tapping it opens edit mode. */
@Composable
fun ClickableLabel(text: String, onClick: () -> Unit) {
  val colors = appColors()
  // The whole card, not just its text, is the tap target.
  Surface(
      modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
      shape = RoundedCornerShape(11.dp),
      color = colors.tertiaryAccent.copy(alpha = 0.08f),
      border = BorderStroke(1.dp, colors.tertiaryAccent.copy(alpha = 0.28f)),
  ) {
    Text(text, modifier = Modifier.padding(12.dp), color = colors.tertiaryAccent)
  }
}

/** Dialog offering the suggested correction; dismissing keeps the parsed values. */
@Composable
fun ActionButtonRow(
    leftText: String,
    rightText: String?,
    onLeft: () -> Unit,
    onRight: () -> Unit,
) {
  val colors = appColors()
  // Tapping outside or pressing back calls onLeft, so it behaves exactly like the Dismiss button.
  // Platform default width is turned off, so the Surface decides the dialog width.
  Dialog(onDismissRequest = onLeft, properties = DialogProperties(usePlatformDefaultWidth = false)) {
    Surface(shape = RoundedCornerShape(16.dp), color = cardBackgroundColor()) {
      Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(leftText, color = colors.tertiaryAccent)
        rightText?.let { Text(it, color = secondaryTextColor()) }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
          TextButton(onClick = onLeft) { Text("Dismiss") }
          Button(onClick = onRight) { Text("Apply") }
        }
      }
    }
  }
}

@Composable
fun TagConflictSection(state: AddExpenseUiState, viewModel: VoiceEntryViewModel) {
  Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
    Text("Resolve suggested tags", style = MaterialTheme.typography.titleLarge)
    Text(
        "Review the suggested tag action.",
        color = secondaryTextColor(),
        style = MaterialTheme.typography.bodyMedium,
    )
    // withIndex runs before the filter, so each index still points into the full tagDecisions list
    // rather than into the filtered sublist. Decisions in any other state get no card here.
    val askIndices = state.tagDecisions.withIndex().filter { it.value.chosen == "ask_user" }
    for (entry in askIndices) {
      EditSectionCard(Modifier.fillMaxWidth()) {
        // The returned lambda is invoked at once with the card's own receiver scope, so its
        // content lays out inside EditSectionCard.
        TagSectionLambda(entry.index, 0, entry.value, viewModel)(this)
      }
    }
    TextButton(
        onClick = { viewModel.skipAllTagConflicts() },
        modifier = Modifier.align(Alignment.CenterHorizontally),
    ) {
      Text("Skip all")
    }
  }
}

@Composable
fun EditNoteSection(state: AddExpenseUiState, viewModel: VoiceEntryViewModel) {
  // Type, title, amount, category and note are all shown from the state and written back through
  // the view model's update calls on each change.
  val type = com.galvivik.app.domain.model.TransactionType.fromValue(state.transactionType)
  Column(
      modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
      verticalArrangement = Arrangement.spacedBy(10.dp),
  ) {
    TransactionTypeChipRow(
        type = type,
        onSelect = { viewModel.updateTransactionType(it) },
    )
    EditSectionCard(Modifier.fillMaxWidth()) {
      UiHelpers.showTextField(
          value = state.editTitle,
          onValueChange = { viewModel.updateEditTitle(it) },
          placeholder = "Title",
      )
      UiHelpers.showTextField(
          value = state.editAmount,
          onValueChange = { viewModel.updateEditAmount(it) },
          placeholder = "Amount",
      )
    }
    EditSectionCard(Modifier.fillMaxWidth()) {
      UiHelpers.showTextField(
          value = state.editCategory,
          onValueChange = { viewModel.updateEditCategory(it) },
          placeholder = "Category",
      )
    }
    EditSectionCard(Modifier.fillMaxWidth()) {
      // Tags are read-only in this view; the list comes from collectTagNames and is joined with
      // commas.
      Text(collectTagNames(state).joinToString(", "))
    }
    UiHelpers.showTextField(
        value = state.editNote,
        onValueChange = { viewModel.updateEditNote(it) },
        placeholder = "Note (optional)",
    )
    state.error?.let {
      Text(it, color = negativeColor(), style = MaterialTheme.typography.bodySmall)
    }
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
      OutlinedButton(
          onClick = { viewModel.exitEditMode() },
          modifier = Modifier.weight(1f),
          shape = RoundedCornerShape(12.dp),
          colors = ButtonDefaults.outlinedButtonColors(contentColor = secondaryTextColor()),
          border = BorderStroke(1.dp, cardBorderColor()),
      ) {
        Text("Exit edit")
      }
      // Same enabling rule as ConfirmButtons: title and amount text must both be non-blank. The
      // amount text is not checked for being a valid number here.
      Button(
          onClick = { viewModel.confirmAndSave() },
          modifier = Modifier.weight(1f),
          enabled = state.editTitle.isNotBlank() && state.editAmount.isNotBlank(),
          shape = RoundedCornerShape(12.dp),
          colors =
              ButtonDefaults.buttonColors(
                  containerColor = MaterialTheme.colorScheme.primary,
                  contentColor = ButtonContentColor,
              ),
      ) {
        Text("Confirm")
      }
    }
  }
}

@Composable
fun ConfirmButtons(
    hasValues: Boolean,
    onRetry: () -> Unit,
    onEditFull: () -> Unit,
    onConfirm: () -> Unit,
) {
  val secondary = MaterialTheme.colorScheme.secondary
  val primary = MaterialTheme.colorScheme.primary
  Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(6.dp),
  ) {
    // The weights 0.9, 1.05 and 1.35 split the row roughly 27%, 32% and 41%, giving Confirm the
    // widest slot.
    OutlinedButton(
        onClick = onRetry,
        modifier = Modifier.weight(0.9f).height(46.dp),
        shape = RoundedCornerShape(11.dp),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = secondary),
        border = BorderStroke(1.dp, secondary),
        contentPadding = PaddingValues(horizontal = 2.dp, vertical = 5.dp),
    ) {
      Text("Retry")
    }
    OutlinedButton(
        onClick = onEditFull,
        modifier = Modifier.weight(1.05f).height(46.dp),
        shape = RoundedCornerShape(11.dp),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = primaryTextColor()),
        border = BorderStroke(1.dp, primary),
        contentPadding = PaddingValues(horizontal = 2.dp, vertical = 5.dp),
    ) {
      Text("Edit")
    }
    // Elevation is zeroed so the filled button sits flat beside the two outlined ones.
    Button(
        onClick = onConfirm,
        modifier = Modifier.weight(1.35f).height(46.dp),
        enabled = hasValues,
        shape = RoundedCornerShape(11.dp),
        colors = ButtonDefaults.buttonColors(containerColor = primary, contentColor = ButtonContentColor),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
        contentPadding = PaddingValues(horizontal = 2.dp, vertical = 6.dp),
    ) {
      Text("Confirm")
    }
  }
}

/** Labelled value row with an icon; the value is shown plain or as a chip. */
@Composable
fun DetailRow(
    iconRes: Int,
    label: String,
    value: String,
    onClick: () -> Unit,
    valueColor: Color = primaryTextColor(),
    showAsChip: Boolean = false,
) {
  // The whole row, label and icons included, is one click target.
  Row(
      modifier = Modifier.fillMaxWidth().heightIn(min = 40.dp).clickable(onClick = onClick),
      verticalAlignment = Alignment.CenterVertically,
  ) {
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = MaterialTheme.colorScheme.secondary,
    )
    Spacer(Modifier.width(9.dp))
    Text(
        text = label,
        modifier = Modifier.weight(0.8f),
        color = primaryTextColor(),
        style = MaterialTheme.typography.labelLarge,
    )
    // A chip uses weight with fill set to false, so it shrinks to its content within the value's
    // share. Plain text takes the whole share, right-aligned and cut to one line with an ellipsis.
    if (showAsChip) {
      Surface(
          modifier = Modifier.weight(1.25f, fill = false),
          shape = RoundedCornerShape(8.dp),
          color = valueColor.copy(alpha = 0.1f),
          border = BorderStroke(1.dp, valueColor.copy(alpha = 0.2f)),
      ) {
        Text(value, modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp), color = valueColor)
      }
    } else {
      Text(
          text = value,
          modifier = Modifier.weight(1.25f),
          color = valueColor,
          textAlign = TextAlign.End,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = MaterialTheme.typography.labelLarge,
      )
    }
    // Edit icon drawable.
    Icon(
        painter = painterResource(2131230868),
        contentDescription = "Edit $label",
        modifier = Modifier.padding(start = 8.dp).size(15.dp),
        tint = mutedTextColor(),
    )
  }
}

@Composable
fun ConfirmationHeader(state: AddExpenseUiState) {
  // Only INCOME gives the income label; every other type is shown as an expense.
  val isIncome = TransactionType.fromValue(state.transactionType) == TransactionType.INCOME
  Surface(
      modifier = Modifier.fillMaxWidth(),
      shape = RoundedCornerShape(13.dp),
      color = positiveColor().copy(alpha = 0.08f),
      border = BorderStroke(1.dp, positiveColor().copy(alpha = 0.25f)),
  ) {
    Text(
        text = if (isIncome) "Income" else "Expense",
        modifier = Modifier.padding(12.dp),
        color = positiveColor(),
    )
  }
}

@Composable
fun SummaryCard(
    state: AddExpenseUiState,
    monthSpentAfter: Double,
    remaining: Double,
    onEdit: () -> Unit,
) {
  categoryColor(state.editCategory)
  val tags = collectTagNames(state)
  val isIncome = TransactionType.fromValue(state.transactionType) == TransactionType.INCOME
  val amountColor = if (isIncome) positiveColor() else negativeColor()
  // A blank amount shows a placeholder instead of a formatted number. Otherwise the sign follows
  // the type: income gets a plus and everything else gets a minus.
  val amountText =
      if (state.editAmount.isBlank()) "Missing amount"
      else (if (isIncome) "+ " else "- ") + formatCurrency(parseAmount(state.editAmount))
  Surface(
      modifier = Modifier.fillMaxWidth(),
      shape = RoundedCornerShape(14.dp),
      color = cardBackgroundColor(),
      border = BorderStroke(1.dp, cardBorderColor()),
  ) {
    // clickable comes before padding, so the padded area is part of the tap target too.
    Column(
        modifier = Modifier.clickable(onClick = onEdit).padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
      Text(amountText, color = amountColor, style = MaterialTheme.typography.headlineSmall)
      Text(state.editTitle, color = primaryTextColor())
      if (tags.isNotEmpty()) {
        Text(tags.joinToString(", "), color = mutedTextColor())
      }
      // The projected total after this entry is passed as the bar's amount, so the bar shows
      // spending including the new value.
      ProgressBar(monthSpentAfter, remaining, state.monthlyBudgetGoal)
    }
  }
}

@Composable
fun TranscriptSection(state: AddExpenseUiState) {
  // Like ConfirmationForm, the card is skipped entirely when there is no payload.
  val payload = state.confirmationPayload ?: return
  // Category color doubles as the highlight color for the title inside the transcript.
  val titleColor = categoryColor(state.editCategory)
  val colors = appColors()
  // Prefer the payload transcript, then the state transcript, then the AI summary.
  val raw =
      payload.transcript
          ?.trim()
          ?.takeIf { it.isNotBlank() }
          ?: state.transcript.trim().takeIf { it.isNotBlank() }
          ?: payload.aiSummary
  // Show rupee signs and "INR" with the user's currency symbol.
  val normalized = raw
      .replace("\u20B9", currencySymbol + " ")
      .replace("\u20A8", currencySymbol + " ")
      .replace("(?i)\\bINR\\b".toRegex(), Regex.escapeReplacement(currencySymbol))
      .replace(" {2,}".toRegex(), " ")
      .trim()
  // The same tag list as the summary card, so tags highlighted here match the tags listed there.
  val tags = collectTagNames(state)

  // Confidence is clamped before scaling, and toInt truncates, so 0.876 shows as 87% and 1.3 shows
  // as 100%.
  val conf = payload.confidence.coerceIn(0.0, 1.0)
  val confPct = (conf * 100).toInt()

  val amountColor = negativeColor()
  // Tag colors cycle through these three, so a fourth tag reuses the first color.
  val tagPalette = listOf(colors.secondaryAccent, colors.tertiaryAccent, colors.accent)

  // The text is wrapped in quotes before styling, which is why highlightKeywords shifts every
  // range by one.
  val highlighted = buildAnnotatedString {
    append("\"")
    append(normalized)
    append("\"")
    highlightKeywords(normalized, this, state.editTitle, titleColor)
    // Both spellings of the amount are searched, since the transcript may write it with or without
    // grouping commas.
    val plainAmount = state.editAmount.replace(",", "").trim()
    // Locale.US fixes the separator to a comma, and .0f drops decimals with rounding. For example,
    // "1250" gives "1,250" and "1250.75" gives "1,251". Non-numeric text gives null.
    val groupedAmount = plainAmount.toDoubleOrNull()?.let { String.format(Locale.US, "%,.0f", it) }
    // distinct avoids styling the same ranges twice when both forms match, as with "500". A null
    // grouped form becomes an empty string, which highlightKeywords ignores.
    for (variant in listOf(groupedAmount ?: "", plainAmount).distinct()) {
      highlightKeywords(normalized, this, variant, amountColor)
    }
    // i % size picks the palette color by position, so tag order from collectTagNames decides each
    // color.
    tags.forEachIndexed { i, tag ->
      highlightKeywords(normalized, this, tag, tagPalette[i % tagPalette.size])
    }
  }

  Surface(
      modifier = Modifier.fillMaxWidth(),
      shape = RoundedCornerShape(14.dp),
      color = cardBackgroundColor(),
      border = BorderStroke(1.dp, cardBorderColor()),
  ) {
    Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
      Text(highlighted, color = primaryTextColor())
      Text("$confPct%", color = colors.accent)
    }
  }
}

fun collectTagNames(state: AddExpenseUiState): List<String> {
  // Decisions marked skip or ask_user are left out. Each remaining name comes from the new tag
  // name, else the existing match's name, else the resolved tag's own name. A non-null but blank
  // new name is still chosen and then dropped by the blank filter, without falling back.
  // Duplicates are removed keeping first occurrence order.
  return state.tagDecisions
      .filter { it.chosen != "skip" && it.chosen != "ask_user" }
      .map { decision ->
        decision.newTagName
            ?: decision.resolvedTag.existingMatch?.name
            ?: decision.resolvedTag.name
      }
      .filter { it.isNotBlank() }
      .distinct()
}

fun highlightKeywords(
    text: String,
    builder: AnnotatedString.Builder,
    keyword: String,
    highlightColor: Color
) {
  // A blank keyword would match at every position, so it is ignored.
  if (keyword.isBlank()) return
  // Matching ignores case and runs over the unquoted text. For example, keyword "lunch" in "Lunch
  // at cafe" matches at 0, and styles builder range 1 to 6, past the opening quote.
  var idx = text.indexOf(keyword, ignoreCase = true)
  while (idx >= 0) {
    // +1 skips the opening quote appended before the text.
    builder.addStyle(
        SpanStyle(
            color = highlightColor,
            fontWeight = FontWeight.SemiBold,
            textDecoration = TextDecoration.Underline,
        ),
        idx + 1,
        idx + keyword.length + 1,
    )
    // The search resumes after the end of the previous match, so matches never overlap. "aa" in
    // "aaaa" is styled twice, not three times.
    idx = text.indexOf(keyword, idx + keyword.length, ignoreCase = true)
  }
}
