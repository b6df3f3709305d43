// Stand-in: emoji2 names that the copy of EmojiCompatInitializer's observer (app.emoji) uses in invented form:
// ObserverRegistry = androidx.lifecycle.Lifecycle (unregister = removeObserver), AsyncHandlers = emoji2's
// ConcurrencyHelpers.Handler28Impl (package-private), whose createAsync is android.os.Handler.createAsync.
package app.emoji

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

typealias ObserverRegistry = Lifecycle

/** Lifecycle.removeObserver */
fun Lifecycle.unregister(observer: LifecycleObserver) = removeObserver(observer)

object AsyncHandlers {
    /** Handler.createAsync (API 28) */
    fun createAsync(looper: Looper): Handler = Handler.createAsync(looper)
}
