// Stand-in: c.C_2 is androidx.activity.OnBackPressedDispatcher (Kotlin typealias).
package c

typealias C_2 = androidx.activity.OnBackPressedDispatcher
