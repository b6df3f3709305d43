/*
 * Renders the home dashboard for a DashboardViewModel, which the caller may pass or Hilt supplies.
 * DashboardContent gets a renderer that turns each (kind, value) pair into a row, card or banner
 * wired to the navigation callbacks. The Scaffold holds the greeting header and a microphone
 * button that opens the add-expense sheet under a fresh session key. After it, at most one budget
 * dialog shows: the entry dialog while showBudgetDialog is set, otherwise the welcome setup once
 * loading ends. A Composer-taking overload runs the composable for callers that hold a composer.
 */
package app.main

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Mic
import androidx.compose.material3.AssistChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import app.dashboard.BudgetSetupContent
import app.dashboard.DashboardContent
import app.dashboard.DashboardViewModel
import app.dashboard.IncomeCategory
import app.dashboard.Insight
import app.dashboard.VoiceEntrySheet
import app.dashboard.addExpenseTag
import app.dashboard.syncTag
import app.expense.ui.TagRowContent
import app.expense.ui.TripSummaryContent
import app.voice.VoiceEntryViewModel
import app.format.formatAmount
import app.theme.appColors
import app.theme.cardColor
import app.theme.primaryTextColor
import app.theme.secondaryTextColor
import app.ui.components.BudgetAmountCard
import app.ui.components.GreetingHeader
import app.zendavel.TripSuggestion
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.categoryById
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Route-level screen of the "home" route. */
object MainScreens {

    /**
     * The home dashboard: greeting bar, the period, budget and trend cards, notices, spending per
     * category, insights and recent entries; the microphone button adds an entry; the budget prompt
     * asks for the monthly budget until one is set or it is put off. Navigation: [onOpenHistory] (recent "See all"),
     * [onOpenCategories] (the categories' "See all"), [onOpenInsights] (an insight),
     * [onOpenSettings] (the gear), [onOpenProfile] (the avatar), [onOpenTag] (a tag or the active
     * trip) and [onOpenFilteredHistory] (a category: category, flow, from, to).
     */
    @Composable
    fun MainScreen(
        onOpenHistory: () -> Any?,
        onOpenCategories: () -> Any?,
        onOpenInsights: () -> Any?,
        onOpenSettings: () -> Any?,
        onOpenProfile: () -> Any?,
        onOpenTag: (String) -> Any?,
        onOpenFilteredHistory: Function4<*, *, *, *, *>,
        viewModel: DashboardViewModel? = null,
    ) {
        // A view model passed in wins; otherwise Hilt supplies one.
        val vm = viewModel ?: hiltViewModel<DashboardViewModel>()
        // Kept as a State rather than delegated, because DashboardContent takes the State itself
        // as refreshState.
        val state = vm.uiState.collectAsState()
        // The entry dialog's dismiss writes false back into this same flow.
        val showBudgetDialog by vm.showBudgetDialog.collectAsState()
        val scope = rememberCoroutineScope()
        // Plain remember, so a recreated screen starts with the sheet closed.
        var showAddExpense by remember { mutableStateOf(false) }
        // Each opening of the add-expense sheet gets its own view model: a saved entry leaves its
        // view model SAVED, which would close a reopened sheet at once.
        var addExpenseSession by remember { mutableStateOf(0) }
        // Handed to DashboardContent as chartData; this screen never reads it back.
        val dismissedNotices = remember { mutableStateOf<Any>("") }
        // One text shared by both budget dialogs, so an amount typed in the welcome step is still
        // there in the entry dialog.
        val budgetText = remember { mutableStateOf("") }
        // Star projections hide the parameter types; the cast fixes them as category id, flow,
        // from and to.
        @Suppress("UNCHECKED_CAST")
        val openFiltered = onOpenFilteredHistory as (String?, String?, Long?, Long?) -> Any?

        val saveBudget: (Double) -> Unit = { value -> scope.launch { vm.saveMonthlyBudget(value) } }

        // The button raises addExpenseSession before showing the sheet, so the sheet's first
        // composition already has the new key.
        Scaffold(
            containerColor = MaterialTheme.colorScheme.background,
            topBar = { GreetingHeader(state.value, { onOpenProfile() }, { onOpenSettings() }) },
            floatingActionButton = {
                FloatingActionButton(onClick = { addExpenseSession++; showAddExpense = true }, containerColor = MaterialTheme.colorScheme.primary) {
                    Icon(Icons.Rounded.Mic, contentDescription = "Add expense")
                }
            },
        ) { padding ->
            DashboardContent(
                viewModel = vm,
                refreshState = state,
                onRefresh = vm::refreshDashboard,
                onSelect = { onOpenHistory() },
                content = { kind, value ->
                    when (kind) {
                        "category" -> CategoryRow(value as IncomeCategory.EntryTotal, state.value.periodSpent) {
                            // periodRange turns the current period state into the from and to
                            // bounds of the filtered history.
                            val (from, to) = DashboardViewModel.periodRange(vm.periodState.value)
                            // The flow is always "expense" here, so the history opens on spending
                            // in that category.
                            openFiltered(value.categoryId, "expense", from, to)
                        }
                        "expense" -> ExpenseRow(value as Expense, onOpenTag)
                        "insight" -> InsightRow(value as Insight) { onOpenInsights() }
                        "categories_title" -> Row(
                            Modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp, top = 6.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // For this kind the value is the section title string.
                            Text(value as String, Modifier.weight(1f), color = primaryTextColor(),
                                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold))
                            TextButton(onClick = { onOpenCategories() }) { Text("See all") }
                        }
                        "active_trip" -> ActiveTripBanner(state.value.activeEventName ?: "") { onOpenTag(value as String) }
                        "trip" -> TripCard(value as TripSuggestion, state.value.creatingTrip, { vm.syncTag(value) }) { name ->
                            vm._uiState.update { it.copy(creatingTrip = true) }
                            // creatingTrip was raised just above, so the card shows its creating
                            // flag while addExpenseTag runs with the name as edited on the card.
                            vm.addExpenseTag(name, value)
                        }
                    }
                },
                onDismiss = vm::dismissBiometricSetup,
                chartData = dismissedNotices,
            )(padding)
        }

