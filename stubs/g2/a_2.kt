// Stand-in: g2.a_2 is androidx.room.RoomOpenHelper (Kotlin typealias).
package g2

typealias a_2 = androidx.room.RoomOpenHelper
