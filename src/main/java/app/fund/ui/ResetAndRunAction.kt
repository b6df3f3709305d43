/*
 * Packs two unrelated click actions into one function object: the integer tag set by the chosen
 * secondary constructor decides how invoke casts the untyped fields back. Each constructor puts
 * its arguments into the shared fields in a different order, so the casts in invoke must match the
 * constructor that set the tag.
 */
package app.fund.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.expense.model.ContributionModel
import app.expense.ui.VoiceInputState
import app.ui.signup.SnackbarCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import profile.DeleteAccountJob
import profile.ProfileViewModel

/**
 * Clears [busyFlag], then runs the action picked by the constructor: restarting voice input
 * for the funds screen, or launching the profile job in the view model's scope.
 */
internal class ResetAndRunAction(
    private val state: Int,
    private val target: Any,
    private val busyFlag: MutableState<Boolean>,
    private val payload: Any,
    private val pendingFlag: Any,
    private val resultFlag: Any
) : () -> Unit {

    /**
     * Tag 0 stores the voice session as target and the funds view model as payload. Both flags are
     * cast back to MutableState when invoked.
     */
    constructor(
        session: VoiceInputState,
        busyFlag: MutableState<Boolean>,
        viewModel: FundsViewModel,
        pendingFlag: MutableState<Boolean>,
        resultFlag: MutableState<ContributionModel?>
    ) : this(0, session, busyFlag, viewModel, pendingFlag, resultFlag)

    /**
     * Tag 1 reorders its arguments: payload holds the coroutine scope, pendingFlag holds the
     * onDone callback and resultFlag holds the snackbar host.
     */
    constructor(
        viewModel: ProfileViewModel,
        onDone: () -> Unit,
        busyFlag: MutableState<Boolean>,
        scope: CoroutineScope,
        snackbar: SnackbarHostState
    ) : this(1, viewModel, busyFlag, scope, onDone, snackbar)

    override fun invoke() {
        busyFlag.value = false
        if (state == 0) {
            val handler = TextChangeHandler(
                payload as FundsViewModel,
                pendingFlag as MutableState<*>,
                resultFlag as MutableState<*>,
                2
            )
            (target as VoiceInputState).startListening(handler)
        } else {
            // The passed scope only backs the snackbar callback. The job itself is launched in the
            // view model's own viewModelScope below.
            val scope = payload as CoroutineScope
            val callback = SnackbarCallback(scope, resultFlag as SnackbarHostState, 1)
            val viewModel = target as ProfileViewModel
            @Suppress("UNCHECKED_CAST")
            val onDone = pendingFlag as () -> Unit
            viewModel.viewModelScope.launch(block = DeleteAccountJob(viewModel, onDone, callback))
        }
    }
}
