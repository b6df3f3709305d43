package app.billing.task;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import com.galvivik.app.data.local.entity.SyncQueueEntity;

/**
 * Runs a prepared query on the database. Mode 0 maps rows to SyncQueueEntity, and every other mode
 * returns a single count.
 */
public final class SyncQueueQuery implements Callable {

    public final int getEnterprisePerformanceTool;

    public final SyncQueueDao database;

    public final androidx.room.RoomSQLiteQuery billingActivity;

    public SyncQueueQuery(SyncQueueDao database2, androidx.room.RoomSQLiteQuery roomSqlQuery, int i) {
        this.getEnterprisePerformanceTool = i;
        this.database = database2;
        this.billingActivity = roomSqlQuery;
    }

    @Override
    public final Object call() {
        switch (this.getEnterprisePerformanceTool) {
            case 0:
                q2.u_2 db = (q2.u_2) database.database;
                androidx.room.RoomSQLiteQuery resultQuery = this.billingActivity;
                Cursor Data = j6.d_2.m(db, resultQuery, false);
                try {
                    // Column indexes are looked up by name once, before the loop, so a changed
                    // SELECT column order does not matter.
                    int id = l6.c_2.f(Data, "id");
                    int type = l6.c_2.f(Data, "entityType");
                    int entity = l6.c_2.f(Data, "entityId");
                    int operation = l6.c_2.f(Data, "operation");
                    int payload = l6.c_2.f(Data, "payload");
                    int created = l6.c_2.f(Data, "createdAt");
                    int retry = l6.c_2.f(Data, "retryCount");
                    // Presizing to getCount() avoids list regrowth. An empty cursor yields an
                    // empty list, not null.
                    ArrayList result = new ArrayList<>(Data.getCount());
                    while (Data.moveToNext()) {
                        long nextId = Data.getLong(id);
                        String nextType = Data.getString(type);
                        String nextEntity = Data.getString(entity);
                        String nextOp = Data.getString(operation);
                        String nextPayload = Data.getString(payload);
                        long nextCreated = Data.getLong(created);
                        int nextRetry = Data.getInt(retry);
                        result.add(new SyncQueueEntity(nextId, nextType, nextEntity, nextOp, nextPayload, nextCreated, nextRetry));
                    }
                    return result;
                } finally {
                    Data.close();
                    // Mode 0 releases the query in finally, right after use. Other modes defer the
                    // release to finalize().
                    resultQuery.release();
                }
            default:
                Cursor uiData = j6.d_2.m((q2.u_2) database.database, this.billingActivity, false);
                try {
                    // An empty result returns 0 instead of failing.
                    return uiData.moveToFirst() ? Integer.valueOf(uiData.getInt(0)) : Integer.valueOf(0);
                } finally {
                    uiData.close();
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only mode 1 releases the query here, so mode 0 is never released twice.
        if (getEnterprisePerformanceTool == 1) billingActivity.release();
        else super.finalize();
    }
}
