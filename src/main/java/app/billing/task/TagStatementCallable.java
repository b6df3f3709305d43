/*
 * Runs one write statement from a TagDao with a single string bound to parameter 1 and returns a
 * kotlin.Unit value. The operation code picks the statement: 0 uses markPendingUpdateStatement, 1
 * uses updateSyncStatusStatement, and any other code uses deleteStatement. After binding, each
 * branch calls c() on the database and executes the update, calls o() only on success and j() in a
 * finally, then passes the statement back to its holder's j().
 */
package app.billing.task;

import java.util.concurrent.Callable;

public final class TagStatementCallable implements Callable {
    public final int operation;
    public final TagDao dao;
    public final String value;

    public TagStatementCallable(TagDao tagDao, String str, int i) {
        this.operation = i;
        this.dao = tagDao;
        this.value = str;
    }

    @Override
    public final Object call() {
        // This Unit is returned by every branch, so the affected-row count from
        // executeUpdateDelete never reaches the caller.
        kotlin.Unit unit = l6.z_2.a;
        switch (this.operation) {
            case 0: {
                TagDao tagDao = this.dao;
                q2.z_2 sessionProvider = tagDao.markPendingUpdateStatement;
                q2.u_2 roomDatabase = tagDao.database;
                androidx.sqlite.db.SupportSQLiteStatement statement = sessionProvider.a();
                // Binding happens before the try blocks start. Every branch binds only index 1.
                statement.bindString(1, this.value);
                try {
                    roomDatabase.c();
                    try {
                        statement.executeUpdateDelete();
                        // Reached only if executeUpdateDelete returns normally. If it throws, this
                        // is skipped, but both finally blocks still run.
                        roomDatabase.o();
                        return unit;
                    } finally {
                        roomDatabase.j();
                    }
                } finally {
                    sessionProvider.j(statement);
                }
            }
            case 1: {
                TagDao tagDao = this.dao;
                q2.z_2 sessionProvider = tagDao.updateSyncStatusStatement;
                q2.u_2 roomDatabase = tagDao.database;
                androidx.sqlite.db.SupportSQLiteStatement statement = sessionProvider.a();
                statement.bindString(1, this.value);
                try {
                    roomDatabase.c();
                    try {
                        statement.executeUpdateDelete();
                        roomDatabase.o();
                        return unit;
                    } finally {
                        roomDatabase.j();
                    }
                } finally {
                    sessionProvider.j(statement);
                }
            }
            // Any code other than 0 or 1 reaches deleteStatement, which is how TagDao's code 2
            // arrives here.
            default: {
                TagDao tagDao = this.dao;
                q2.z_2 sessionProvider = tagDao.deleteStatement;
                q2.u_2 roomDatabase = tagDao.database;
                androidx.sqlite.db.SupportSQLiteStatement statement = sessionProvider.a();
                statement.bindString(1, this.value);
                try {
                    roomDatabase.c();
                    try {
                        statement.executeUpdateDelete();
                        roomDatabase.o();
                        return unit;
                    } finally {
                        roomDatabase.j();
                    }
                } finally {
                    sessionProvider.j(statement);
                }
            }
        }
    }
}
