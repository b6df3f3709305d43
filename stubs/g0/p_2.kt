// Stand-in: g0.p_2 is androidx.compose.runtime.snapshots.SnapshotStateList.
package g0

typealias p_2<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
