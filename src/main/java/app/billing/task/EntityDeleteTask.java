/*
 * Writes a fund entity through the fund dao, choosing by kind: 0 passes it to the upsert adapter's
 * insert, and any other value passes it to the contribution update adapter's handle. Both paths
 * run the write between c() and o() on the dao's database, with j() in a finally.
 */
package app.billing.task;

import java.util.concurrent.Callable;

import com.galvivik.app.data.local.entity.FundEntity;

/*
  An asynchronous job that writes [entity] through the adapters of the dao class [owner] in a transaction
 */
public final class EntityDeleteTask implements Callable {

    public final int kind;
    public final FundDao owner;
    public final FundEntity entity;

    public EntityDeleteTask(FundDao fundDao, FundEntity fundEntity, int n) {
        this.kind = n;
        this.owner = fundDao;
        this.entity = fundEntity;
    }

    @Override
    public final Object call() {
        // Any kind other than 0, not only 1, takes the update path.
        switch (this.kind) {
            case 0:
                FundDao fundDao = this.owner;
                q2.u_2 roomDatabase = (q2.u_2) fundDao.database;
                roomDatabase.c();
                try {
                    ((UpsertAdapter) fundDao.fundUpsertAdapter).insert(this.entity);
                    // o() runs only when the write returns normally, while j() runs either way.
                    roomDatabase.o();
                }
                finally {
                    roomDatabase.j();
                }

                return l6.z_2.a;
            default:
                fundDao = this.owner;
                roomDatabase = (q2.u_2) fundDao.database;
                roomDatabase.c();
                try {
                    ((ExpenseFundTagUpdateAdapter) fundDao.contributionUpdateAdapter).handle(this.entity);
                    roomDatabase.o();
                }
                finally {
                    roomDatabase.j();
                }

                return l6.z_2.a;
        }
    }
}
