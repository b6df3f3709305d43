// Stand-in: O6.e_2 is a kotlinx.coroutines CoroutineScope (the scope object of rememberCoroutineScope / ContextScope).
package O6

typealias e_2 = kotlinx.coroutines.CoroutineScope
