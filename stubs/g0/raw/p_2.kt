// Stand-in: g0.p_2 (androidx.compose.runtime.snapshots.SnapshotStateList) as first-commit callers name it without its
// type argument, i.e. SnapshotStateList<*>; the form with the argument is g0/p_2.kt. The callers import this one.
package g0.raw

typealias p_2 = androidx.compose.runtime.snapshots.SnapshotStateList<*>
