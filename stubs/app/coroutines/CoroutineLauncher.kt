// Stand-in: app.coroutines.CoroutineLauncher is kotlinx.coroutines launch, the same stand-in as coroutines.CoroutineLauncher.
package app.coroutines

typealias CoroutineLauncher = coroutines.CoroutineLauncher
