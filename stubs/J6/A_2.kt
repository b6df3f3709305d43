// Stand-in: J6.A_2 and J6.CoroutineScope are kotlinx.coroutines.CoroutineScope; J6.B_2 is kotlinx.coroutines.CoroutineStart.
package J6

typealias A_2 = kotlinx.coroutines.CoroutineScope
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias B_2 = kotlinx.coroutines.CoroutineStart
