/*
 * Packs many unrelated click handlers into one () -> Unit class. Each instance stores a case
 * number and four untyped values, and invoke() casts those values back to the types that case
 * expects and runs it. Three constructors fill the same fields in different argument orders, and
 * the second one always selects case 4. Several cases launch a suspend block on a view model or
 * caller scope, while others call view model methods directly, show a biometric prompt or request
 * microphone permission. Nothing is checked when an instance is built, so a value of the wrong
 * type for its case only fails as a cast error when the action runs.
 */
package app.expense.ui

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.ui.signup.AuthUiState
import app.ui.signup.AuthViewModel
import app.ui.signup.SignInAction2
import app.auth.SnackbarErrorLambda
import app.fund.form.submitFundForm
import app.fund.model.ContributionModel
import app.fund.ui.FundsViewModel
import app.fund.ui.SuspendTaskRunner
import app.onboarding.OnboardingLambda
import app.onboarding.OnboardingState
import app.splash.SplashCallback
import app.tags.ui.MergeTagsLambda
import app.tags.ui.TagsViewModel
import app.tags.ui.tagMergeMessage
import app.ui.common.showBiometricPrompt
import app.util.AmountFormat
import app.voice.AddExpenseStage
import app.voice.AddExpenseUiState
import app.voice.VoiceEntryViewModel
import app.voice.hasSpeech
import app.voice.onConfirmClick
import app.voice.shouldClose
import app.voice.stage
import app.voice.startListening
import app.voice.stopAndParse
import com.galvivik.app.domain.model.Tag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared no-argument click action; [caseIndex] selects which action runs
 * with the four captured values.
 */
class ActionRunnerLambda : () -> Unit {
    /**
     * Chooses the branch in invoke(): values 0 to 7 have their own branches, and any other value
     * runs the tag merge branch.
     */
    val caseIndex: Int
    val owner: Any?
    val callback: Any?
    val source: Any?
    val state: Any?

    // The trailing flag only tells this argument order apart from the other constructors.
    constructor(caseIndex: Int, owner: Any?, callback: Any?, source: Any?, state: Any?, marker: Boolean) {
        this.caseIndex = caseIndex
        this.owner = owner
        this.callback = callback
        this.source = source
        this.state = state
    }

    /**
     * Always builds case 4. Here source holds the text passed to submitFundForm, while state and
     * callback are the two nullable string states it receives.
     */
    constructor(source: MutableState<*>, owner: FundsViewModel, state: MutableState<*>, callback: MutableState<*>) {
        caseIndex = 4
        this.source = source
        this.owner = owner
        this.state = state
        this.callback = callback
    }

    /**
     * Same fields as the first constructor with the case number moved to the end, so the argument
     * order at a call site decides which field each value lands in.
     */
    constructor(owner: Any?, source: Any?, state: Any?, callback: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.owner = owner
        this.source = source
        this.state = state
        this.callback = callback
    }

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // The text is parsed when the tap happens, and the launched block gets that amount
                // together with the boolean held in state at that moment.
                val cents = AmountFormat.parse((source as MutableState<String>).value)
                val viewModel = owner as IncomeViewModel
                viewModel.viewModelScope.launch(
                    block = RefreshIncomeSuspend(viewModel, cents, (state as MutableState<Boolean>).value, DelayedActionLambda(callback as () -> Unit, 0), null)
                )
            }
            1 -> {
                val ui = (callback as State<AuthUiState>).value
                // While the auth state reports loading, a tap launches nothing. Otherwise the
                // current text of source and state is handed to the sign-in block.
                if (!ui.isLoading) {
                    val viewModel = owner as AuthViewModel
                    viewModel.viewModelScope.launch(
                        block = SignInAction2(viewModel, (source as MutableState<String>).value, (state as MutableState<String>).value, null)
                    )
                }
            }
            2 -> {
                // The prompt receives callback along with a SplashCallback built with 2 and an
                // error handler built from the caller's coroutine scope and snackbar host state.
                val onCancel = SplashCallback(2)
                val onError = SnackbarErrorLambda(source as CoroutineScope, state as SnackbarHostState, 0)
                showBiometricPrompt(owner as FragmentActivity, "Verify it's you", "Use fingerprint to continue", callback as () -> Unit, onCancel, onError)
            }
            3 -> {
                (owner as CoroutineScope).launch(
                    block = SuspendTaskRunner(source as FundsViewModel, state as ContributionModel, callback as () -> Unit, null)
                )
            }
            4 -> {
                // The form text is read at tap time and passed by value, while the two nullable
                // string states are passed as mutable states.
                submitFundForm(owner as FundsViewModel, state as MutableState<String?>, callback as MutableState<String?>, (source as MutableState<String>).value)
            }
            5 -> {
                val voice = owner as VoiceEntryViewModel
                voice.onConfirmClick()
                // shouldClose is read only after onConfirmClick has run. When it is true, callback
                // runs first and then source.
                if ((state as State<AddExpenseUiState>).value.shouldClose) {
                    (callback as () -> Unit).invoke()
                    (source as () -> Unit).invoke()
                }
            }
            6 -> {
                // The stage comes from the state passed in, but the speech check below reads
                // voice.uiState, so the two are read from different state holders.
                val stage = (state as State<AddExpenseUiState>).value.stage
                val voice = owner as VoiceEntryViewModel

                when (stage) {
                    AddExpenseStage.LISTENING -> {
                        if (voice.uiState.value.hasSpeech) voice.stopAndParse() else voice.stopListening()
                    }
                    else -> {
                        val ctx = callback as Context
                        // A result of 0 is PERMISSION_GRANTED. Without it, the tap only launches
                        // the permission request through the launcher in source and does not start
                        // listening here.
                        val hasMicPermission = ContextCompat.checkSelfPermission(ctx, "android.permission.RECORD_AUDIO") == 0
                        if (hasMicPermission) voice.startListening()
                        else (source as ActivityResultLauncher<String>).launch("android.permission.RECORD_AUDIO")
                    }
                }
            }
            7 -> {
                (owner as CoroutineScope).launch(
                    block = OnboardingLambda(source as PagerState, state as OnboardingState, callback as () -> Unit, null)
                )
            }
            else -> {
                val selected = owner as Tag
                val candidate = source as Tag
                // The tag with the larger expense total is kept; the other one is merged into it.
                val parent = if (selected.expenseTotal >= candidate.expenseTotal) selected else candidate
                // On equal totals the selected tag stays the parent. For example, selected 50 and
                // candidate 80 makes candidate the parent. Because the child is picked by id, two
                // tags sharing an id give that id for both.
                val child = if (parent.id == selected.id) candidate else selected
                val viewModel = state as TagsViewModel
                viewModel.viewModelScope.launch(block = MergeTagsLambda(viewModel, child.id, parent.id, null))
                // The message uses the original selected and candidate order rather than parent
                // and child, and it is appended right after launch returns, without waiting for
                // the merge to finish.
                val message = tagMergeMessage(selected, candidate)
                (callback as MutableList<String?>).add(message)
            }
        }
    }
}
