// Stand-in: W.n0_2 is androidx.compose.runtime.ScopeUpdateScope.
package W

typealias n0_2 = androidx.compose.runtime.ScopeUpdateScope
