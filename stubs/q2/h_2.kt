// Stand-in: q2.h_2 is androidx.room.DatabaseConfiguration (a = context, b = name, c = sqliteOpenHelperFactory).
package q2

import androidx.room.DatabaseConfiguration

typealias h_2 = DatabaseConfiguration

val DatabaseConfiguration.a: android.content.Context get() = context
val DatabaseConfiguration.b: String? get() = name
val DatabaseConfiguration.c: androidx.sqlite.db.SupportSQLiteOpenHelper.Factory get() = sqliteOpenHelperFactory!!
