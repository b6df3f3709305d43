// Stand-in: B.n0_2 is androidx.compose.foundation.layout.PaddingValues.
package B

typealias n0_2 = androidx.compose.foundation.layout.PaddingValues
