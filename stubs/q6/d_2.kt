// Stand-in: q6.d_2 and q6.Continuation are kotlin.coroutines.Continuation; q6.f_2 is kotlin.coroutines.ContinuationInterceptor.
package q6

typealias d_2 = kotlin.coroutines.Continuation<Any?>
typealias Continuation = kotlin.coroutines.Continuation<Any?>
typealias f_2 = kotlin.coroutines.ContinuationInterceptor
