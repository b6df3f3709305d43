/*
 * Runs one prepared Room query against the database held by a FundDao and turns the cursor rows
 * into FundEntity or ContributionEntity objects. The integer code fixed at construction picks one
 * of ten row mappers in call(). Each mapper opens a cursor, looks up column indices by name,
 * builds entities, and closes the cursor in a finally block. The code also decides who releases
 * the RoomSQLiteQuery: six mappers release it as soon as reading ends, while for codes 0, 1, 6 and
 * 7 the query stays open and is released only in finalize(). Every mapper turns the syncStatus
 * text into a SyncStatus through FundDao.access$toSyncStatus on the same repository.
 */
package app.billing.task;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.galvivik.app.data.local.entity.ContributionEntity;
import com.galvivik.app.data.local.entity.FundEntity;
import com.galvivik.app.data.local.entity.SyncStatus;

/**
 * Implements the raw Callable, so call() returns a plain Object. Callers must cast it to a list of
 * entities or to a single entity, which may be null, according to the code they passed in.
 */
public final class ExpenseQueryTask implements Callable {

    /**
     * Chooses both the mapper run by call() and the release path in finalize(). Codes 0 to 9 are
     * matched explicitly. Any other value, including a negative one, falls to the default
     * contribution mapper, which releases the query.
     */
    public final int code;
    /**
     * Shared by call() and finalize(). For codes 0, 1, 6 and 7 it must still be unreleased after
     * call() so that finalize() can release it; every other code releases it inside its mapper.
     */
    public final RoomSQLiteQuery query;
    /**
     * Supplies the database the cursor is opened on, through its database field cast to
     * RoomDatabase. It is also the receiver of the syncStatus conversion in every mapper.
     */
    public final FundDao repository;

    /**
     * Stores the three values without checks. A null query or repository shows up only later, as a
     * failure in call() or, for the releasing codes, in finalize().
     */
    public ExpenseQueryTask(FundDao _repository, RoomSQLiteQuery _sqlQuery, int _code) {
        this.code = _code;
        this.query = _sqlQuery;
        this.repository = _repository;
    }

    // Queries that are not released after reading are released when this task is collected.
    @Override
    public void finalize() throws Throwable {
        // Codes 0, 1, 6 and 7 are exactly the codes whose mappers leave the query open. Across
        // call() and finalize(), each code therefore releases its query in one place only. A new
        // code has to be added both to this list or to a releasing mapper, keeping the two in
        // step.
        switch (this.code) {
            case 0:
            case 1:
            case 6:
            case 7:
                this.query.release();
                return;
            default:
                // Every other code releases its query in its mapper's finally block, so only the
                // superclass finalizer runs here and the query is not released a second time.
                super.finalize();
                return;
        }
    }

    // The code selects which rows are read and whether the query is released afterwards.
    @Override
    public final Object call() {
        // The result is an ArrayList for codes 0, 4, 5, 6, 7, 8 and the default. It is a single
        // entity, or null when there are no rows, for codes 1, 2, 3 and 9.
        switch (this.code) {
            case 0:
                return this.readFunds();
            case 1:
                return this.readFirstFund();
            // Codes 2 and 3 run the same mapper, so within this class they behave identically,
            // including the release of the query.
            case 2:
                return this.readFund();
            case 3:
                return this.readFund();
            case 4:
                return this.readFundsAndRelease();
            case 5:
                return this.readAllFunds();
            case 6:
                return this.readContributions();
            case 7:
                return this.readExpenses();
            case 8:
                return this.readAllExpenses();
            case 9:
                return this.readFirstContribution();
            // Reached for code 10 and for any code outside 0 to 9. It returns a list of
            // contributions and releases the query.
            default:
                return this.readContributionsAndRelease();
        }
    }

