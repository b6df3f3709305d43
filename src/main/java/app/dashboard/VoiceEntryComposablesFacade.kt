/*
 * Gives six dashboard composables static entry points that take an explicit Composer and changed
 * flags, so code that is not itself composable can call them. Each one wraps its call in a
 * @Composable lambda. It then invokes that lambda through an unchecked cast to (Composer, Int) ->
 * Unit, which is the runtime shape of a parameterless composable lambda. It always passes 0 and
 * drops the changed and default arguments it was given.
 */
package app.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.voice.AddExpenseUiState
import app.voice.VoiceEntryViewModel
import com.galvivik.app.domain.model.Tag

object VoiceEntryComposables {

    @JvmStatic
    fun DetailRow(entity: LiveVoiceEntity, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { app.dashboard.DetailRow(entity) }
        // The composer passed in must be the one currently composing, because the content is
        // emitted into it.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    fun DraftCard(uiState: AddExpenseUiState, tags: List<Tag>, viewModel: VoiceEntryViewModel, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { app.dashboard.DraftCard(uiState, tags, viewModel) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    fun PromptHints(uiState: AddExpenseUiState, compact: Boolean, onStartListening: () -> Any?, onUseExample: (String) -> Any?, composer: Composer, changed: Int) {
        // The Any?-returning callbacks are wrapped in new lambdas so that their results are
        // dropped; the wrappers are made anew on every call.
        val content: @Composable () -> Unit = { app.dashboard.PromptHints(uiState, compact, { onStartListening() }, { onUseExample(it) }) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    fun SavedState(changed: Int, composer: Composer) {
        val content: @Composable () -> Unit = { app.dashboard.SavedState() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    fun TranscriptText(transcript: String, entities: List<LiveVoiceEntity>, compact: Boolean, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { app.dashboard.TranscriptText(transcript, entities, compact) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    fun VoiceEntrySheet(onDismiss: () -> Any?, onSaved: () -> Any?, viewModel: VoiceEntryViewModel, composer: Composer, changed: Int, default: Int) {
        val content: @Composable () -> Unit = { app.dashboard.VoiceEntrySheet({ onDismiss() }, { onSaved() }, viewModel) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
