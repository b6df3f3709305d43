// Stand-in: W.e_2 is androidx.compose.runtime.Applier (used without type argument in `is` checks).
package W

typealias e_2 = androidx.compose.runtime.Applier<*>
