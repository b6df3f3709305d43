// Stand-in: functions.ComposeFunction1 is kotlin.jvm.functions.Function1.
package functions

typealias ComposeFunction1<P1, R> = Function1<P1, R>
