// Stand-in: app.functions.FourArgAction is kotlin.jvm.functions.Function4.
package app.functions

typealias FourArgAction<P1, P2, P3, P4, R> = Function4<P1, P2, P3, P4, R>
