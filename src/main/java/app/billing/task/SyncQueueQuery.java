/*
 * Runs the RoomSQLiteQuery it was given against the SyncQueueDao's database and turns the cursor
 * into a result chosen by mode. Mode 0 reads every row into a list of SyncQueueEntity, while any
 * other mode returns the first column of the first row as an Integer, or 0 when there is no row.
 * In mode 0 the query is released right after the cursor closes; in other modes call only closes
 * the cursor, and mode 1 releases the query when finalize runs.
 */
package app.billing.task;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import com.galvivik.app.data.local.entity.SyncQueueEntity;

public final class SyncQueueQuery implements Callable {

    public final int mode;

    public final SyncQueueDao dao;

    public final androidx.room.RoomSQLiteQuery query;

    public SyncQueueQuery(SyncQueueDao dao, androidx.room.RoomSQLiteQuery query, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                q2.u_2 db = (q2.u_2) dao.database;
                androidx.room.RoomSQLiteQuery resultQuery = this.query;
                Cursor cursor = j6.d_2.m(db, resultQuery, false);
                try {
                    // Column positions are looked up by name once through l6.c_2.f and reused for
                    // every row, so the query must return columns with these names.
                    int id = l6.c_2.f(cursor, "id");
                    int type = l6.c_2.f(cursor, "entityType");
                    int entity = l6.c_2.f(cursor, "entityId");
                    int operation = l6.c_2.f(cursor, "operation");
                    int payload = l6.c_2.f(cursor, "payload");
                    int created = l6.c_2.f(cursor, "createdAt");
                    int retry = l6.c_2.f(cursor, "retryCount");
                    // getCount() presizes the list to the number of rows; an empty cursor yields
                    // an empty list, never null.
                    ArrayList result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long nextId = cursor.getLong(id);
                        String nextType = cursor.getString(type);
                        String nextEntity = cursor.getString(entity);
                        String nextOp = cursor.getString(operation);
                        String nextPayload = cursor.getString(payload);
                        long nextCreated = cursor.getLong(created);
                        int nextRetry = cursor.getInt(retry);
                        // Arguments follow SyncQueueEntity's constructor order: id, type, entity
                        // id, operation, payload, creation time, retry count.
                        result.add(new SyncQueueEntity(nextId, nextType, nextEntity, nextOp, nextPayload, nextCreated, nextRetry));
                    }
                    return result;
                } finally {
                    // The finally block runs on both return and exception, closing the cursor
                    // before the query is released.
                    cursor.close();
                    resultQuery.release();
                }
            default:
                Cursor countCursor = j6.d_2.m((q2.u_2) dao.database, this.query, false);
                try {
                    // Only column 0 of the first row is read; an empty result gives 0 instead of
                    // failing.
                    return countCursor.moveToFirst() ? Integer.valueOf(countCursor.getInt(0)) : Integer.valueOf(0);
                } finally {
                    countCursor.close();
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Mode 1 releases its query here since the count branch never does; mode 0 has already
        // released it in call, so it and other modes defer to super.finalize.
        if (mode == 1) query.release();
        else super.finalize();
    }
}
