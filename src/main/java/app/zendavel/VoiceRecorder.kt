/*
 * Drives one MediaRecorder at a time through start, optional pause and resume, and stop, writing
 * AAC audio to a temp file in the cache directory. start first stops and deletes any recording in
 * progress. stop releases the recorder, resets every flag and returns the file only when
 * MediaRecorder.stop succeeded.
 */
package app.zendavel

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import java.io.File

/**
 * Records the microphone to an AAC (.m4a) file in the cache directory for cloud voice parsing,
 * through android.media.MediaRecorder. [mediaRecorder] is the live recorder while recording.
 */
class VoiceRecorder(private val context: Context) {
    var mediaRecorder: MediaRecorder? = null
        private set
    var isRecording: Boolean = false
        private set
    var isPaused: Boolean = false
        private set
    private var outputFile: File? = null
    /**
     * Set only by start and never cleared, so durationMs also counts paused time.
     */
    private var startedAt = 0L

    /** Milliseconds recorded since the last [start]. */
    val durationMs: Long get() = if (startedAt == 0L) 0L else System.currentTimeMillis() - startedAt

    /** Starts a new recording; throws when the microphone cannot be opened. */
    fun start() {
        // Ends and deletes any earlier recording, so only one recorder and one temp file exist at
        // a time.
        stop()?.let { deleteQuietly(it) }
        val file = File.createTempFile("voice_", ".m4a", context.cacheDir)
        @Suppress("DEPRECATION")
        val recorder = if (Build.VERSION.SDK_INT >= 31) MediaRecorder(context) else MediaRecorder()
        try {
            // MediaRecorder requires this order: source, output format, encoder and its settings,
            // file, then prepare and start; out of order it throws IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder.setAudioSamplingRate(16000)
            recorder.setAudioEncodingBitRate(64000)
            recorder.setOutputFile(file.absolutePath)
            recorder.prepare()
            recorder.start()
        } catch (e: Exception) {
            // On failure the recorder is freed and the file deleted, and the fields keep the
            // values stop() reset them to.
            recorder.release()
            deleteQuietly(file)
            throw e
        }
        mediaRecorder = recorder
        outputFile = file
        startedAt = System.currentTimeMillis()
        isRecording = true
        isPaused = false
    }

    fun pause() {
        // Ignored unless recording and not paused, so repeated calls do nothing.
        if (isRecording && !isPaused) { mediaRecorder?.pause(); isPaused = true }
    }

    fun resume() {
        if (isRecording && isPaused) { mediaRecorder?.resume(); isPaused = false }
    }

    /** Stops and returns the recorded file, or null when nothing was recording or the file is unusable. */
    fun stop(): File? {
        val recorder = mediaRecorder ?: return null
        val file = outputFile
        // MediaRecorder.stop throws when no valid audio was captured, for example right after
        // start; that file is then deleted and null is returned.
        val ok = runCatching { recorder.stop() }.isSuccess
        // Released whether or not stop succeeded, so the microphone is freed either way.
        recorder.release()
        mediaRecorder = null
        outputFile = null
        isRecording = false
        isPaused = false
        if (!ok) { deleteQuietly(file); return null }
        return file
    }

    companion object {
        @JvmStatic
        fun deleteQuietly(file: File?) {
            // Errors and a false result from delete are both ignored.
            runCatching { file?.delete() }
        }
    }
}
