package app.voice

import kotlinx.coroutines.flow.first

/** Suspends until the state reports the provider as resolved. */
internal suspend fun VoiceEntryViewModel.stateAwaitCoroutine() =
    mutableState.first { it.providerResolved }
