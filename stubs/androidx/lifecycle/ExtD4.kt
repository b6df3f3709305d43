// Stand-in: shortened androidx.lifecycle names (area D): e_2 = DefaultLifecycleObserver, LifecycleOwner.i() = lifecycle,
// Lifecycle.g(observer) = addObserver.
package androidx.lifecycle

typealias e_2 = DefaultLifecycleObserver

/** LifecycleOwner.lifecycle */
fun LifecycleOwner.i(): Lifecycle = lifecycle

/** Lifecycle.addObserver */
fun Lifecycle.g(observer: LifecycleObserver) = addObserver(observer)
