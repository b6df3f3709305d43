/*
 * Extension properties that read AddExpenseUiState's fields under other names. Every getter reads
 * the state it is called on afresh, so nothing is cached or stored. Only isAwaitingSpeech and
 * selectedTags compute a value; the rest return a field as it stands.
 */
package app.dashboard

import app.voice.AddExpenseUiState
import app.voice.VoiceState

// The add-expense sheet reads the draft under the names of its own version; these are the
// fields of AddExpenseUiState it means.

/** The typed or recognised amount text. */
val AddExpenseUiState.amount: String get() = editAmount

/** Voice capture starts on its own once the voice settings are loaded. */
val AddExpenseUiState.autoStart: Boolean? get() = isPrepared

/** Seconds recorded so far. */
val AddExpenseUiState.elapsedSeconds: Int get() = recordingDurationSeconds

/** Microphone level 0..1. */
val AddExpenseUiState.inputLevel: Float get() = audioLevel

/** Recording, but nothing heard yet. */
val AddExpenseUiState.isAwaitingSpeech: Boolean get() = voiceState == VoiceState.RECORDING && transcript.isBlank()

val AddExpenseUiState.isPaused: Boolean get() = isRecordingPaused

/**
 * The draft's category as edited in the form.
 */
val AddExpenseUiState.selectedCategoryId: String get() = editCategoryId

/** Names of the tags chosen for the draft. */
val AddExpenseUiState.selectedTags: List<String> get() = manualSelectedTags.map { it.name }

/**
 * The draft's title as edited.
 */
val AddExpenseUiState.title: String get() = editTitle

/** "expense" or "income". */
val AddExpenseUiState.type: String get() = editTransactionType
