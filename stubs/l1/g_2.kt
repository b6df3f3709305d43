// Stand-in: l1.g_2 is R8-merged: g = Modifier.clip(shape) (androidx.compose.ui.draw.ClipKt) and
// b = androidx.room.RoomSQLiteQuery.acquire(query, argumentCount).
package l1

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.room.RoomSQLiteQuery

object g_2 {
    /** Modifier.clip(shape) */
    @JvmStatic fun g(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** RoomSQLiteQuery.acquire(query, argumentCount) */
    @JvmStatic fun b(query: String, argumentCount: Int): RoomSQLiteQuery = RoomSQLiteQuery.acquire(query, argumentCount)
}

/** RoomSQLiteQuery.bindString(index, value); R8 put the value first. */
fun RoomSQLiteQuery.Q(value: String, index: Int) = bindString(index, value)

/** RoomSQLiteQuery.bindNull(index) */
fun RoomSQLiteQuery.u(index: Int) = bindNull(index)

/** RoomSQLiteQuery.bindLong(index, value); R8 put the value first. */
fun RoomSQLiteQuery.C(value: Long, index: Int) = bindLong(index, value)
