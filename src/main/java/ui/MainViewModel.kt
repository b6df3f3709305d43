package ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.theme.AppearanceState
import app.zendavel.UserPreferences
import com.galvivik.app.domain.model.AppearanceProfile
import com.galvivik.app.domain.model.ThemeMode
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * The activity-level view model (old short name a6.i): the saved theme mode and appearance
 * profile that the root content themes the whole app with.
 */
class MainViewModel(
    private val userPreferences: UserPreferences,
) : ViewModel() {

    val uiState: StateFlow<AppearanceState> =
        combine(userPreferences.themeModeFlow, userPreferences.appearanceProfileFlow) { mode, profile ->
            AppearanceState(ThemeMode.fromValue(mode), AppearanceProfile.fromValue(profile))
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            AppearanceState(ThemeMode.LIGHT, AppearanceProfile.RAAS_SAFFRON),
        )
}
