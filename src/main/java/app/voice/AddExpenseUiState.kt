/*
 * Holds the add-expense sheet's whole screen state as one immutable value, which callers replace
 * through copy. The extension properties below only read voiceState and transcript under other
 * names. The defaults describe a fresh sheet: idle voice, empty edit fields, a preset category, a
 * cash expense, the clock time at construction and a 60-second recording cap.
 */
package app.voice

import app.zendavel.AppError
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.Tag
import com.galvivik.app.data.remote.dto.ConfirmationPayload
import com.galvivik.app.domain.model.PaymentMethod
import com.galvivik.app.domain.model.TransactionType

data class AddExpenseUiState(
    val mode: ColorTokens = ColorTokens.VOICE,
    val voiceState: VoiceState = VoiceState.IDLE,
    val confirmationPayload: ConfirmationPayload? = null,
    val editTitle: String = "",
    val editAmount: String = "",
    val editCategoryId: String = "transport_fuel",
    val editCategoryDisplay: String = "Transport & Fuel",
    val editPaymentMethod: String = PaymentMethod.CASH.value,
    val editTransactionType: String = TransactionType.EXPENSE.value,
    @JvmField val editExpenseDate: Long = System.currentTimeMillis(),
    val editNote: String = "",
    val tagDecisions: List<TagDecision> = emptyList(),
    val manualSelectedTags: List<Tag> = emptyList(),
    val transcript: String = "",
    val error: String? = null,
    val alert: AppError? = null,
    val alertSavedOffline: Boolean = false,
    val statusMessage: String? = null,
    val usesCloudAudio: Boolean = true,
    val canUseCloudAudio: Boolean = true,
    val providerResolved: Boolean = false,
    val activeProviderLabel: String = "RAAS AI",
    val recordingDurationSeconds: Int = 0,
    val maxRecordingSeconds: Int = 60,
    val audioLevel: Float = 0f,
    val isRecordingPaused: Boolean = false,
    val geminiUsageSummary: String? = null,
    val monthlyBudgetGoal: Double = 0.0,
    val monthSpent: Double = 0.0,
    val recentExpenses: List<Expense> = emptyList(),
    val isPrepared: Boolean = false,
)

/** The save button's name for voiceState. */
val AddExpenseUiState.status: VoiceState get() = voiceState

/** The sheet's stage as ActionRunnerLambda names it: the voice state. */
typealias AddExpenseStage = VoiceState

/** ActionRunnerLambda's name for voiceState. */
val AddExpenseUiState.stage: VoiceState get() = voiceState

/** Whether any speech was heard (a transcript so far). */
val AddExpenseUiState.hasSpeech: Boolean get() = transcript.isNotBlank()

/** The sheet may close: the entry was saved. */
val AddExpenseUiState.shouldClose: Boolean get() = voiceState == VoiceState.SAVED
