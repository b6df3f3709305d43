/*
 * Fetches AI briefing, insights and spending-trend data into one StateFlow for a screen to
 * collect, and toggles a where-did-money-go section that loads on first expansion. Each request
 * runs in its own coroutine in viewModelScope, so they can finish in any order. Each one merges
 * only its own fields through update, so the requests never overwrite each other's results. A
 * failed response or thrown error leaves briefing and trend null, makes insights an empty list,
 * and leaves whereDidMoneyGo null.
 */
package app.expenses2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galvivik.app.data.remote.api.AiApiService
import com.galvivik.app.data.remote.dto.WhereDidMoneyGoRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AiInsightsViewModel(
    private val aiApiService: AiApiService,
) : ViewModel() {

    private val _state = MutableStateFlow(AiInsightsState(null, emptyList<Any?>(), false, null, false, false, null))
    val state: StateFlow<AiInsightsState> = _state

    init {
        viewModelScope.launch {
            try {
                val response = aiApiService.briefing(null)
                if (response.isSuccessful) {
                    _state.update { lm ->
                        lm.copy(briefing = response.body())
                    }
                }
            } catch (e: Throwable) {}
        }

        // Set before launching so the flag is already true when the request starts; only the
        // coroutine below clears it.
        _state.update { lm -> lm.copy(insightsLoading = true) }
        viewModelScope.launch {
            val items = try {
                val response = aiApiService.insights()
                if (response.isSuccessful) {
                    // A null body falls back to an empty list, just like an HTTP error or an
                    // exception.
                    response.body()?.insights ?: emptyList()
                } else emptyList()
            } catch (e: Throwable) { emptyList() }
            _state.update { lm -> lm.copy(insights = items, insightsLoading = false) }
        }

        viewModelScope.launch {
            try {
                val response = aiApiService.trends()
                if (response.isSuccessful) {
                    _state.update { lm ->
                        lm.copy(trend = response.body())
                    }
                }
            } catch (e: Throwable) {}
        }

        // The flag starts false, so this call flips it to true and starts the where-did-money-go
        // request during construction.
        refresh()
    }

    /**
     * Only fetches when the toggle makes the section expanded, no result is held and no request is
     * running. Collapsing keeps a loaded result, so reopening does not refetch. After a failure
     * the result stays null, so the next expansion retries.
     */
    fun refresh() {
        val newExpanded = !_state.value.wdmgExpanded
        _state.update { lm ->
            lm.copy(wdmgExpanded = newExpanded)
        }
        if (newExpanded && _state.value.whereDidMoneyGo == null && !_state.value.wdmgLoading) {
            // With a request still running, a second call collapses the section and a third
            // re-expands it; this flag makes that third call skip a duplicate request.
            _state.update { lm ->
                lm.copy(wdmgLoading = true)
            }
            viewModelScope.launch {
                val result = try {
                    val response = aiApiService.whereDidMoneyGo(
                        WhereDidMoneyGoRequest("this_month")
                    )
                    if (response.isSuccessful) {
                        response.body()
                    } else null
                } catch (e: Throwable) { null }
                // Clears the loading flag whatever the outcome; a failure stores null here.
                _state.update { lm ->
                    lm.copy(wdmgLoading = false, whereDidMoneyGo = result)
                }
            }
        }
    }
}
