// Stand-in: runtime.ComposableLambda is androidx.compose.runtime.internal.ComposableLambda.
package runtime

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

/** ComposableLambdaImpl(key, tracked, block) as constructed in the decompiled code: composableLambdaInstance(key, tracked, block) */
fun ComposableLambda(block: Any, tracked: Boolean, key: Int): ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)
