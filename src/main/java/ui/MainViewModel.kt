package ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.theme.AppearanceDecodeContinuation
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

    // The combine step is the first commit's AppearanceDecodeContinuation (mode and profile strings to AppearanceState).
    @Suppress("UNCHECKED_CAST")
    val uiState: StateFlow<AppearanceState> =
        combine(
            userPreferences.themeModeFlow, userPreferences.appearanceProfileFlow,
            AppearanceDecodeContinuation(3, null) as suspend (String, String) -> AppearanceState,
        ).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            AppearanceState(ThemeMode.LIGHT, AppearanceProfile.RAAS_SAFFRON),
        )
}
