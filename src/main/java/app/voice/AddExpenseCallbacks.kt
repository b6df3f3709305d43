/*
 * Adapts a one-argument callback into an update on AddExpenseViewModel. The kind given at
 * construction fixes which branch every invoke takes, and each branch casts the argument to the
 * type it expects.
 */
package app.voice

import com.galvivik.app.domain.model.TransactionType

// kind selects the callback: 0 audio level, 3 microphone permission result, others transaction type.
class AddExpenseCallbacks(
    private val viewModel: AddExpenseViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // New level weighted 0.45 and stored level 0.55: from 0.2, a reading of 1.0 gives 0.45
            // + 0.11 = 0.56, then clamped to 0..1.
            0 -> {
                // Smooths the new level against the previous one.
                viewModel.mutableState.value = viewModel.mutableState.value.copy(
                    audioLevel = (p1 as Float * 0.45f + viewModel.mutableState.value.audioLevel * 0.55f).coerceIn(0f, 1f),
                )
            }
            1 -> {
                viewModel.updateTransactionType((p1 as TransactionType).value)
            }
            2 -> {
                viewModel.updateTransactionType((p1 as TransactionType).value)
            }
            3 -> {
                if (p1 as Boolean) {
                    viewModel.refreshTags()
                } else {
                    // A denied permission ends in ERROR with a user-facing message, while a grant
                    // refreshes tags.
                    viewModel.mutableState.value = viewModel.mutableState.value.copy(
                        voiceState = VoiceState.ERROR,
                        error = "Microphone permission is off. Enable it in Android Settings > Apps > RAAS > Permissions, then try again.",
                    )
                }
            }
            else -> {
                viewModel.updateTransactionType((p1 as TransactionType).value)
            }
        }
    }
}
