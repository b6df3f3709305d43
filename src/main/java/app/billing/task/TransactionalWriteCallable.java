/*
 * Writes one expense through the DAO's Room adapters as a Callable, inserting it when the variant
 * is 0 and updating it otherwise. Insertion goes through INSERT OR REPLACE, and update goes
 * through an UPDATE matched by id. Each write sits between calls to the database's c, o and j
 * methods.
 */
package app.billing.task;

import com.galvivik.app.data.local.entity.ExpenseEntity;
import java.util.concurrent.Callable;

public final class TransactionalWriteCallable implements Callable {
    // 0 inserts the expense, any other value updates it
    public final int variant;
    /**
     * Supplies both the database and the two adapters, which are cast to ExpenseTagInsertAdapter
     * and ExpenseFundTagUpdateAdapter when used.
     */
    public final ExpenseDao dao;
    public final ExpenseEntity entity;

    public TransactionalWriteCallable(ExpenseDao dao, ExpenseEntity entity, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        switch (variant) {
            case 0:
                {
                    ExpenseDao dao = this.dao;
                    q2.u_2 database = (q2.u_2) dao.database;
                    // c runs before the try, so if it throws, neither o nor j runs. o runs only
                    // after the write returns, and j runs in finally even when the write throws.
                    database.c();
                    try {
                        ((ExpenseTagInsertAdapter) dao.insertAdapter).insert(this.entity);
                        database.o();
                    } finally {
                        database.j();
                    }
                    // The same l6.z_2.a value is returned whatever the insert did. No row id
                    // reaches the caller.
                    return l6.z_2.a;
                }
            default:
                {
                    ExpenseDao dao = this.dao;
                    q2.u_2 database = (q2.u_2) dao.database;
                    database.c();
                    try {
                        ((ExpenseFundTagUpdateAdapter) dao.updateAdapter).handle(this.entity);
                        // The affected-row count that handle returns is dropped. An update whose
                        // id matches no row still reaches o and then returns normally.
                        database.o();
                    } finally {
                        database.j();
                    }
                    return l6.z_2.a;
                }
        }
    }
}
