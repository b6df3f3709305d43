// Stand-in: H0.r_2 is androidx.compose.runtime.snapshots.StateListIterator (internal to Compose), the iterator of a
// SnapshotStateList, used through its interface MutableListIterator.
package H0

typealias r_2<T> = MutableListIterator<T>
