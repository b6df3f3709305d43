// Stand-in: b6.h_2 is androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration (constructor: context, name, callback, useNoBackupDirectory, allowDataLossOnRecovery).
package b6

typealias h_2 = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
