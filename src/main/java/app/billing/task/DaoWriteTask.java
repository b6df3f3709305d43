package app.billing.task;

import java.util.concurrent.Callable;

import com.galvivik.app.data.local.entity.SyncQueueEntity;

/**
 * Writes one sync queue entity inside a transaction, with a different DAO chosen by mode.
 */
public final class DaoWriteTask implements Callable {

    public final SyncQueueEntity billingActivity;

    public final int getEnterprisePerformanceTool;

    public final SyncQueueDao database;

    public DaoWriteTask(SyncQueueDao database1, SyncQueueEntity queueEntity, int getEnterprisePerformanceTool2) {
        this.getEnterprisePerformanceTool = getEnterprisePerformanceTool2;
        this.database = database1;
        this.billingActivity = queueEntity;
    }

    @Override
    public final Object call() {
        switch (this.getEnterprisePerformanceTool) {
            case 0:
                SyncQueueDao workerClass0 = this.database;
                q2.u_2 db = (q2.u_2) workerClass0.database;
                // Begin, mark successful, then end in finally. If the DAO call throws, o() is
                // skipped and the work is rolled back.
                db.c();
                try {
                    workerClass0.syncOperationDao.insert(this.billingActivity);
                    db.o();

                } finally {
                    db.j();
                }
                return l6.z_2.a;
            case 1:
                SyncQueueDao workerClass1 = this.database;
                q2.u_2 db2 = (q2.u_2) workerClass1.database;
                db2.c();
                try {
                    workerClass1.syncStateDao.handle(this.billingActivity);
                    db2.o();

                } finally {
                    db2.j();
                }
                return l6.z_2.a;
            default:
                SyncQueueDao workerClass2 = this.database;
                q2.u_2 db3 = (q2.u_2) workerClass2.database;
                db3.c();
                try {
                    workerClass2.secondarySyncStateDao.handle(this.billingActivity);
                    db3.o();

                } finally {
                    db3.j();
                }
                return l6.z_2.a;
        }
    }
}