        // Read once per composition for the welcome check below.
        val current = state.value
        // The entry dialog takes precedence; the welcome setup can show only while
        // showBudgetDialog is false.
        if (showBudgetDialog) {
            // Dismissing writes false straight into the view model's flow.
            Dialog(onDismissRequest = { vm.showBudgetDialog.value = false }) {
                Surface(shape = RoundedCornerShape(24.dp), color = cardColor()) {
                    Box(Modifier.padding(20.dp)) {
                        // Confirming strips commas and outer spaces, so " 1,500 " saves 1500.0;
                        // text that does not parse saves nothing.
                        BudgetAmountCard(budgetText.value, { budgetText.value = it }) {
                            budgetText.value.replace(",", "").trim().toDoubleOrNull()?.let(saveBudget)
                        }
                    }
                }
            }
        } else if (current.showWelcomeBudget && !current.isLoading) {
            // Waits until isLoading is false, so the check uses the loaded state's
            // showWelcomeBudget.
            Dialog(onDismissRequest = vm::skipBudgetWelcome) {
                // userName is left out when it equals "there"; budgetAmount parses the same shared
                // text and falls back to 0.0 when that text is blank or invalid.
                BudgetSetupContent(
                    palette = appColors(),
                    userName = current.userName.takeIf { it != "there" },
                    onBudgetChange = saveBudget,
                    budgetAmount = budgetText.value.replace(",", "").trim().toDoubleOrNull() ?: 0.0,
                    onSkip = vm::skipBudgetWelcome,
                    budgetText = budgetText,
                    step = 1,
                )()
            }
        }
        if (showAddExpense) {
            // Saving refreshes the dashboard (sync and insights); the lists follow the database.
            AddExpenseEntry(addExpenseSession, onDismiss = { showAddExpense = false }, onSaved = vm::refreshDashboard)
        }
    }

    /** The add-expense sheet (voice, or typed) over the dashboard. */
    @Composable
    private fun AddExpenseEntry(session: Int, onDismiss: () -> Unit, onSaved: () -> Unit) {
        // The key adds the session number, so Hilt gives each opening a separate view model; the
        // third opening, for example, uses add_expense_3.
        VoiceEntrySheet(onDismiss = onDismiss, onSaved = onSaved, viewModel = hiltViewModel<VoiceEntryViewModel>(key = "add_expense_$session"))
    }

    @Composable
    private fun CategoryRow(total: IncomeCategory.EntryTotal, periodSpent: Double, onClick: () -> Unit) {
        // categoryById supplies both the name and the color string shown in the row.
        val category = categoryById(total.categoryId)
        // Color.parseColor throws on a malformed string; runCatching turns that into the theme's
        // primary color.
        val color = runCatching { Color(android.graphics.Color.parseColor(category.color)) }.getOrDefault(MaterialTheme.colorScheme.primary)
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(Modifier.size(10.dp).background(color, CircleShape))
            Spacer(Modifier.width(10.dp))
            Text(category.displayName, Modifier.weight(1f), color = primaryTextColor(), style = MaterialTheme.typography.bodyLarge)
            // The share is skipped when nothing was spent, which avoids dividing by zero.
            if (periodSpent > 0.0) {
                // The share is truncated, not rounded: 37.5 of 150.0 shows 25%, and 99.9 of 300.0
                // shows 33%.
                Text("${(total.total * 100 / periodSpent).toInt()}%  ", color = secondaryTextColor(), style = MaterialTheme.typography.bodySmall)
            }
            Text(formatAmount(total.total), color = primaryTextColor(), style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold))
        }
    }

    @Composable
    private fun ExpenseRow(expense: Expense, onOpenTag: (String) -> Any?) {
        // The match ignores case, so "Income" and "INCOME" both count; any other type is shown as
        // spending.
        val income = expense.transactionType.equals("income", ignoreCase = true)
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(expense.title, color = primaryTextColor(), maxLines = 1, overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Medium))
                    // Uses the device locale's short month and day, for example "Mar 5" in
                    // English.
                    Text(
                        categoryById(expense.categoryId).displayName + " · " +
                            SimpleDateFormat("MMM d", Locale.getDefault()).format(Date(expense.expenseDate)),
                        color = secondaryTextColor(),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // Income gets a "+" prefix and the tertiary color; spending gets no prefix.
                Text(
                    (if (income) "+" else "") + formatAmount(expense.amount),
                    color = if (income) MaterialTheme.colorScheme.tertiary else primaryTextColor(),
                    style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
                )
            }
            // Chips appear only when the expense has tags; each chip opens its tag by id.
            if (expense.tags.isNotEmpty()) {
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    expense.tags.forEach { tag ->
                        AssistChip(onClick = { onOpenTag(tag.id) }, label = { Text(tag.name) })
                    }
                }
            }
        }
    }

    @Composable
    private fun InsightRow(insight: Insight, onClick: () -> Unit) {
        Surface(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp).clickable(onClick = onClick),
            shape = RoundedCornerShape(14.dp),
            color = cardColor(),
        ) {
            Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                // Title and suggestion are drawn only when present; the message is always drawn.
                insight.title?.let {
                    Text(it, color = primaryTextColor(), style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.SemiBold))
                }
                Text(insight.message, color = secondaryTextColor(), style = MaterialTheme.typography.bodyMedium)
                insight.suggestion?.let { Text(it, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodySmall) }
            }
        }
    }

    /** The trip suggestion: the first commit's card (TripSummaryContent) with the suggested name to edit; confirming creates the trip. */
    @Composable
    private fun TripCard(trip: TripSuggestion, creating: Boolean, onDismiss: () -> Unit, onCreate: (String) -> Unit) {
        // Keyed on the suggestion's key: a different suggestion resets the name, while
        // recomposition keeps the user's edits.
        val name = remember(trip.key) { mutableStateOf(trip.suggestedName) }
        Surface(Modifier.fillMaxWidth().padding(horizontal = 16.dp), shape = RoundedCornerShape(18.dp), color = cardColor()) {
            // The confirm value is cast to String before it reaches onCreate.
            TripSummaryContent(appColors().primary, trip, DashboardViewModel.rangeLabel(trip.fromDate, trip.toDate), name, creating, onDismiss) {
                onCreate(it as String)
            }(currentComposer, 0)
        }
    }

    /** The active trip: the first commit's banner (TagRowContent) naming it; its button opens the trip. */
    @Composable
    private fun ActiveTripBanner(tripName: String, onOpen: () -> Unit) {
        // The banner's background is the accent color rebuilt from its packed value at 8% alpha.
        val accent = appColors().primary
        Surface(Modifier.fillMaxWidth().padding(horizontal = 16.dp), shape = RoundedCornerShape(14.dp), color = Color(accent.toULong()).copy(alpha = 0.08f)) {
            TagRowContent(accent, onOpen, tripName)(currentComposer, 0)
        }
    }

    /** The form ComposableRouteBuilder calls, with its composer; a null view model means hiltViewModel(). */
    fun MainScreen(
        onOpenHistory: () -> Any?,
        onOpenCategories: () -> Any?,
        onOpenInsights: () -> Any?,
        onOpenSettings: () -> Any?,
        onOpenProfile: () -> Any?,
        onOpenTag: (String) -> Any?,
        onOpenFilteredHistory: Function4<*, *, *, *, *>,
        viewModel: DashboardViewModel?,
        composer: Composer,
        changed: Int,
    ) {
        // Wraps MainScreen in a composable lambda so it runs under the composer that was passed
        // in.
        val content: @Composable () -> Unit = {
            MainScreen(onOpenHistory, onOpenCategories, onOpenInsights, onOpenSettings, onOpenProfile, onOpenTag, onOpenFilteredHistory, viewModel)
        }
        // The composable lambda is called as a plain function of the composer and a 0 mask.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
