/*
 * Sends one argument to one of many UI or view-model actions chosen by kind, with receiver as the
 * object that action works on. Keyboard events become text commits or editor commands on a
 * KeyboardInputHandler. Focus moves search Android views with FocusFinder. The other kinds update
 * the state flows of the expense-editing, voice-entry, list, history and tag view models, or call
 * their methods. Each branch casts p1 and receiver to the types it expects, so a kind paired with
 * the wrong receiver or argument fails with ClassCastException. Kinds 0 and 2 return Boolean and
 * all others return Unit.
 */
package app.ui.callbacks

import android.view.FocusFinder
import android.view.KeyCharacterMap
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.requestInteropFocus
import androidx.compose.ui.focus.toAndroidFocusDirection
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.lifecycle.viewModelScope
import app.zendavel.SpeechRecognitionIssue
import app.expense.ui.EditExpenseUiState
import app.expense.ui.EditExpenseViewModel
import app.expense.ui2.DateRange
import app.expense.ui2.HistoryFilters
import app.expense.ui2.HistoryViewModel
import app.expense.ui2.PeriodFilter
import app.expense.ui2.SelectedExpense
import app.expense.ui2.TextInputHolder
import app.expense.ui2.TripSelectionState
import app.expenses2.DeleteExpenseAction
import app.expenses2.ExpenseListViewModel
import app.ui.ask.TagViewModel
import app.ui.common.AppUiKt
import app.util.dispatch.FocusableView
import app.util.dispatch.EditorState
import app.voice.AddExpenseUiState
import app.voice.ConnectionState
import app.voice.TranscriptUpdateCoroutine
import app.voice.VoiceEntryViewModel
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.Tag
import com.galvivik.app.domain.model.TransactionType
import com.galvivik.app.domain.model.categoriesFor
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/** One-argument bound function reference; [kind] selects the target member. */
class DispatchFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Kinds 0 through 28 have their own branches; every other value, negative ones included,
        // reaches the final branch.
        when (kind) {
            0 -> {
                // nativeKeyEvent exposes the Android KeyEvent, whose action and unicodeChar decide
                // whether text is produced.
                val composeEvent = p1 as KeyEvent
                val keyEvent = composeEvent.nativeKeyEvent
                val i = this.receiver as KeyboardInputHandler
                // Only action 0, the Android down action, can yield text; any other action gives
                // null and goes on to the checks below.
                var event = if (keyEvent.action == 0) {
                    val c = keyEvent.unicodeChar
                    // A key with no character reports 0, which is also an ISO control code, so
                    // such keys, and keys like Enter whose characters are control codes, produce
                    // no text and fall through to the key mapper.
                    if (Character.isISOControl(c)) {
                        null
                    } else {
                        // deadKeyState lives on the handler across calls, so an accent typed in
                        // one event applies to the next event.
                        val st = i.deadKeyState
                        var nc: Int
                        // A set sign bit in unicodeChar marks a dead key, and the mask strips that
                        // bit before the accent is stored.
                        if ((Integer.MIN_VALUE and c) != 0) {
                            // dead key: keep the accent until the next character arrives
                            st.pending = c and Integer.MAX_VALUE
                            // nc of 0 makes the command below null, so the accent key itself
                            // inserts nothing.
                            nc = 0
                        } else {
                            if (st.pending != null) {
                                val p = st.pending!!
                                // pending is cleared before composing, so an accent affects
                                // exactly one following character.
                                st.pending = null
                                val composed = KeyCharacterMap.getDeadChar(p, c)
                                // getDeadChar returns 0 when the accent and character do not
                                // combine; then the plain character is committed and the accent
                                // dropped, while a known pair yields the accented letter.
                                nc = if (composed != 0) composed else c
                            } else {
                                nc = c
                            }
                        }
                        // appendCodePoint writes a surrogate pair for code points above the Basic
                        // Multilingual Plane, and a new cursor position of 1 places the cursor
                        // after the inserted text.
                        if (nc != 0) CommitTextCommand(StringBuilder().appendCodePoint(nc).toString(), 1) else null
                    }
                } else {
                    null
                }
                val fieldState = i.fieldState
                val multiline = i.multiline
                if (event != null) {
                    val textUpdate = event
                    // Printable input is submitted only when multiline is true, and
                    // fieldState.value is reset to null afterwards; otherwise the command is
                    // discarded.
                    if (multiline) {
                        i.submit(listOf(textUpdate))
                        fieldState.value = null
                    } else {
                        event = null
                    }
                    // Returns true exactly when the character was submitted; a single-line field
                    // returns false here and never reaches the command path for that key.
                    return (event != null) as Boolean
                }
                val type = composeEvent.type
                // Reached only when no text was produced; only key-down events go on to command
                // mapping, so key releases return false.
                if (type != KeyEventType.KeyDown) {
                    return false
                }
                // A mapped value of 0 means the key has no command, and the method then returns
                // false.
                val key = i.keyMapper.map(keyEvent)
                if (key != 0) {
                    // commands 18..25 and 44..48 change the text and need an editable field
                    val editsText = when (key) {
                        in 1..17 -> false
                        in 18..25 -> true
                        in 26..43 -> false
                        in 44..48 -> true
                        else -> throw NullPointerException()
                    }
                    // Commands outside the text-changing ranges run in any field, while
                    // text-changing ones run only when multiline is true.
                    if (!editsText || multiline) {
                        // Starts as true and is handed to the action, which may set it to false;
                        // its final value is what this branch returns.
                        val consumed = Ref.BooleanRef()
                        consumed.element = true
                        val action = ComposableContentKeyAction(key, i, consumed)
                        // The action edits this scratch state rather than the handler, and the
                        // result is compared with the handler's value afterwards.
                        val editorState = EditorState(
                            i.selection,
                            i.composition,
                            i.owner.scope(),
                            fieldState
                        )
                        action.invoke(editorState)
                        // onChange fires only if the selection or the text differs from the
                        // handler's current value, so a command that changes nothing emits no
                        // update.
                        if (editorState.selection != i.selection.selection ||
                            editorState.composition != i.selection.annotatedString
                        ) {
                            // The new value is a copy of the handler's current value carrying the
                            // edited composition and selection.
                            i.onChange.invoke(
                                i.selection.copy(
                                    editorState.composition,
                                    editorState.selection
                                )
                            )
                        }
                        // When summary is present, it is flagged after every executed command,
                        // whether or not the text changed.
                        val summary = i.summary
                        if (summary != null) {
                            summary.flag = true
                        }
                        return consumed.element
                    }
                }
                // Reached when there is no command, or when a text-changing command arrives while
                // multiline is false.
                return false
            }
            1 -> {
                val oldX = p1 as () -> Unit
                val pending = (this.receiver as FocusableView).pendingCallbacks
                // The callback is added only if an equal one is not already queued, so registering
                // it again does nothing.
                if (!pending.contains(oldX)) {
                    pending.add(oldX)
                }
                return Unit
            }
            2 -> {
                val direction = p1 as FocusDirection
                val focusable = this.receiver as FocusableView
                val isEnter = direction == FocusDirection.Enter
                // Enter and Exit skip the view search and return false; only the other directions
                // look for another Android view.
                if (!isEnter && direction != FocusDirection.Exit) {
                    // A direction with no Android equivalent throws rather than returning false.
                    val focusDir = direction.toAndroidFocusDirection()
                        ?: throw IllegalStateException("Invalid focus direction")
                    // When focusBounds gives a rectangle, the search starts from it; otherwise it
                    // starts from the view that currently has focus.
                    val bounds = focusable.focusBounds()
                    val viewRect = bounds?.let { r -> r.toAndroidRect() }
                    val fd = FocusFinder.getInstance()
                    val current = if (viewRect == null) {
                        fd.findNextFocus(focusable, focusable.findFocus(), focusDir)
                    } else {
                        fd.findNextFocusFromRect(focusable, viewRect, focusDir)
                    }
                    if (current != null) {
                        // The result of requestInteropFocus is returned; when FocusFinder finds no
                        // view in that direction, the method returns false below.
                        return current.requestInteropFocus(focusDir, viewRect)
                    }
                }
                return false
            }
            3 -> {
                // The throwable is passed unchanged to the receiver, and the method returns Unit.
                val error = p1 as Throwable
                (this.receiver as J6.e0_2).c(error)
                return Unit
            }
            4 -> {
                val type = p1 as TransactionType
                val viewModel = this.receiver as EditExpenseViewModel
                val flow = viewModel.state
                val i = flow.value as EditExpenseUiState
                // Nothing changes when the chosen type equals the current one, so the category
                // chosen earlier stays.
                if (i.transactionType != type.value) {
                    val categories = categoriesFor(type)
                    // The current category is kept if its id is in the new type's list; otherwise
                    // the list's first entry is used. For example, a categoryId that is absent
                    // from the new list switches to that list's first category. first throws if
                    // categoriesFor returns an empty list.
                    val defaultCategory = categories.firstOrNull { it.id == i.categoryId } ?: categoriesFor(type).first()
                    // The category id, display name and type value are set in one copy, so all
                    // three change together.
                    flow.value = i.copy(
                        null,
                        null,
                        defaultCategory.id,
                        defaultCategory.displayName,
                        type.value,
                        null,
                        0L,
                        null,
                        null,
                        false,
                        false,
                        null,
                        null,
                        8163
                    )
                }
                return Unit
            }
            5 -> {
                val s = p1 as String
                val vm = this.receiver as EditExpenseViewModel
                val f = vm.state
                // The string is stored through copy exactly as given, with no parsing; kinds 6 and
                // 8 send amount text through updateAmount instead.
                f.value = (f.value as EditExpenseUiState).copy(
                    null,
                    s,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    false,
                    false,
                    null,
                    null,
                    6141
                )
                return Unit
            }
            6 -> {
                // Kinds 6 and 8 both delegate to updateAmount with the same string.
                val s = p1 as String
                (this.receiver as EditExpenseViewModel).updateAmount(s)
                return Unit
            }
            7 -> {
                val id = p1 as String
                val vm = this.receiver as EditExpenseViewModel
                val f = vm.state
                // The id is passed as the first argument of copy, in the same way kinds 5 and 10
                // pass their strings in other positions.
                f.value = (f.value as EditExpenseUiState).copy(
                    id,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    false,
                    false,
                    null,
                    null,
                    6142
                )
                return Unit
            }
            8 -> {
                val expense = p1 as String
                (this.receiver as EditExpenseViewModel).updateAmount(expense)
                return Unit
            }
            9 -> {
                val value = p1 as Tag
                val viewModel = this.receiver as EditExpenseViewModel
                val flow = viewModel.state
                val current = (flow.value as EditExpenseUiState).selectedTags
                // Toggles by id. For example, with tags [A, B], choosing B gives [A], and choosing
                // C gives [A, B, C].
                val tags = if (current.any { it.id == value.id }) {
                    // The removal filters by id, so every tag with that id is dropped, not only
                    // one.
                    ArrayList(current.filter { it.id != value.id })
                } else {
                    current + value
                }
                flow.value = (flow.value as EditExpenseUiState).copy(
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    tags,
                    false,
                    false,
                    null,
                    null,
                    7935
                )
                return Unit
            }
            10 -> {
                val n = p1 as String
                val model = this.receiver as EditExpenseViewModel
                val f = model.state
                // n is passed as the eighth argument of copy, with no trimming or checks.
                f.value = (f.value as EditExpenseUiState).copy(
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    n,
                    null,
                    false,
                    false,
                    null,
                    null,
                    8063
                )
                return Unit
            }
            11 -> {
                val error = p1 as SpeechRecognitionIssue
                val vm = this.receiver as VoiceEntryViewModel
                val flow = vm.state
                // Once isPrepared is true, errors are ignored completely.
                if (!(flow.value as AddExpenseUiState).isPrepared) {
                    // A stop already in progress takes priority over any error: the flag is
                    // cleared, monitorJob is cancelled and the current transcript goes to
                    // stopListening.
                    if (vm.isStopping) {
                        vm.isStopping = false
                        vm.monitorJob?.cancel(null)
                        vm.stopListening((flow.value as AddExpenseUiState).transcript)
                    } else if ((flow.value as AddExpenseUiState).voiceState == ConnectionState.RECORDING) {
                        val code = error.code
                        // Codes 12 and 13 take the language-fallback path below when its other
                        // conditions also hold.
                        val languageListed = code == 12 || code == 13
                        // This path runs only if a fallback language is set and
                        // languageFallbackUsed is still false. Clearing fallbackLanguage before
                        // the restart makes the next attempt run without it, which matches the
                        // message shown to the user.
                        if (languageListed && vm.fallbackLanguage != null && !vm.languageFallbackUsed) {
                            vm.languageFallbackUsed = true
                            vm.fallbackLanguage = null
                            vm.feedback.show("That voice language isn't installed on this device. Using your device default.")
                            flow.value = (flow.value as AddExpenseUiState).copy(
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                false,
                                null,
                                false,
                                false,
                                false,
                                null,
                                0,
                                0.0f,
                                false,
                                null,
                                0.0,
                                0.0,
                                2130558975
                            )
                            // The old audioJob is cancelled before the new one is launched, so
                            // only the new TranscriptUpdateCoroutine, given 250 as its first
                            // argument, stays referenced.
                            vm.audioJob?.cancel(null)
                            vm.audioJob = vm.viewModelScope.launch(
                                block = TranscriptUpdateCoroutine(250L, vm, null)
                            )
                        } else if (error.retryable) {
                            // retryCount is incremented before the limit check, so the first
                            // retryable error counts as 1.
                            vm.retryCount++
                            val transcript = (flow.value as AddExpenseUiState).transcript.trimEnd()
                            // Up to 4 retries are allowed while nothing has been heard, and only 2
                            // once there is text; the trimmed transcript is also what
                            // stopListening receives below.
                            val limit = if (transcript.isBlank()) 4 else 2
                            if (vm.retryCount <= limit) {
                                // back off a little longer on every retry
                                val delay = (vm.retryCount.toLong() * 260L + 250L).coerceAtMost(1500L)
                                // error.message goes into the state through copy before the
                                // delayed restart is launched.
                                flow.value = (flow.value as AddExpenseUiState).copy(
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    0L,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    false,
                                    error.message,
                                    false,
                                    false,
                                    false,
                                    null,
                                    0,
                                    0.0f,
                                    false,
                                    null,
                                    0.0,
                                    0.0,
                                    2130558975
                                )
                                vm.audioJob?.cancel(null)
                                // The computed delay takes the place of the fixed 250 used by the
                                // language fallback.
                                vm.audioJob = vm.viewModelScope.launch(
                                    block = TranscriptUpdateCoroutine(delay, vm, null)
                                )
                            } else if (!transcript.isBlank()) {
                                vm.stopListening(transcript)
                            } else {
                                // With no text and no retries left, the pending, timeout and audio
                                // jobs and the recognizer are all cancelled, and the state then
                                // moves to ERROR with the message.
                                vm.cancelPendingJob()
                                vm.cancelTimeoutJob()
                                vm.audioJob?.cancel(null)
                                vm.recognizerHolder.cancel()
                                flow.value = (flow.value as AddExpenseUiState).copy(
                                    null,
                                    ConnectionState.ERROR,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    0L,
                                    null,
                                    null,
                                    null,
                                    null,
                                    error.message,
                                    null,
                                    false,
                                    null,
                                    false,
                                    false,
                                    false,
                                    null,
                                    0,
                                    0.0f,
                                    false,
                                    null,
                                    0.0,
                                    0.0,
                                    2130558973
                                )
                            }
                        } else {
                            // A non-retryable error is torn down in the same way as used-up
                            // retries with no text.
                            vm.cancelPendingJob()
                            vm.cancelTimeoutJob()
                            vm.audioJob?.cancel(null)
                            vm.recognizerHolder.cancel()
                            flow.value = (flow.value as AddExpenseUiState).copy(
                                null,
                                ConnectionState.ERROR,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                null,
                                null,
                                error.message,
                                null,
                                false,
                                null,
                                false,
                                false,
                                false,
                                null,
                                0,
                                0.0f,
                                false,
                                null,
                                0.0,
                                0.0,
                                2130558973
                            )
                        }
                    }
                }
                return Unit
            }
            12 -> {
                // Kinds 12 to 16 pass the argument unchanged to the matching VoiceEntryViewModel
                // method.
                val s = p1 as String
                (this.receiver as VoiceEntryViewModel).submitSpeechText(s)
                return Unit
            }
            13 -> {
                val amount = p1 as String
                (this.receiver as VoiceEntryViewModel).updateAmount(amount)
                return Unit
            }
            14 -> {
                // The cast to Number accepts any boxed numeric type before it is widened to Long.
                val date = (p1 as Number).toLong()
                (this.receiver as VoiceEntryViewModel).updateDate(date)
                return Unit
            }
            15 -> {
                val method = p1 as String
                (this.receiver as VoiceEntryViewModel).updatePaymentMethod(method)
                return Unit
            }
            16 -> {
                val text = p1 as String
                (this.receiver as VoiceEntryViewModel).updateNote(text)
                return Unit
            }
            17 -> {
                val expense = p1 as Expense
                val model = this.receiver as ExpenseListViewModel
                // The deletion runs in viewModelScope, and this call returns as soon as
                // DeleteExpenseAction is launched, not when it finishes.
                model.viewModelScope.launch(
                    block = DeleteExpenseAction(model, expense, null)
                )
                return Unit
            }
            18 -> {
                val q = p1 as String
                (this.receiver as TagViewModel).ask(q)
                return Unit
            }
            19 -> {
                val query = p1 as String
                val vm = this.receiver as HistoryViewModel
                val searchQuery = vm.searchQuery
                // Kinds 19 and 28 assign searchQuery directly, while kind 20 goes through
                // setSearchQuery, which also accepts null.
                searchQuery.value = query
                return Unit
            }
            20 -> {
                (this.receiver as HistoryViewModel).setSearchQuery(p1 as String?)
                return Unit
            }
            21 -> {
                val period = p1 as PeriodFilter
                val vm = this.receiver as HistoryViewModel
                val flow = vm.filterState
                // The loop re-reads filterState and retries until compareAndSet succeeds, so each
                // copy is built from the exact value it replaces even when another writer changes
                // the filters in between.
                while (true) {
                    val prev = flow.value
                    val curr = prev as HistoryFilters
                    // Only the period is passed to copy here; kinds 22 and 23 do the same for a
                    // nullable string and a DateRange.
                    if (flow.compareAndSet(prev, curr.copy(null, null, null, period, 0L, 0L, null, 119))) {
                        break
                    }
                }
                return Unit
            }
            22 -> {
                val msg = p1 as String?
                val vm = this.receiver as HistoryViewModel
                val flow = vm.filterState
                while (true) {
                    val prev = flow.value
                    val curr = prev as HistoryFilters
                    if (flow.compareAndSet(prev, curr.copy(null, msg, null, null, 0L, 0L, null, 125))) {
                        break
                    }
                }
                return Unit
            }
            23 -> {
                val range = p1 as DateRange
                val vm = this.receiver as HistoryViewModel
                val flow = vm.filterState
                while (true) {
                    val prev = flow.value
                    val curr = prev as HistoryFilters
                    if (flow.compareAndSet(prev, curr.copy(null, null, null, null, 0L, 0L, range, 63))) {
                        break
                    }
                }
                return Unit
            }
            24 -> {
                val epochMillis = (p1 as Number).toLong()
                val vm = this.receiver as HistoryViewModel
                val flow = vm.filterState
                while (true) {
                    val prev = flow.value
                    val curr = prev as HistoryFilters
                    // The picked day's start becomes the custom start, and the end is the larger
                    // of the existing customTo and the end of that day, so the end never falls
                    // below the new start. For example, picking a day after customTo moves the end
                    // to that day's end, while an earlier day keeps customTo.
                    val startMs = AppUiKt.startOfDay(epochMillis)
                    val endMs = Math.max(curr.customTo, AppUiKt.endOfDay(startMs))
                    // Setting a start switches the period to CUSTOM in the same write.
                    if (flow.compareAndSet(prev, curr.copy(null, null, null, PeriodFilter.CUSTOM, startMs, endMs, null, 71))) {
                        break
                    }
                }
                return Unit
            }
            25 -> {
                val epochMillis = (p1 as Number).toLong()
                val vm = this.receiver as HistoryViewModel
                val flow = vm.filterState
                while (true) {
                    val prev = flow.value
                    val curr = prev as HistoryFilters
                    val endMs = AppUiKt.endOfDay(epochMillis)
                    // This mirrors kind 24: the picked day's end becomes the end, and the start is
                    // the smaller of customFrom and that day's start. For example, picking a day
                    // before customFrom pulls the start back to that day.
                    val startMs = Math.min(curr.customFrom, AppUiKt.startOfDay(endMs))
                    if (flow.compareAndSet(prev, curr.copy(null, null, null, PeriodFilter.CUSTOM, startMs, endMs, null, 71))) {
                        break
                    }
                }
                return Unit
            }
            26 -> {
                val expense = p1 as Expense
                val viewModel = this.receiver as HistoryViewModel
                val flow = viewModel.monthlyState
                while (true) {
                    val prev = flow.value
                    var curr = prev as TripSelectionState
                    // Outside selection mode the value is written back unchanged, so the tap has
                    // no effect.
                    if (curr.active) {
                        // toggle the expense in the current selection
                        val items = curr.items.toMutableMap()
                        // remove returns null when the id was absent, so the expense is added on
                        // one tap and removed on the next. For example, with {A} selected, tapping
                        // B gives {A, B}, and tapping A then gives {B}.
                        if (items.remove(expense.id) == null) {
                            items[expense.id] = SelectedExpense(expense.id, expense.amount, expense.expenseDate)
                        }
                        curr = curr.copy(items, false, 5)
                    }
                    if (flow.compareAndSet(prev, curr)) {
                        break
                    }
                }
                return Unit
            }
            27 -> {
                val expense = p1 as Expense
                val viewModel = this.receiver as HistoryViewModel
                val flow = viewModel.monthlyState
                val item = SelectedExpense(expense.id, expense.amount, expense.expenseDate)
                // Starts selection mode with only this expense, replacing any earlier selection,
                // through a plain assignment rather than a compareAndSet loop.
                val value = TripSelectionState(true, mapOf(Pair(expense.id, item)), 4)
                flow.value = value
                return Unit
            }
            28 -> {
                val query = p1 as String
                val vm = this.receiver as HistoryViewModel
                val searchQuery = vm.searchQuery
                searchQuery.value = query
                return Unit
            }
            else -> {
                // The string is stored as given, replacing the previous value of
                // TextInputHolder.text.
                val field = p1 as String
                val holder = this.receiver as TextInputHolder
                val flow = holder.text
                flow.value = field
                return Unit
            }
        }
    }
}
