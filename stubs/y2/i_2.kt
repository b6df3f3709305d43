// Stand-in: y2.i_2 is androidx.sqlite.db.SupportSQLiteStatement (Kotlin; Java callers name SupportSQLiteStatement itself).
package y2

typealias i_2 = androidx.sqlite.db.SupportSQLiteStatement
