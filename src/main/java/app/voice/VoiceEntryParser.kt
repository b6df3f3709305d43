package app.voice

import app.zendavel.AiFeature
import app.ui.UiHelpers
import com.galvivik.app.data.remote.dto.ConfirmationPayload
import com.galvivik.app.data.remote.dto.ParseRequest
import kotlinx.coroutines.CancellationException

/**
 * Sends the final voice transcript to the AI parser.
 *
 * If AI parsing is unavailable, the transcript becomes an editable manual draft. If AI returns a
 * confirmation payload, it is applied to the ViewModel.
 */
class VoiceEntryParser(
    private val viewModel: AddExpenseViewModel,
    private val transcript: String,
) {
    /**
     * Every outcome ends in either applyConfirmation or processManualEntry, so the screen never
     * stays waiting on the parser; thrown errors are caught rather than propagated.
     */
    suspend fun parse() {
        val genericError = "Couldn't auto-fill everything — finish it here."
        try {
            val response = viewModel.aiApiService.parse(ParseRequest(text = transcript))
            // A failed response may carry a rate-limit payload for the limit notifier.
            val rateLimit = if (!response.raw.isSuccessful) {
                UiHelpers.rateLimitFromResponse(response, AiFeature.VOICE_ENTRY)
            } else null
            // A successful response with a null body is treated like any other failure and falls
            // through to the generic manual draft.
            if (response.raw.isSuccessful && response.body != null) {
                viewModel.applyConfirmation(response.body as ConfirmationPayload)
            } else if (rateLimit != null) {
                // Voice-entry limit reached: notify and fall back to manual entry without an
                // error message, keeping the transcript.
                viewModel.aiLimitNotifier.notify(rateLimit)
                viewModel.processManualEntry(
                    aiError = "",
                    rawText = viewModel.uiState.value.transcript,
                )
            } else {
                viewModel.processManualEntry(
                    aiError = genericError,
                    rawText = viewModel.uiState.value.transcript,
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Network failures get their own message; every other exception shares the generic
            // one. The current transcript from UI state is kept in both cases.
            viewModel.processManualEntry(
                aiError = if (viewModel.isNetworkError(e)) "No internet. Transcript kept so you can finish manually." else genericError,
                rawText = viewModel.uiState.value.transcript,
            )
        }
    }
}
