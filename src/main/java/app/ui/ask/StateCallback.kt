/*
 * Handles a submitted text value for one of several view models, choosing the action by kind and
 * then setting the shared state to false. Kind 0 updates the tag input and sends a query, 1 sets
 * the history search, 2 checks an unlock code in settings, and any other kind launches tag
 * creation.
 */
package app.ui.ask

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.expense.ui2.HistoryViewModel
import app.settings.SettingsViewModel
import app.tags.ui.CreateTagContinuation
import app.tags.ui.TagsViewModel
import coroutines.CoroutineLauncher
import functions.OneArgAction
import runtime.WithLock
import runtime.setValue

class StateCallback(
    @JvmField val owner: ViewModel,
    @JvmField val state: WithLock,
    @JvmField val kind: Int,
) : OneArgAction {

    override operator fun invoke(p1: Any?): Unit {
        when (kind) {
            0 -> {
                val s = p1 as String
                val tagViewModel = owner as TagViewModel
                tagViewModel.updateInputText(s)
                tagViewModel.sendQuery(s)
                state.setValue(false)
            }
            1 -> {
                val s = p1 as String
                (owner as HistoryViewModel).setSearchQuery(s)
                state.setValue(false)
            }
            2 -> {
                val code = p1 as String
                val viewModel = owner as SettingsViewModel
                val container = viewModel.encryptedPrefs
                // The code matches after trimming and ignoring case, so surrounding spaces and
                // letter case do not matter.
                val unlocked = code.trim().equals("raas-byok", ignoreCase = true)
                val mutableState = viewModel.mutableState
                if (unlocked) {
                    // On a match the flag is stored in securePrefs so it persists, then the UI
                    // state is updated.
                    val editor = container.securePrefs.edit()
                    editor.putBoolean("byok_unlocked", true)
                    editor.apply()
                    // The compare-and-set loop rereads and retries until no other update slipped
                    // in between, so concurrent changes to other fields are kept.
                    while (true) {
                        val value = mutableState.value
                        if (mutableState.compareAndSet(value, value.copy(byokUnlocked = true, saveMessage = "Custom key tools unlocked on this device."))) break
                    }
                } else {
                    while (true) {
                        val value = mutableState.value
                        if (mutableState.compareAndSet(value, value.copy(error = "That unlock code didn't match."))) break
                    }
                }
                state.setValue(false)
            }
            else -> {
                val s = p1 as String
                val tagsViewModel = owner as TagsViewModel
                // Creation is handed to a coroutine launched in the view model's scope.
                CoroutineLauncher.launch(tagsViewModel.viewModelScope, null, null, CreateTagContinuation(tagsViewModel, s, null), 3)
                state.setValue(false)
            }
        }
    }
}
