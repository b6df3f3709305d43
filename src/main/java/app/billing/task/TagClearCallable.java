/*
 * Runs one write statement that takes no parameters from a TagDao and returns a kotlin.Unit value.
 * The operation code given at construction picks the statement: 0 uses the DAO's
 * markPendingDeleteStatement, and any other code uses its clearAllStatement. Both branches take a
 * statement from the holder's a(), call c() on the database, run the update, call o() only if the
 * update returns normally, and call j() in a finally. An outer finally then passes the statement
 * back to the holder's j().
 */
package app.billing.task;

import java.util.concurrent.Callable;

public final class TagClearCallable implements Callable {
    public final int operation;
    public final TagDao dao;

    public TagClearCallable(TagDao tagDao, int i) {
        this.operation = i;
        this.dao = tagDao;
    }

    @Override
    public final Object call() {
        // This Unit is read once and returned by both branches, so the affected-row count from
        // executeUpdateDelete is discarded.
        kotlin.Unit unit = l6.z_2.a;
        switch (this.operation) {
            case 0: {
                TagDao tagDao = this.dao;
                q2.z_2 sessionProvider = tagDao.markPendingDeleteStatement;
                q2.u_2 roomDatabase = tagDao.database;
                androidx.sqlite.db.SupportSQLiteStatement statement = sessionProvider.a();
                try {
                    roomDatabase.c();
                    try {
                        statement.executeUpdateDelete();
                        roomDatabase.o();
                        return unit;
                    } finally {
                        // This finally is nested inside the outer one, so the database's j()
                        // always runs before the statement goes back to its holder, whether or not
                        // the update throws.
                        roomDatabase.j();
                    }
                } finally {
                    sessionProvider.j(statement);
                }
            }
            default: {
                TagDao tagDao = this.dao;
                q2.z_2 sessionProvider = tagDao.clearAllStatement;
                q2.u_2 roomDatabase = tagDao.database;
                androidx.sqlite.db.SupportSQLiteStatement statement = sessionProvider.a();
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
