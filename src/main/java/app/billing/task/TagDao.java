/*
 * Provides continuation-taking operations on tags. Each write builds a TagStatementCallable or
 * TagWriteCallable with an operation code and hands it to j6.d_2.h with the database. Each read
 * binds a pooled RoomSQLiteQuery and hands a TagQueryCallable to j6.d_2.i. The callables read the
 * statement fields back from this DAO, so the statement that runs is fixed by the operation code
 * and not by the calling method's name. The two static converters translate SyncStatus to and from
 * the text in the syncStatus column, and TagQueryCallable calls stringToSyncStatus on every row it
 * maps.
 */
package app.billing.task;

import android.os.CancellationSignal;

import java.util.TreeMap;

import com.galvivik.app.data.local.entity.TagEntity;
import com.galvivik.app.data.local.entity.SyncStatus;

public final class TagDao extends TagDaoMembers {
    public final q2.u_2 database;
    public final ExpenseTagInsertAdapter insertAdapter;
    public final TagUpsertAdapter upsertAdapter;
    public final ExpenseFundTagUpdateAdapter deleteAdapter;
    public final ExpenseFundTagQueries markSyncedStatement;
    public final ExpenseFundTagQueries markPendingUpdateStatement;
    public final ExpenseFundTagQueries markPendingDeleteStatement;
    public final ExpenseFundTagQueries updateSyncStatusStatement;
    public final ExpenseFundTagQueries deleteStatement;
    public final ExpenseFundTagQueries clearStatement;
    public final ExpenseFundTagQueries clearAllStatement;

    /**
     * Every holder shares roomDatabase and receives its own integer code. The fields are final, so
     * a callable that reads tagDao.deleteStatement always gets the instance built with code 18.
     */
    public TagDao(q2.u_2 roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new ExpenseTagInsertAdapter(this, roomDatabase, 1);
        this.upsertAdapter = new TagUpsertAdapter(roomDatabase);
        this.deleteAdapter = new ExpenseFundTagUpdateAdapter(this, roomDatabase, 2);
        this.markSyncedStatement = new ExpenseFundTagQueries(roomDatabase, 13);
        this.markPendingUpdateStatement = new ExpenseFundTagQueries(roomDatabase, 14);
        this.markPendingDeleteStatement = new ExpenseFundTagQueries(roomDatabase, 15);
        // Created but not kept.
        new ExpenseFundTagQueries(roomDatabase, 16);
        this.updateSyncStatusStatement = new ExpenseFundTagQueries(roomDatabase, 17);
        this.deleteStatement = new ExpenseFundTagQueries(roomDatabase, 18);
        this.clearStatement = new ExpenseFundTagQueries(roomDatabase, 11);
        this.clearAllStatement = new ExpenseFundTagQueries(roomDatabase, 12);
    }

