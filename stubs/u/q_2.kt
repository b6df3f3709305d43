// Stand-in: u.q_2 is androidx.compose.animation.AnimatedVisibilityScope, the receiver of AnimatedVisibility's and
// AnimatedContent's content lambdas (AnimatedContentScope extends it).
package u

typealias q_2 = androidx.compose.animation.AnimatedVisibilityScope
