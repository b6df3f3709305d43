// Stand-in: app.motion.TransitionScope is androidx.compose.animation.AnimatedContentScope (Kotlin typealias).
package app.motion

typealias TransitionScope = androidx.compose.animation.AnimatedContentScope
