package app.voice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.auth.repository.AuthRepository
import app.auth.repository.ExpenseRepository
import app.auth.repository.TagRepository
import app.speech.VoiceInputManager
import app.zendavel.AppError
import app.zendavel.InfoHolder
import app.zendavel.SecureStore
import app.zendavel.UserPreferences
import com.galvivik.app.data.remote.api.AiApiService
import com.galvivik.app.data.remote.api.SettingsApiService
import com.galvivik.app.data.remote.api.VoiceApiService
import com.galvivik.app.data.remote.dto.ConfirmationPayload
import com.galvivik.app.data.remote.dto.ExistingTagMatchDto
import com.galvivik.app.data.remote.dto.TagAction
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.Tag
import com.galvivik.app.domain.model.TransactionType
import com.galvivik.app.domain.model.categoriesFor
import com.galvivik.app.worker.SyncScheduler
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Files of the other version name the view model AddExpenseViewModel. */
typealias AddExpenseViewModel = VoiceEntryViewModel
/** The recorder under its package-local name (RecordingStartCoroutine). */
typealias VoiceRecorder = app.zendavel.VoiceRecorder

/** How an entry is made: spoken or typed. */
enum class VoiceMode { VOICE, MANUAL }
typealias ColorTokens = VoiceMode
typealias InputMode = VoiceMode
typealias EntryMode = VoiceMode

/** Steps of an add-expense session. */
enum class VoiceState { IDLE, LISTENING, RECORDING, PROCESSING, CONFIRMATION, CONFIRMING, TAG_CONFLICT, DISAMBIGUATING, EDIT_MODE, EDITING, SAVING, SAVED, ERROR }
typealias ConnectionState = VoiceState

/** A tag decision still open in the tag-conflict row (TagSectionLambda). */
typealias PendingTag = TagDecision

/**
 * Add-expense-by-voice view model: records speech (cloud audio through [audioFileHelper] when the
 * AI provider takes audio, else on-device recognition through [voiceInputManager]), parses it
 * (POST api/ai/parse, [VoiceEntryParser]; audio: POST api/expenses/voice/parse), lets the user
 * confirm or correct the draft, and saves it (POST api/expenses/voice/confirm, [ExpenseConfirmer] /
 * [saveExpenseCoroutine]); when offline the draft is stored locally and synced later.
 */