    /**
     * The mapping goes by ordinal, not by constant name. For example, ordinal 2 returns
     * "PENDING_UPDATE", and an ordinal of 4 or more throws IllegalArgumentException with the value
     * in the message.
     */
    public static String syncStatusToString(TagDao tagDao, SyncStatus syncStatus) {
        switch (syncStatus.ordinal()) {
            case 0:
                return "SYNCED";
            case 1:
                return "PENDING_CREATE";
            case 2:
                return "PENDING_UPDATE";
            case 3:
                return "PENDING_DELETE";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + syncStatus);
        }
    }

    /**
     * Accepts only the four exact strings, and the match is case-sensitive, so "synced" throws
     * IllegalArgumentException. A null str throws NullPointerException from the string switch
     * before the message is built. TagQueryCallable calls this for each row, so one unknown stored
     * value fails the whole read.
     */
    public static SyncStatus stringToSyncStatus(TagDao tagDao, String str) {
        switch (str) {
            case "PENDING_CREATE":
                return SyncStatus.PENDING_CREATE;
            case "PENDING_DELETE":
                return SyncStatus.PENDING_DELETE;
            case "SYNCED":
                return SyncStatus.SYNCED;
            case "PENDING_UPDATE":
                return SyncStatus.PENDING_UPDATE;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
        }
    }

    /**
     * Code 2 reaches the default branch of TagStatementCallable, which runs deleteStatement
     * (DELETE FROM expense_tags WHERE tagId = ?) with value bound to parameter 1.
     */
    public final Object deleteExpenseTagsByTagId(String value, kotlin.coroutines.Continuation continuation) {
        TagStatementCallable tagStatementCallable = new TagStatementCallable(this, value, 2);
        return j6.d_2.h(this.database, tagStatementCallable, continuation);
    }

    /**
     * Operation 1 makes TagStatementCallable run updateSyncStatusStatement, with value bound to
     * parameter 1.
     */
    public final Object deleteExpenseTagsForExpense(String value, kotlin.coroutines.Continuation continuation) {
        TagStatementCallable tagStatementCallable = new TagStatementCallable(this, value, 1);
        return j6.d_2.h(this.database, tagStatementCallable, continuation);
    }

    /**
     * Operation 0 makes TagStatementCallable run markPendingUpdateStatement, with value bound to
     * parameter 1.
     */
    public final Object deleteTagById(String value, kotlin.coroutines.Continuation continuation) {
        TagStatementCallable tagStatementCallable = new TagStatementCallable(this, value, 0);
        return j6.d_2.h(this.database, tagStatementCallable, continuation);
    }

    public final Object findTagByName(String userId, String name, kotlin.coroutines.Continuation<? super TagEntity> continuation) {
        // Read of the shared query pool, kept as compiled.
        TreeMap map = androidx.room.RoomSQLiteQuery.queryPool;
        // LOWER is applied to both sides, so "Food" matches a stored "food". Rows whose syncStatus
        // is 'PENDING_DELETE' are skipped, and LIMIT 1 caps the result at one row. The second
        // argument, 2, is the number of placeholders bound below.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("\n        SELECT * FROM tags\n        WHERE userId = ?\n          AND LOWER(name) = LOWER(?)\n          AND syncStatus != 'PENDING_DELETE'\n        LIMIT 1\n        ",
                2);
        // Placeholder 1 is userId and placeholder 2 is name, in the same order as they appear in
        // the WHERE clause.
        query.bindString(1, userId);
        query.bindString(2, name);
        // A new CancellationSignal is made on every call. It is passed along with the callable and
        // not kept by the DAO.
        CancellationSignal signal = new CancellationSignal();
        // Operation 4 maps the first row to a TagEntity, or gives null when no row matches. It
        // releases this query in its finally.
        TagQueryCallable tagQueryCallable = new TagQueryCallable(this, query, 4);
        return j6.d_2.i(this.database, false, signal, tagQueryCallable, continuation);
    }

    public final Object getTagById(String id, kotlin.coroutines.Continuation<? super TagEntity> continuation) {
        // Read of the shared query pool, kept as compiled.
        TreeMap map = androidx.room.RoomSQLiteQuery.queryPool;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM tags WHERE id = ?", 1);
        query.bindString(1, id);
        CancellationSignal signal = new CancellationSignal();
        // Operation 2 takes the same single-row path as findTagByName: it gives null when no row
        // has this id, and it releases the query after reading.
        TagQueryCallable tagQueryCallable = new TagQueryCallable(this, query, 2);
        return j6.d_2.i(this.database, false, signal, tagQueryCallable, continuation);
    }

    public final Object saveGradientSet(TagEntity entity, kotlin.coroutines.Continuation continuation) {
        // The code 2 and the entity are passed to TagWriteCallable, and that class chooses its
        // branch from the code.
        TagWriteCallable tagWriteCallable = new TagWriteCallable(this, 2, entity);
        return j6.d_2.h(this.database, tagWriteCallable, continuation);
    }
}
