/*
 * Exposes the settings-enabled preference as a state flow for the UI.
 */
package app.expense.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.zendavel.PrefsRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class SettingsViewModel(userPreferences: PrefsRepository) : ViewModel() {
    /**
     * Eager sharing collects from creation; the value is true until the first emission.
     */
    val settingsState = userPreferences.settingsEnabledFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)
}
