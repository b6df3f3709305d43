// Stand-in: x2.b_2 is androidx.sqlite.db.SupportSQLiteOpenHelper (e on its Factory = create).
package x2

import androidx.sqlite.db.SupportSQLiteOpenHelper

typealias b_2 = SupportSQLiteOpenHelper

/** SupportSQLiteOpenHelper.Factory.create(configuration) */
fun SupportSQLiteOpenHelper.Factory.e(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
    create(configuration)
