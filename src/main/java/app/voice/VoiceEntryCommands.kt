package app.voice

/*
 * Sheet commands that first-commit callers (DispatchCallback, ContentLambda) name on the voice
 * sheet's view model and VoiceEntryViewModel does not declare.
 */

/** The draft's payment method, as the payment-method picker hands it on. */
fun VoiceEntryViewModel.updateEditPaymentMethod(method: String) {
    mutableState.value = mutableState.value.copy(editPaymentMethod = method)
}

/** Clears the sheet's error text. */
fun VoiceEntryViewModel.clearError() {
    mutableState.value = mutableState.value.copy(error = null)
}

/** Back to voice input; [startListening] (which the flag is can't be told; the plainest reading) also starts recording. */
fun VoiceEntryViewModel.enterVoiceInputState(startListening: Boolean) {
    setMode(VoiceMode.VOICE)
    if (startListening) startRecording()
}

/** An empty sheet again: recording stopped, draft, transcript and messages gone; the loaded settings and recent entries stay. */
fun VoiceEntryViewModel.resetState() {
    cancelRecording()
    val state = mutableState.value
    mutableState.value = AddExpenseUiState(
        usesCloudAudio = state.usesCloudAudio, canUseCloudAudio = state.canUseCloudAudio,
        providerResolved = state.providerResolved, activeProviderLabel = state.activeProviderLabel,
        maxRecordingSeconds = state.maxRecordingSeconds, geminiUsageSummary = state.geminiUsageSummary,
        monthlyBudgetGoal = state.monthlyBudgetGoal, monthSpent = state.monthSpent,
        recentExpenses = state.recentExpenses, isPrepared = state.isPrepared,
    )
}

/** The sheet's confirm (ActionRunnerLambda case 5): the draft is confirmed and saved. */
fun VoiceEntryViewModel.onConfirmClick() = confirmAndSave()

/** Ends the recording and sends what was said on to parsing (ActionRunnerLambda case 6). */
fun VoiceEntryViewModel.stopAndParse() = stopListening()

/** Starts voice input once the microphone may be used (ActionRunnerLambda case 6). */
fun VoiceEntryViewModel.startListening() = startRecording()
