/*
 * Reacts to callbacks from an e_2 owner, following a mode that is fixed by which public
 * constructor was used. In mode 0, b schedules an EmojiInitRunnable on the main looper after 500
 * ms and then unregisters itself from the ObserverRegistry. In mode 1, d releases the EmojiLoader.
 * In both modes, e registers the owner with PathBuilder, and the remaining callbacks go to empty
 * helpers.
 */
package app.emoji

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.emoji2.text.EmojiCompatInitializer
import androidx.lifecycle.e_2
import androidx.lifecycle.v_2
import app.queue.PathBuilder

// Mode 0 defers EmojiCompat loading and unregisters itself; mode 1 cancels the loader when destroyed.
class EmojiInitObserver private constructor(val mode: Int, val callback: ObserverRegistry, val target: Any) : e_2 {

    /**
     * The two constructors differ only in argument order, and that order alone picks mode 1 or
     * mode 0.
     */
    constructor(callback: ObserverRegistry, target: EmojiLoader) : this(1, callback, target)
    constructor(target: EmojiCompatInitializer, callback: ObserverRegistry) : this(0, callback, target)

    override fun b(owner: v_2) {
        // On API 28 and above the Handler comes from AsyncHandlers; below that a plain Handler is
        // used. Either way the runnable runs on the main thread.
        if (mode == 0) {
            (if (Build.VERSION.SDK_INT >= 28) AsyncHandlers.createAsync(Looper.getMainLooper()) else Handler(Looper.getMainLooper())).postDelayed(EmojiInitRunnable(0), 500L)
            callback.unregister(this)
        }
    }

    override fun e(owner: v_2) {
        val mode = this.mode
        handleAttach(owner)
    }

    override fun h(owner: v_2) {
        val mode = this.mode
        handleDetach(owner)
    }

    override fun n(owner: v_2) {
        handleEnter(owner)
    }

    override fun s(owner: v_2) {
        val mode = this.mode
        handleExit(owner)
    }

    override fun d(owner: v_2) {
        // Only mode 1 holds an EmojiLoader, so the cast is skipped for mode 0.
        if (mode != 0) {
            (target as EmojiLoader).release(null)
        }
        handleLeave(owner)
    }

    /**
     * The only helper with a body.
     */
    private fun handleAttach(owner: v_2) = PathBuilder.register(owner)
    private fun handleDetach(owner: v_2) {}
    private fun handleEnter(owner: v_2) {}
    private fun handleExit(owner: v_2) {}
    private fun handleLeave(owner: v_2) {}
}
