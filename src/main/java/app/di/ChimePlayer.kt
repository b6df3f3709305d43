/*
 * Plays one short tone, then frees the tone generator.
 */
package app.di

import android.media.AudioManager
import android.media.ToneGenerator

/**
 * Body of the unlock chime thread (id 12, started by ResetStateAction when "sound on unlock" is
 * on): plays a short acknowledgement tone on the notification stream, waits for it to finish and
 * releases the generator.
 */
class ChimePlayer(private val id: Int) : () -> Unit {
    override fun invoke() {
        // If the generator fails to construct, the run ends quietly; 80 is the volume on the 0–100
        // scale.
        val tone = runCatching { ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80) }.getOrNull() ?: return
        try {
            tone.startTone(ToneGenerator.TONE_PROP_ACK, 150)
            // Waiting 200 ms outlasts the 150 ms tone, so release does not cut it off; finally
            // still releases if the sleep is interrupted.
            Thread.sleep(200)
        } finally {
            tone.release()
        }
    }
}
