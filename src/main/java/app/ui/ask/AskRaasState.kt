package app.ui.ask

import com.galvivik.app.data.remote.dto.AskResponse

/**
 * UI state of the Ask screen.
 */
data class AskRaasState(
    val input: String,
    val isLoading: Boolean,
    val response: AskResponse?,
    val error: String?,
    val remaining: Int?,
    val confirming: Boolean,
    val confirmationMessage: String?,
)
