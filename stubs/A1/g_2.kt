// Stand-in: A1.g_2 is androidx.lifecycle.viewmodel.CreationExtras (Kotlin typealias).
package A1

typealias g_2 = androidx.lifecycle.viewmodel.CreationExtras
