// Stand-in: S1.r_2 is androidx.activity.ComponentActivity (Kotlin typealias).
package S1

typealias r_2 = androidx.activity.ComponentActivity
