// Stand-in: q2.q_2 is androidx.room.InvalidationTracker (Kotlin typealias).
package q2

typealias q_2 = androidx.room.InvalidationTracker
