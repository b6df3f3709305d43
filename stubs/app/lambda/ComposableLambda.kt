// Stand-in: app.lambda.ComposableLambda is androidx.compose.runtime.internal.ComposableLambda.
package app.lambda

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda
