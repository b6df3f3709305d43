/*
 * Runs one write of a SyncQueueEntity against the database held by a SyncQueueDao, wrapped as a
 * Callable. The mode given at construction picks the target: 0 inserts through syncOperationDao, 1
 * passes the entity to syncStateDao.handle, and every other value goes to
 * secondarySyncStateDao.handle. Each branch calls c() before its write and j() in a finally block,
 * then returns l6.z_2.a.
 */
package app.billing.task;

import java.util.concurrent.Callable;

import com.galvivik.app.data.local.entity.SyncQueueEntity;

public final class DaoWriteTask implements Callable {

    public final SyncQueueEntity entity;

    public final int mode;

    public final SyncQueueDao dao;

    public DaoWriteTask(SyncQueueDao dao, SyncQueueEntity entity, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                SyncQueueDao dao = this.dao;
                q2.u_2 db = (q2.u_2) dao.database;
                db.c();
                try {
                    dao.syncOperationDao.insert(this.entity);
                    // o() is reached only when the write returns normally; if the write throws,
                    // j() still runs and the exception propagates without o().
                    db.o();

                } finally {
                    db.j();
                }
                return l6.z_2.a;
            case 1:
                SyncQueueDao dao2 = this.dao;
                q2.u_2 db2 = (q2.u_2) dao2.database;
                db2.c();
                try {
                    dao2.syncStateDao.handle(this.entity);
                    db2.o();

                } finally {
                    db2.j();
                }
                return l6.z_2.a;
            // Any mode other than 0 or 1, negatives included, takes this branch.
            default:
                SyncQueueDao dao3 = this.dao;
                q2.u_2 db3 = (q2.u_2) dao3.database;
                db3.c();
                try {
                    dao3.secondarySyncStateDao.handle(this.entity);
                    db3.o();

                } finally {
                    db3.j();
                }
                return l6.z_2.a;
        }
    }
}
