// Stand-in: b2.a_2 is a paging-internal class R8 renamed (the value captured by the PageFetcher lambda, case 8 of
// app/expenses/ExpenseSuspendLambda.kt); the library keeps it internal. Plain minimal stand-in: the code only casts to it.
package b2

class a_2
