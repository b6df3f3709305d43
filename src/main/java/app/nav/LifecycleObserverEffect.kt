/*
 * Builds a LifecycleTimerObserver from the constructor's flags, delay and state holders, and
 * passes it to the lifecycle owner. Then it returns a LifecycleObserverDisposable that holds the
 * owner and that same observer.
 */
package app.nav

import app.dispatch.*

import actions.ActionHandler

import androidx.lifecycle.v_2
import androidx.lifecycle.i
import androidx.lifecycle.g


import effects.LifecycleObserverDisposable
import androidx.compose.runtime.MutableState

class LifecycleObserverEffect(
    val lifecycleOwner: v_2,
    val resumeOnStart: Boolean,
    val recreateOnStop: Boolean,
    val delayMillis: Long,
    val onStartAction: MutableState<*>,
    val onStopAction: MutableState<*>,
    val stateHolder: ActionHandler,
    val onDisposeAction: MutableState<*>,
    val forceRefresh: Boolean
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any {
        // A new observer is built on every invocation, so each disposable returned is paired with
        // its own observer.
        val observer = LifecycleTimerObserver(
            resumeOnStart,
            recreateOnStop,
            delayMillis,
            onStartAction,
            onStopAction,
            stateHolder,
            onDisposeAction,
            forceRefresh
        )
        lifecycleOwner.i().g(observer)
        // Disposal result that detaches the observer from the owner's lifecycle
        return LifecycleObserverDisposable(lifecycleOwner, 6, observer)
    }
}
