package app.ui.ask

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.repository.AuthRepository
import app.auth.repository.TagRepository
import app.zendavel.AiLimitInfo
import app.zendavel.InfoHolder
import app.zendavel.pickDistinctColor
import com.galvivik.app.data.remote.api.AiApiService
import com.galvivik.app.data.remote.dto.AskQuery
import com.galvivik.app.data.remote.dto.BulkTagResolveRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The submit coroutine (AskSubmitCoroutine.kt) names the Ask view model AskViewModel. */
typealias AskViewModel = TagViewModel

/**
 * View model of the Ask screen: sends questions to POST api/ai/ask (see [submitAsk]), keeps the
 * last structured query for follow-ups, and carries out the answer's bulk-tag and create-event
 * suggestions through the tag repository. Daily-limit answers go to the app-wide [InfoHolder].
 */
class TagViewModel(
    @JvmField val aiApi: AiApiService,
    @JvmField val tagRepository: TagRepository,
    @JvmField val authRepository: AuthRepository,
    @JvmField val limitEvents: InfoHolder,
) : ViewModel() {
    val stateFlow = MutableStateFlow(
        AskRaasState(input = "", isLoading = false, response = null, error = null, remaining = null, confirming = false, confirmationMessage = null),
    )

    /** The state under the name ClickActionHandler reads (AskScreen reads [stateFlow]). */
    val state: MutableStateFlow<AskRaasState> get() = stateFlow

    /** The query the backend understood last; sent along so a follow-up can refine it. */
    @JvmField var lastQuery: AskQuery? = null

    fun updateInputText(text: String) {
        stateFlow.update { it.copy(input = text) }
    }

    fun sendQuery(text: String) {
        val question = text.trim()
        if (question.isEmpty() || stateFlow.value.isLoading) return
        stateFlow.update { it.copy(isLoading = true, error = null, response = null, confirmationMessage = null) }
        viewModelScope.launch { submitAsk(question) }
    }

    /** [sendQuery] under the name ClickActionHandler calls. */
    fun submit(text: String) = sendQuery(text)

    fun ask(text: String) {
        updateInputText(text)
        sendQuery(text)
    }

    /** The question typed in the ask dialog. */
    fun confirm(text: String) = ask(text)

    fun dismissResponse() {
        stateFlow.update { it.copy(response = null, error = null, confirmationMessage = null) }
    }

    /** Tags the expenses the answer's bulk-tag suggestion covers with its tag (created when missing). */
    fun tagExpenses() {
        val response = stateFlow.value.response ?: return
        val bulkTag = response.bulkTag ?: return
        val userId = authRepository.getCurrentUserId() ?: return
        stateFlow.update { it.copy(confirming = true, error = null) }
        viewModelScope.launch {
            val message = runCatching {
                val ids = response.targets?.expenseIds
                    ?: aiApi.resolveBulkTag(BulkTagResolveRequest(dateFrom = bulkTag.dateFrom, dateTo = bulkTag.dateTo)).body()?.expenseIds
                    ?: emptyList()
                val tag = tagRepository.getOrCreateTag(userId, bulkTag.tagName, newTagColor(userId)).getOrThrow()
                val count = tagRepository.attachTagsToExpense(tag.id, ids).getOrThrow()
                "Tagged $count expense${if (count == 1) "" else "s"} with \"${tag.name}\"."
            }
            stateFlow.update {
                message.fold(
                    { msg -> it.copy(confirming = false, response = null, confirmationMessage = msg) },
                    { e -> it.copy(confirming = false, error = e.message ?: "Couldn't tag those expenses.") },
                )
            }
        }
    }

    /** Creates the event tag the answer suggests. */
    fun createEvent() {
        val event = stateFlow.value.response?.event ?: return
        val userId = authRepository.getCurrentUserId() ?: return
        stateFlow.update { it.copy(confirming = true, error = null) }
        viewModelScope.launch {
            val result = runCatching {
                tagRepository.createEventTag(
                    userId, event.tagName, newTagColor(userId), event.icon ?: "event",
                    isoDateToMillis(event.startDate), isoDateToMillis(event.endDate), null,
                ).getOrThrow()
            }
            stateFlow.update {
                result.fold(
                    { tag -> it.copy(confirming = false, response = null, confirmationMessage = "Event \"${tag.name}\" created.") },
                    { e -> it.copy(confirming = false, error = e.message ?: "Couldn't create the event.") },
                )
            }
        }
    }

    private suspend fun newTagColor(userId: String): String =
        pickDistinctColor(ArrayList(runCatching { tagRepository.observeTags(userId).first().map { it.color } }.getOrDefault(emptyList())))
}

/** An ISO date or date-time of the backend (as UTC) in epoch millis, or null. */
internal fun isoDateToMillis(s: String?): Long? {
    if (s.isNullOrBlank()) return null
    return listOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd").firstNotNullOfOrNull { pattern ->
        runCatching { java.text.SimpleDateFormat(pattern, java.util.Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.parse(s)?.time }.getOrNull()
    }
}

/** The submit coroutine publishes a daily-limit answer to the app-wide limit holder. */
internal fun InfoHolder.publish(info: AiLimitInfo) = notify(info)