class VoiceEntryViewModel(
    @JvmField val expenseRepository: ExpenseRepository,
    @JvmField val tagRepository: TagRepository,
    @JvmField val aiApiService: AiApiService,
    @JvmField val voiceApiService: VoiceApiService,
    @JvmField val settingsApiService: SettingsApiService,
    @JvmField val authRepository: AuthRepository,
    @JvmField val userPreferences: UserPreferences,
    @JvmField val encryptedPrefs: SecureStore,
    @JvmField val voiceInputManager: VoiceInputManager,
    @JvmField val audioFileHelper: app.zendavel.VoiceRecorder,
    @JvmField val workManager: WorkManager,
    @JvmField val syncScheduler: SyncScheduler,
    @JvmField val aiLimitNotifier: InfoHolder,
) : ViewModel() {
    @JvmField val mutableState = MutableStateFlow(AddExpenseUiState())
    val uiState: StateFlow<AddExpenseUiState> = mutableState.asStateFlow()

    @JvmField val _events = MutableSharedFlow<String>(extraBufferCapacity = 8)
    val events: SharedFlow<String> = _events.asSharedFlow()
    val messages: SharedFlow<String> get() = events

    val userId: String get() = authRepository.getCurrentUserId() ?: ""

    /** The user's tags, following the signed-in user. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    val userTags: Flow<List<Tag>> = flowOf(Unit).flatMapLatest { tagRepository.observeTags(userId) }
    val tags: Flow<List<Tag>> get() = userTags

    var speechLanguage: String? = null
    var speechStarted = false
    var paymentMethod: String = "cash"
    var inputMode: VoiceMode = VoiceMode.VOICE
    var audioFile: File? = null
    var pendingJob: Job? = null
    var monitorJob: Job? = null
    var timeoutJob: Job? = null
    var understandJob: Job? = null
    var speechJob: Job? = null
    @Volatile var isStopping = false
    var manualText: String = ""
    var recordingSeconds = 0

    init {
        viewModelScope.launch { loadVoiceSettings() }
        viewModelScope.launch { runCatching { MonthSpendLoader(this@VoiceEntryViewModel).load() } }
    }

    suspend fun loadVoiceSettings() = SettingsLoader(this).load()

    // ─── recording ─────────────────────────────────────────────────────────

    fun setMode(mode: VoiceMode) {
        inputMode = mode
        mutableState.value = mutableState.value.copy(mode = mode, error = null)
    }

    /** Microphone available (granted now or before): syncs the tags used in parsing and starts recording. */
    fun refreshTags() {
        viewModelScope.launch { runCatching { tagRepository.syncTags() } }
        startRecording()
    }

    fun onPermissionResult(granted: Boolean) = AddExpenseCallbacks(this, 3)(granted)

    fun startRecording() {
        val state = mutableState.value.voiceState
        if (state != VoiceState.IDLE && state != VoiceState.ERROR) return
        isStopping = false
        mutableState.value = mutableState.value.copy(mode = VoiceMode.VOICE, transcript = "", error = null)
        viewModelScope.launch { recordingStartCoroutine(listOf(VoiceState.IDLE, VoiceState.ERROR)) }
    }

    fun startVoiceCapture() = startRecording()

    /** On-device recognition, used when the provider takes no audio or the recorder failed. */
    fun startSpeechRecognition() {
        manualText = ""
        speechStarted = true
        mutableState.value = mutableState.value.copy(
            voiceState = VoiceState.RECORDING, usesCloudAudio = false, error = null,
            recordingDurationSeconds = 0, isRecordingPaused = false,
        )
        pendingJob?.cancel()
        pendingJob = viewModelScope.launch { recordingTimerCoroutine { stopListening() } }
        initSpeechRecognizer()
    }

    /** (Re)starts the recognizer; results are appended to [manualText], the text heard so far. */
    fun initSpeechRecognizer() {
        val base = manualText
        voiceInputManager.startListening(
            TranscriptUpdater(this, base, false),
            TranscriptUpdater(this, base, true),
            { issue ->
                val current = mutableState.value
                when {
                    current.voiceState != VoiceState.RECORDING -> Unit
                    isStopping || (!issue.retryable && current.transcript.isNotBlank()) -> {
                        isStopping = false
                        submitSpeechText(current.transcript)
                    }
                    issue.retryable -> {
                        timeoutJob?.cancel()
                        timeoutJob = viewModelScope.launch { transcriptUpdateCoroutine(300) }
                    }
                    else -> {
                        stopJobs()
                        mutableState.value = current.copy(voiceState = VoiceState.ERROR, error = issue.message, statusMessage = issue.message)
                    }
                }
            },
            { level -> AddExpenseCallbacks(this, 0)(level) }, // the listener already scales RMS to 0..1
            speechLanguage,
        )
    }

    fun cancelTimeoutJob() {
        timeoutJob?.cancel()
        timeoutJob = null
    }

    /** Ends the recording and sends what was said on to parsing. */
    fun stopListening() {
        val state = mutableState.value
        if (state.voiceState != VoiceState.RECORDING) return
        if (state.usesCloudAudio && audioFileHelper.isRecording) {
            val durationMs = audioFileHelper.durationMs
            stopJobs()
            val file = audioFileHelper.stop()
            audioFile = file
            if (file == null) {
                mutableState.value = state.copy(voiceState = VoiceState.ERROR, error = "Couldn't record audio. Try again.", statusMessage = "Couldn't record audio. Try again.")
                return
            }
            mutableState.value = state.copy(voiceState = VoiceState.PROCESSING, audioLevel = 0f, statusMessage = null)
            understandJob = viewModelScope.launch { parseAudio(file, durationMs) }
            return
        }
        // On-device recognition: wait briefly for the final result of the utterance in progress.
        isStopping = true
        speechJob?.cancel()
        speechJob = viewModelScope.launch {
            delay(1500)
            if (isStopping) {
                isStopping = false
                submitSpeechText(mutableState.value.transcript)
            }
        }
    }

    fun onStopRecording() = stopListening()
    fun stopRecording() = stopListening()
    fun finishVoiceCapture() = stopListening()

    /** The final transcript: parse it, or report that nothing was heard. */
    fun submitSpeechText(text: String) {
        stopJobs()
        voiceInputManager.release()
        val transcript = text.trim()
        if (transcript.isEmpty()) {
            mutableState.value = mutableState.value.copy(voiceState = VoiceState.ERROR, error = "Didn't catch that. Try again or type it.", statusMessage = "Didn't catch that. Try again or type it.", audioLevel = 0f)
            return
        }
        mutableState.value = mutableState.value.copy(voiceState = VoiceState.PROCESSING, transcript = transcript, audioLevel = 0f, statusMessage = null)
        understandJob = viewModelScope.launch { VoiceEntryParser(this@VoiceEntryViewModel, transcript).parse() }
    }

    private suspend fun parseAudio(file: File, durationMs: Long) {
        try {
            val part = MultipartBody.Part.createFormData("audio", file.name, file.asRequestBody("audio/mp4".toMediaType()))
            val response = voiceApiService.parseVoiceExpense(part, durationMs.toString().toRequestBody(), "voice".toRequestBody())
            val body = response.body()
            if (response.isSuccessful && body != null) {
                applyConfirmation(body)
            } else {
                val limit = app.ui.UiHelpers.rateLimitFromResponse(response, app.zendavel.AiFeature.VOICE_ENTRY)
                if (limit != null) aiLimitNotifier.notify(limit)
                processManualEntry(if (limit != null) "" else "Couldn't auto-fill everything — finish it here.", mutableState.value.transcript)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            processManualEntry(if (isNetworkError(e)) "No internet. Finish the entry manually." else "Couldn't auto-fill everything — finish it here.", mutableState.value.transcript)
        } finally {
            VoiceRecorder.deleteQuietly(file)
            if (audioFile == file) audioFile = null
        }
    }

    fun togglePause() {
        val state = mutableState.value
        if (state.voiceState != VoiceState.RECORDING) return
        val paused = !state.isRecordingPaused
        if (state.usesCloudAudio) {
            if (paused) audioFileHelper.pause() else audioFileHelper.resume()
        } else if (paused) {
            cancelTimeoutJob()
            voiceInputManager.release()
            manualText = state.transcript
        }
        mutableState.value = state.copy(isRecordingPaused = paused, audioLevel = 0f)
        if (!paused && !state.usesCloudAudio) initSpeechRecognizer()
    }

    fun toggleRecordingPause() = togglePause()

    fun cancelRecording() {
        stopJobs()
        isStopping = false
        voiceInputManager.release()
        VoiceRecorder.deleteQuietly(audioFileHelper.stop())
        VoiceRecorder.deleteQuietly(audioFile)
        audioFile = null
        val state = mutableState.value
        if (state.voiceState == VoiceState.RECORDING || state.voiceState == VoiceState.PROCESSING) {
            mutableState.value = state.copy(voiceState = VoiceState.IDLE, transcript = "", audioLevel = 0f, isRecordingPaused = false, recordingDurationSeconds = 0)
        }
    }

    fun cancelVoiceCapture() = cancelRecording()

    fun retryVoiceInput() {
        cancelRecording()
        mutableState.value = mutableState.value.copy(
            voiceState = VoiceState.IDLE, confirmationPayload = null, transcript = "", error = null, tagDecisions = emptyList(),
        )
        startRecording()
    }

    private fun stopJobs() {
        listOf(pendingJob, monitorJob, timeoutJob, understandJob, speechJob).forEach { it?.cancel() }
        pendingJob = null; monitorJob = null; timeoutJob = null; understandJob = null; speechJob = null
    }

    // ─── parse results ─────────────────────────────────────────────────────

    /** Fills the draft from the parser's answer; unresolved tag conflicts are asked first. */
    fun applyConfirmation(payload: ConfirmationPayload) {
        val decisions = payload.resolvedTags.map { tag ->
            val match = tag.existingMatch
            when {
                tag.action == "use_existing" && match != null -> TagDecision(tag, "use_existing", existingTagId = match.id)
                tag.action == "create_new" || (tag.isNew && tag.action != "ask_user") -> TagDecision(tag, "create_new", newTagName = tag.name)
                else -> TagDecision(tag, "ask_user")
            }
        }
        val state = mutableState.value
        mutableState.value = state.copy(
            voiceState = if (payload.hasTagConflicts && decisions.any { it.chosen == "ask_user" }) VoiceState.TAG_CONFLICT else VoiceState.CONFIRMATION,
            confirmationPayload = payload,
            editTitle = payload.title,
            editAmount = if (payload.amountMissing) "" else formatAmount(payload.amount),
            editCategoryId = payload.category,
            editCategoryDisplay = payload.categoryDisplay,
            editTransactionType = payload.transactionType,
            editExpenseDate = app.ui.ask.isoDateToMillis(payload.expenseDate) ?: state.editExpenseDate,
            editNote = payload.note ?: "",
            tagDecisions = decisions,
            transcript = payload.transcript ?: state.transcript,
            error = null,
            statusMessage = null,
        )
    }

    /** Parsing gave no draft: an editable manual draft from the transcript, with [aiError] shown when not blank. */
    fun processManualEntry(aiError: String, rawText: String) {
        val amount = Regex("""\d[\d,]*(\.\d+)?""").find(rawText)?.value?.replace(",", "") ?: ""
        val title = rawText.replace(Regex("""\d[\d,]*(\.\d+)?"""), " ").replace(Regex("\\s+"), " ").trim()
        mutableState.value = mutableState.value.copy(
            voiceState = VoiceState.EDIT_MODE,
            confirmationPayload = null,
            editTitle = title.replaceFirstChar { it.titlecase() },
            editAmount = amount,
            transcript = rawText,
            error = aiError.takeIf { it.isNotBlank() },
        )
    }

    fun isNetworkError(e: Throwable): Boolean = e is IOException

    /** Re-parses the correction the AI suggested for what it heard. */
    fun applySuggestedCorrection() {
        val correction = mutableState.value.confirmationPayload?.suggestedCorrection?.takeIf { it.isNotBlank() } ?: return
        mutableState.value = mutableState.value.copy(voiceState = VoiceState.PROCESSING, transcript = correction)
        understandJob = viewModelScope.launch { VoiceEntryParser(this@VoiceEntryViewModel, correction).parse() }
    }

    fun skipAllTagConflicts() {
        val state = mutableState.value
        mutableState.value = state.copy(
            tagDecisions = state.tagDecisions.filter { it.chosen != "ask_user" },
            voiceState = VoiceState.CONFIRMATION,
        )
    }

    /** Tag-conflict row (TagSectionLambda): the tag at [index] goes to the existing tag [match]. */
    fun useExistingTag(index: Int, item: PendingTag, match: ExistingTagMatchDto) =
        decideTag(index, item.copy(chosen = "use_existing", existingTagId = match.id))

    /** Tag-conflict row: the tag at [index] is created under its suggested name. */
    fun createNewTag(index: Int, item: PendingTag) =
        decideTag(index, item.copy(chosen = "create_new", newTagName = item.resolvedTag.name))

    /** Tag-conflict row: the tag at [index] is dropped, as Skip all drops every open one. */
    fun skipTag(index: Int, item: PendingTag) = decideTag(index, null)

    /** Puts [decision] at [index] (null drops it); with no tag left to ask about, the confirmation shows. */
    private fun decideTag(index: Int, decision: TagDecision?) {
        val state = mutableState.value
        val decisions = state.tagDecisions.toMutableList()
        if (decision == null) decisions.removeAt(index) else decisions[index] = decision
        mutableState.value = state.copy(
            tagDecisions = decisions,
            voiceState = if (decisions.any { it.chosen == "ask_user" }) VoiceState.TAG_CONFLICT else VoiceState.CONFIRMATION,
        )
    }

    // ─── editing ───────────────────────────────────────────────────────────

    fun enterEditMode() { mutableState.value = mutableState.value.copy(voiceState = VoiceState.EDIT_MODE) }

    fun exitEditMode() {
        val state = mutableState.value
        mutableState.value = state.copy(voiceState = if (state.confirmationPayload != null) VoiceState.CONFIRMATION else VoiceState.IDLE)
    }

    fun updateEditTitle(value: String) { mutableState.value = mutableState.value.copy(editTitle = value) }
    fun updateEditAmount(value: String) { mutableState.value = mutableState.value.copy(editAmount = value) }
    fun updateEditNote(value: String) { mutableState.value = mutableState.value.copy(editNote = value) }
    fun updateEditExpenseDate(value: Long) { mutableState.value = mutableState.value.copy(editExpenseDate = value) }
    /** A picked day (none keeps the date): its start in the device's zone. */
    fun updateEditExpenseDate(date: java.time.LocalDate?) {
        if (date != null) updateEditExpenseDate(date.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli())
    }

    fun updateEditCategory(categoryId: String) {
        val type = TransactionType.fromValue(mutableState.value.editTransactionType)
        val category = categoriesFor(type).firstOrNull { it.id == categoryId }
        mutableState.value = mutableState.value.copy(editCategoryId = categoryId, editCategoryDisplay = category?.displayName ?: categoryId)
    }

    /** Switching income/expense moves the category to the first of the new type when it doesn't fit. */
    fun updateTransactionType(value: String) {
        val state = mutableState.value
        val categories = categoriesFor(TransactionType.fromValue(value))
        val keep = categories.firstOrNull { it.id == state.editCategoryId } ?: categories.first()
        mutableState.value = state.copy(editTransactionType = value, editCategoryId = keep.id, editCategoryDisplay = keep.displayName)
    }

    /** The type chips hand over the type itself. */
    fun updateTransactionType(type: TransactionType) = updateTransactionType(type.value)

    fun clearAlert() { mutableState.value = mutableState.value.copy(alert = null, alertSavedOffline = false) }

    /** Starts a typed draft from an earlier expense. */
    fun repeatRecentExpense(expense: Expense) {
        val category = categoriesFor(TransactionType.fromValue(expense.transactionType)).firstOrNull { it.id == expense.categoryId }
        mutableState.value = mutableState.value.copy(
            voiceState = VoiceState.EDIT_MODE,
            confirmationPayload = null,
            editTitle = expense.title,
            editAmount = formatAmount(expense.amount),
            editCategoryId = expense.categoryId,
            editCategoryDisplay = category?.displayName ?: expense.categoryId,
            editPaymentMethod = expense.paymentMethod,
            editTransactionType = expense.transactionType,
            editExpenseDate = System.currentTimeMillis(),
            editNote = expense.note ?: "",
            error = null,
        )
    }

    // ─── saving ────────────────────────────────────────────────────────────

    private fun parsedAmount(state: AddExpenseUiState): Double? {
        val amount = state.editAmount.replace(",", "").trim().toDoubleOrNull()
        if (state.editTitle.isBlank() || amount == null || amount <= 0.0) {
            mutableState.value = state.copy(error = "Enter a title and an amount above zero.")
            return null
        }
        return amount
    }

    /** Saves the confirmed draft with the tag decisions made for it. */
    fun confirmAndSave() {
        val state = mutableState.value
        if (state.voiceState == VoiceState.SAVING) return
        val amount = parsedAmount(state) ?: return
        mutableState.value = state.copy(voiceState = VoiceState.SAVING, error = null)
        viewModelScope.launch { ExpenseConfirmer(this@VoiceEntryViewModel, state, amount).confirm() }
    }

    fun save() = saveDraft(false)
    fun saveAndAddAnother() = saveDraft(true)

    /**
     * The draft card's save (its context is not needed): a parsed draft is confirmed with its tag
     * decisions (POST api/expenses/voice/confirm), a typed one is saved as it stands.
     */
    fun save(context: android.content.Context) = if (mutableState.value.confirmationPayload != null) confirmAndSave() else save()
    fun saveAndAddAnother(context: android.content.Context) = saveAndAddAnother()

    // The draft card's names for the edit fields.
    fun updateTitle(value: String) = updateEditTitle(value)
    fun updateAmount(value: String) = updateEditAmount(value)
    fun updateDate(value: Long) = updateEditExpenseDate(value)
    fun selectCategory(categoryId: String) = updateEditCategory(categoryId)

    /** Adds the user's tag called [name] to the draft, or takes it off again. */
    fun toggleTag(name: String) {
        viewModelScope.launch {
            val tag = userTags.first().firstOrNull { it.name == name } ?: return@launch
            val state = mutableState.value
            val chosen = state.manualSelectedTags
            mutableState.value = state.copy(
                manualSelectedTags = if (chosen.any { it.id == tag.id }) chosen.filter { it.id != tag.id } else chosen + tag,
            )
        }
    }

    /** An example or a recent entry is taken as if it had been said. */
    fun useExample(text: String) = submitSpeechText(text)

    private fun saveDraft(addAnother: Boolean) {
        val state = mutableState.value
        if (state.voiceState == VoiceState.SAVING) return
        val amount = parsedAmount(state) ?: return
        mutableState.value = state.copy(voiceState = VoiceState.SAVING, error = null)
        viewModelScope.launch { saveExpenseCoroutine(state, amount, addAnother) }
    }

    /** Tag actions as sent; the stored active trip (event tag, set on the tags screen) is attached as well. */
    suspend fun attachStoredTag(tagActions: List<TagAction>): List<TagAction> {
        val activeTripId = runCatching { userPreferences.activeEventTagIdFlow.first() }.getOrNull() ?: return tagActions
        val trip = runCatching { tagRepository.observeEventTags(userId).first() }.getOrNull()
            ?.firstOrNull { it.id == activeTripId }
            ?: return tagActions
        if (tagActions.any { it.existingTagId == trip.id }) return tagActions
        val serverId = runCatching { tagRepository.resolveTagId(trip.id, trip.name) }.getOrNull() ?: return tagActions
        return tagActions + TagAction(action = "use_existing", existingTagId = serverId)
    }

    fun syncPendingExpenses() {
        viewModelScope.launch { runCatching { syncScheduler.syncNow() } }
    }

    /**
     * The backend refused or could not be reached ([error]: the [ApiException] of the failed step).
     * Unreachable (no connection): the expense is kept on the device (pending, synced later) and the
     * alert tells so. Refused: back to [fallback] with the amount kept and the alert shown.
     */
    suspend fun persistExpense(state: AddExpenseUiState, fallback: VoiceState, amount: Double, error: Any?): AddExpenseUiState {
        val apiError = (error as? Exception)?.toApiException("save")
        val alert = apiError?.appError ?: AppError("Couldn't save", error?.toString() ?: "Couldn't save. Try again.", retryable = true)
        if (apiError?.isNetworkError != true) {
            return state.copy(voiceState = fallback, editAmount = formatAmount(amount), error = alert.message, alert = alert, alertSavedOffline = false)
        }
        val now = System.currentTimeMillis()
        val expense = Expense(
            id = java.util.UUID.randomUUID().toString(), userId = userId, title = state.editTitle, amount = amount,
            currency = "PKR", categoryId = state.editCategoryId, paymentMethod = state.editPaymentMethod,
            transactionType = state.editTransactionType, note = state.editNote.takeIf { it.isNotBlank() },
            expenseDate = state.editExpenseDate, createdAt = now, updatedAt = now,
        )
        val saved = expenseRepository.addExpense(expense)
        return if (saved.isSuccess) {
            state.copy(
                voiceState = VoiceState.SAVED, error = null, alertSavedOffline = true, monthSpent = mutableState.value.monthSpent,
                alert = AppError("Saved offline", "No connection right now, so the entry is saved on this device.", "It syncs automatically when you're back online."),
            )
        } else {
            val message = saved.exceptionOrNull()?.message ?: "Couldn't save. Try again."
            state.copy(voiceState = fallback, editAmount = formatAmount(amount), error = message, alert = AppError("Couldn't save", message, retryable = true))
        }
    }

    override fun onCleared() {
        stopJobs()
        voiceInputManager.release()
        VoiceRecorder.deleteQuietly(audioFileHelper.stop())
        VoiceRecorder.deleteQuietly(audioFile)
    }

    companion object {
        /**
         * How long to wait after a final speech result before stopping on its own: once the
         * transcript names an amount the entry is likely complete. Null: keep listening.
         */
        @JvmStatic
        fun estimateDelayMillis(transcript: String): Long? {
            if (!Regex("""\d""").containsMatchIn(transcript)) return null
            val words = transcript.trim().split(Regex("\\s+")).size
            return if (words <= 2) 2500L else 1600L
        }

        private fun formatAmount(amount: Double): String =
            if (amount % 1.0 == 0.0) amount.toLong().toString() else amount.toString()
    }
}

/** The parser reads the Retrofit response's raw() and body() in property form. */
internal val <T> retrofit2.Response<T>.raw: okhttp3.Response get() = raw()
internal val <T> retrofit2.Response<T>.body: T? get() = body()
