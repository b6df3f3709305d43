// Stand-in: q2.x_2 is androidx.room.RoomSQLiteQuery (Kotlin; Java callers name RoomSQLiteQuery itself).
package q2

typealias x_2 = androidx.room.RoomSQLiteQuery