    /**
     * Code 6: maps every row to a ContributionEntity and leaves the query unreleased, so call()
     * can run again on the same query. Releasing it is left to finalize().
     */
    private Object readContributions() {
        // The false argument asks Room not to copy the cursor into memory first. Rows are
        // therefore read from the live database cursor, which is why it must be closed in the
        // finally block below.
        Cursor cursor = DBUtil.query((RoomDatabase) this.repository.database, this.query, false);
        try {
            // Indices are looked up by column name once, before the loop, so the column order of
            // the SQL does not matter. A missing column throws before any row is read, and the
            // finally block still closes the cursor.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "fundId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "batchId");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "logExpense");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            // getCount() only sizes the list. With no rows the loop body never runs and an empty
            // list is returned, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.getString(columnIndexOrThrow);
                String string2 = cursor.getString(columnIndexOrThrow2);
                String string3 = cursor.getString(columnIndexOrThrow3);
                double d = cursor.getDouble(columnIndexOrThrow4);
                String string4 = cursor.getString(columnIndexOrThrow5);
                long j = cursor.getLong(columnIndexOrThrow6);
                // note and batchId are checked with isNull so that a SQL NULL becomes a Java null.
                // id, userId, fundId, type and the numeric columns above are read without that
                // check.
                String string5 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                String string6 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                // logExpense is stored as an integer. 0 gives false, and any other value, such as
                // 1 or 2, gives true.
                boolean z = cursor.getInt(columnIndexOrThrow9) != 0;
                long j2 = cursor.getLong(columnIndexOrThrow10);
                // The stored syncStatus text is turned into a SyncStatus by
                // FundDao.access$toSyncStatus, called on the same repository for each row.
                SyncStatus syncStatus = FundDao.access$toSyncStatus(this.repository, cursor.getString(columnIndexOrThrow11));
                // Constructor arguments follow the order of the columns looked up above. serverId
                // comes last and is null when its column is NULL.
                arrayList.add(new ContributionEntity(string, string2, string3, d, string4, j, string5, string6, z, j2, syncStatus, cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12)));
            }
            return arrayList;
        } finally {
            // Closing in finally frees the cursor both on a normal return and when mapping throws.
            // The query itself is deliberately left open for this code.
            cursor.close();
        }
    }

    /**
     * Default code: the same row mapping as readContributions, but the query is handed back to
     * Room's query pool once reading ends. For this reason finalize() leaves it alone.
     */
    private Object readContributionsAndRelease() {
        FundDao converter = this.repository;
        Cursor cursor = DBUtil.query((RoomDatabase) converter.database, this.query, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "fundId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "batchId");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "logExpense");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            // With an empty result the returned list is empty. This is the only difference from a
            // call that yields rows: the release below happens either way.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.getString(columnIndexOrThrow);
                String string2 = cursor.getString(columnIndexOrThrow2);
                String string3 = cursor.getString(columnIndexOrThrow3);
                double d = cursor.getDouble(columnIndexOrThrow4);
                String string4 = cursor.getString(columnIndexOrThrow5);
                long j = cursor.getLong(columnIndexOrThrow6);
                String string5 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                String string6 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                boolean z = cursor.getInt(columnIndexOrThrow9) != 0;
                long j2 = cursor.getLong(columnIndexOrThrow10);
                SyncStatus syncStatus = FundDao.access$toSyncStatus(this.repository, cursor.getString(columnIndexOrThrow11));
                // Twelve constructor arguments, in the same order and with the same null handling
                // as readContributions: nullable note, batchId and serverId, and logExpense true
                // when nonzero.
                arrayList.add(new ContributionEntity(string, string2, string3, d, string4, j, string5, string6, z, j2, syncStatus, cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12)));
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query is released, and both steps run even when
            // mapping throws. No exit from this method leaves the query held.
            cursor.close();
            this.query.release();
        }
    }

    /**
     * Code 9: returns the first row as a ContributionEntity, or null when the query yields
     * nothing, and releases the query afterwards.
     */
    private Object readFirstContribution() {
        FundDao converter = this.repository;
        Cursor cursor = DBUtil.query((RoomDatabase) converter.database, this.query, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "fundId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "batchId");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "logExpense");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            // Starts as null so that an empty result returns null without entering the branch
            // below.
            ContributionEntity contributionEntity = null;
            // moveToFirst() returns false on an empty result. Otherwise only row one is mapped:
            // with three rows, rows two and three are never read.
            if (cursor.moveToFirst()) {
                // Arguments are built inline in the same order as the contribution list mappers.
                // note, batchId and serverId become null on SQL NULL, logExpense is true when
                // nonzero, and syncStatus goes through the repository converter.
                contributionEntity = new ContributionEntity(cursor.getString(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3), cursor.getDouble(columnIndexOrThrow4), cursor.getString(columnIndexOrThrow5), cursor.getLong(columnIndexOrThrow6), cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7), cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8), cursor.getInt(columnIndexOrThrow9) != 0, cursor.getLong(columnIndexOrThrow10), FundDao.access$toSyncStatus(this.repository, cursor.getString(columnIndexOrThrow11)), cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12));
            }
            return contributionEntity;
        } finally {
            // Runs whether or not a row was found, so the query is released even when null is
            // returned.
            cursor.close();
            this.query.release();
        }
    }

    /**
     * Code 1: maps the first row to a FundEntity, returning null when there are no rows. It leaves
     * the query open for finalize(), so call() can be repeated.
     */
    private Object readFirstFund() {
        Cursor cursor = DBUtil.query((RoomDatabase) this.repository.database, this.query, false);
        try {
            // Fund rows use fourteen columns against twelve for contributions. They share id,
            // userId, note, createdAt, syncStatus and serverId. Instead of fundId, amount, type,
            // date, batchId and logExpense, they add name, icon, color, targetAmount, startDate,
            // dueDate, recurrenceMonths and status.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "targetAmount");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "dueDate");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "recurrenceMonths");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            FundEntity fundEntity = null;
            // Holds serverId and starts as null. It stays null both when there is no row and when
            // the serverId column is NULL.
            String string = null;
            if (cursor.moveToFirst()) {
                String string2 = cursor.getString(columnIndexOrThrow);
                String string3 = cursor.getString(columnIndexOrThrow2);
                String string4 = cursor.getString(columnIndexOrThrow3);
                // icon is nullable here, as is note below. name, color and status are read without
                // an isNull check.
                String string5 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                String string6 = cursor.getString(columnIndexOrThrow5);
                double d = cursor.getDouble(columnIndexOrThrow6);
                long j = cursor.getLong(columnIndexOrThrow7);
                long j2 = cursor.getLong(columnIndexOrThrow8);
                // recurrenceMonths is boxed so that NULL stays null instead of becoming 0. A
                // stored 12 gives Integer 12.
                Integer valueOf = cursor.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow9));
                String string7 = cursor.getString(columnIndexOrThrow10);
                String string8 = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                long j3 = cursor.getLong(columnIndexOrThrow12);
                // The same repository converter as every other mapper turns the status text into a
                // SyncStatus.
                SyncStatus syncStatus = FundDao.access$toSyncStatus(this.repository, cursor.getString(columnIndexOrThrow13));
                if (!cursor.isNull(columnIndexOrThrow14)) {
                    string = cursor.getString(columnIndexOrThrow14);
                }
                // Fourteen arguments, in the order of the columns above, with serverId last.
                fundEntity = new FundEntity(string2, string3, string4, string5, string6, d, j, j2, valueOf, string7, string8, j3, syncStatus, string);
            }
            return fundEntity;
        } finally {
            // Only the cursor is closed, because code 1 leaves the query for finalize().
            cursor.close();
        }
    }

    /**
     * Code 0: maps every row to a FundEntity and keeps the query open, so repeated calls re-run
     * the same query. An empty result gives an empty list.
     */
    private Object readFunds() {
        Cursor cursor = DBUtil.query((RoomDatabase) this.repository.database, this.query, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "targetAmount");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "dueDate");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "recurrenceMonths");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            // The capacity comes from getCount(). Appending more rows than that would still work,
            // since ArrayList grows on demand.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.getString(columnIndexOrThrow);
                String string2 = cursor.getString(columnIndexOrThrow2);
                String string3 = cursor.getString(columnIndexOrThrow3);
                String string4 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                String string5 = cursor.getString(columnIndexOrThrow5);
                double d = cursor.getDouble(columnIndexOrThrow6);
                long j = cursor.getLong(columnIndexOrThrow7);
                long j2 = cursor.getLong(columnIndexOrThrow8);
                // A NULL recurrenceMonths gives null; otherwise the stored int is boxed, so 0 and
                // NULL stay distinct.
                Integer valueOf = cursor.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow9));
                String string6 = cursor.getString(columnIndexOrThrow10);
                String string7 = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                long j3 = cursor.getLong(columnIndexOrThrow12);
                SyncStatus syncStatus = FundDao.access$toSyncStatus(this.repository, cursor.getString(columnIndexOrThrow13));
                // serverId is decided inline for each row: NULL gives null, otherwise its text is
                // passed as the last argument.
                arrayList.add(new FundEntity(string, string2, string3, string4, string5, d, j, j2, valueOf, string6, string7, j3, syncStatus, cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14)));
            }
            return arrayList;
        } finally {
            // No release here, which matches the listing of code 0 in finalize().
            cursor.close();
        }
    }

    /**
     * Code 4: the same list mapping as readFunds, but the query is released after the cursor
     * closes.
     */
    private Object readFundsAndRelease() {
        FundDao converter = this.repository;
        Cursor cursor = DBUtil.query((RoomDatabase) converter.database, this.query, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "targetAmount");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "dueDate");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "recurrenceMonths");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            // Sized from the row count. Zero rows yield an empty list, and the query is still
            // released below.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.getString(columnIndexOrThrow);
                String string2 = cursor.getString(columnIndexOrThrow2);
                String string3 = cursor.getString(columnIndexOrThrow3);
                String string4 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                String string5 = cursor.getString(columnIndexOrThrow5);
                double d = cursor.getDouble(columnIndexOrThrow6);
                long j = cursor.getLong(columnIndexOrThrow7);
                long j2 = cursor.getLong(columnIndexOrThrow8);
                // Same boxing as the other fund mappers: NULL gives null and, for example, a
                // stored 3 gives Integer 3.
                Integer valueOf = cursor.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow9));
                String string6 = cursor.getString(columnIndexOrThrow10);
                String string7 = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                long j3 = cursor.getLong(columnIndexOrThrow12);
                SyncStatus syncStatus = FundDao.access$toSyncStatus(this.repository, cursor.getString(columnIndexOrThrow13));
                // The converted syncStatus is passed as the thirteenth argument, just before
                // serverId.
                arrayList.add(new FundEntity(string, string2, string3, string4, string5, d, j, j2, valueOf, string6, string7, j3, syncStatus, cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14)));
            }
            return arrayList;
        } finally {
            // Closing happens before the release. Both run on every exit, including an exception
            // thrown by a constructor.
            cursor.close();
            this.query.release();
        }
    }

    /**
     * Codes 2 and 3: single-row fund mapping, as in readFirstFund, followed by release of the
     * query. It returns one FundEntity, or null when there are no rows.
     */
    private Object readFund() {
        FundDao converter = this.repository;
        Cursor cursor = DBUtil.query((RoomDatabase) converter.database, this.query, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "targetAmount");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "dueDate");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "recurrenceMonths");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            FundEntity fundEntity = null;
            // Stays null unless a first row exists and its serverId column is not NULL.
            String string = null;
            // Only the first row is mapped. Extra rows are ignored, and no rows leave fundEntity
            // null.
            if (cursor.moveToFirst()) {
                String string2 = cursor.getString(columnIndexOrThrow);
                String string3 = cursor.getString(columnIndexOrThrow2);
                String string4 = cursor.getString(columnIndexOrThrow3);
                String string5 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                String string6 = cursor.getString(columnIndexOrThrow5);
                double d = cursor.getDouble(columnIndexOrThrow6);
                long j = cursor.getLong(columnIndexOrThrow7);
                long j2 = cursor.getLong(columnIndexOrThrow8);
                Integer valueOf = cursor.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow9));
                String string7 = cursor.getString(columnIndexOrThrow10);
                String string8 = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                long j3 = cursor.getLong(columnIndexOrThrow12);
                SyncStatus syncStatus = FundDao.access$toSyncStatus(this.repository, cursor.getString(columnIndexOrThrow13));
                if (!cursor.isNull(columnIndexOrThrow14)) {
                    string = cursor.getString(columnIndexOrThrow14);
                }
                // Built only inside the branch. Otherwise the method returns the null it started
                // with.
                fundEntity = new FundEntity(string2, string3, string4, string5, string6, d, j, j2, valueOf, string7, string8, j3, syncStatus, string);
            }
            return fundEntity;
        } finally {
            // The cursor closes first, then the query is released, whether a FundEntity or null is
            // returned.
            cursor.close();
            this.query.release();
        }
    }

    /**
     * Code 5: produces the same list of FundEntity as readFundsAndRelease and also releases the
     * query. The syncStatus conversion is written inside the constructor call, with the argument
     * order unchanged.
     */
    private Object readAllFunds() {
        FundDao converter = this.repository;
        Cursor cursor = DBUtil.query((RoomDatabase) converter.database, this.query, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "targetAmount");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "dueDate");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "recurrenceMonths");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            // Sizing from getCount() keeps an empty result as an empty list rather than null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.getString(columnIndexOrThrow);
                String string2 = cursor.getString(columnIndexOrThrow2);
                String string3 = cursor.getString(columnIndexOrThrow3);
                String string4 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                String string5 = cursor.getString(columnIndexOrThrow5);
                double d = cursor.getDouble(columnIndexOrThrow6);
                long j = cursor.getLong(columnIndexOrThrow7);
                long j2 = cursor.getLong(columnIndexOrThrow8);
                Integer valueOf = cursor.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow9));
                String string6 = cursor.getString(columnIndexOrThrow10);
                String string7 = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                long j3 = cursor.getLong(columnIndexOrThrow12);
                // Arguments 13 and 14 are the converted syncStatus and serverId, which is null on
                // SQL NULL.
                arrayList.add(new FundEntity(string, string2, string3, string4, string5, d, j, j2, valueOf, string6, string7, j3, FundDao.access$toSyncStatus(this.repository, cursor.getString(columnIndexOrThrow13)), cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14)));
            }
            return arrayList;
        } finally {
            // Release follows closing, so the query goes back only after its cursor is no longer
            // in use.
            cursor.close();
            this.query.release();
        }
    }

    /**
     * Code 7: builds ContributionEntity objects from the twelve contribution columns, exactly as
     * readContributions does, and keeps the query open for finalize().
     */
    private Object readExpenses() {
        FundDao converter = this.repository;
        Cursor cursor = DBUtil.query((RoomDatabase) converter.database, this.query, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "fundId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "batchId");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "logExpense");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            // An empty result gives an empty list. The task can be called again, because the query
            // is not released here.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.getString(columnIndexOrThrow);
                String string2 = cursor.getString(columnIndexOrThrow2);
                String string3 = cursor.getString(columnIndexOrThrow3);
                double d = cursor.getDouble(columnIndexOrThrow4);
                String string4 = cursor.getString(columnIndexOrThrow5);
                long j = cursor.getLong(columnIndexOrThrow6);
                String string5 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                String string6 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                // Nonzero means true: a stored 1 gives true and 0 gives false.
                boolean z = cursor.getInt(columnIndexOrThrow9) != 0;
                long j2 = cursor.getLong(columnIndexOrThrow10);
                // syncStatus and serverId are converted inline as the last two of the twelve
                // arguments.
                arrayList.add(new ContributionEntity(string, string2, string3, d, string4, j, string5, string6, z, j2, FundDao.access$toSyncStatus(this.repository, cursor.getString(columnIndexOrThrow11)), cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12)));
            }
            return arrayList;
        } finally {
            // Only the cursor is closed, which matches the listing of code 7 in finalize().
            cursor.close();
        }
    }

    /**
     * Code 8: contribution list mapping identical to readExpenses, except that the query is
     * released once the cursor is closed.
     */
    private Object readAllExpenses() {
        FundDao converter = this.repository;
        Cursor cursor = DBUtil.query((RoomDatabase) converter.database, this.query, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "fundId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "batchId");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "logExpense");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            // Capacity comes from the row count. With zero rows the loop is skipped and an empty
            // list is returned.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.getString(columnIndexOrThrow);
                String string2 = cursor.getString(columnIndexOrThrow2);
                String string3 = cursor.getString(columnIndexOrThrow3);
                double d = cursor.getDouble(columnIndexOrThrow4);
                String string4 = cursor.getString(columnIndexOrThrow5);
                long j = cursor.getLong(columnIndexOrThrow6);
                String string5 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                String string6 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                // The integer logExpense column becomes a boolean by comparing it with zero.
                boolean z = cursor.getInt(columnIndexOrThrow9) != 0;
                long j2 = cursor.getLong(columnIndexOrThrow10);
                // Converted through the repository before the entity is built, for every row.
                SyncStatus syncStatus = FundDao.access$toSyncStatus(this.repository, cursor.getString(columnIndexOrThrow11));
                arrayList.add(new ContributionEntity(string, string2, string3, d, string4, j, string5, string6, z, j2, syncStatus, cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12)));
            }
            return arrayList;
        } finally {
            // The cursor closes first, then the query goes back to Room's pool. Both run on
            // success and on failure.
            cursor.close();
            this.query.release();
        }
    }
}
