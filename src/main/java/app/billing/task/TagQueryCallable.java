/*
 * Runs a RoomSQLiteQuery that TagDao has already bound and turns the cursor into tag results, with
 * the result shape chosen by the operation code fixed at construction. Codes 0 and 1 return a list
 * of TagWithExpenseCount, each pairing a TagEntity with the row's expenseCount and expenseTotal.
 * Codes 2, 3 and 4 return the first row as a TagEntity, or null. Code 5 and any other code return
 * a list of plain TagEntity. Every branch gets a cursor from j6.d_2.m, looks up column indices
 * once, and closes the cursor in a finally. Codes 2 and above release the query at the end of
 * call, while codes 0 and 1 leave the release to finalize.
 */
package app.billing.task;

import android.database.Cursor;

import com.galvivik.app.data.local.entity.SyncStatus;
import com.galvivik.app.data.local.entity.TagEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TagQueryCallable implements Callable {
    /**
     * Selects both the shape of the value call returns and whether call or finalize releases the
     * query.
     */
    public final int operation;
    public final TagDao dao;
    /**
     * Arrives already bound. This class never binds arguments; it only runs the query and releases
     * it at one of the two points chosen by operation.
     */
    public final androidx.room.RoomSQLiteQuery query;

    /**
     * The code comes last in the argument list but is stored first. It is never changed
     * afterwards, so one instance always takes the same branch.
     */
    public TagQueryCallable(TagDao tagDao, androidx.room.RoomSQLiteQuery roomSqlQuery, int i) {
        this.operation = i;
        this.dao = tagDao;
        this.query = roomSqlQuery;
    }

    // The list queries release their query here instead of after reading.
    @Override
    public void finalize() throws Throwable {
        // This runs only when the garbage collector finalizes the object, so for codes 0 and 1 the
        // query is released at an unpredictable time after the list is returned. Codes 2 and above
        // have already released in call, so they only call super.finalize. Codes 0 and 1 do not
        // call super.finalize.
        switch (this.operation) {
            case 0:
                this.query.release();
                break;
            case 1:
                this.query.release();
                break;
            default:
                super.finalize();
                break;
        }
    }

    @Override
    public final Object call() {
        // Every branch returns from inside its try, so the finally runs after the result is built
        // but before the caller receives it. This also holds when mapping throws partway through.
        switch (this.operation) {
            // Codes 0 and 1 match line for line: each builds a list of TagWithExpenseCount and
            // leaves the query unreleased in its finally.
            case 0: {
                TagDao tagDao = this.dao;
                // The cursor is opened from the DAO's database, this query and false. Nothing else
                // holds it, so the finally below is the only place it gets closed.
                Cursor cursor = j6.d_2.m(tagDao.database, this.query, false);
                try {
                    // Every column index is computed once before the loop and reused for every
                    // row, so the per-row work is only the getX and isNull calls.
                    int idColumn = l6.c_2.f(cursor, "id");
                    int userIdColumn = l6.c_2.f(cursor, "userId");
                    int nameColumn = l6.c_2.f(cursor, "name");
                    int colorColumn = l6.c_2.f(cursor, "color");
                    int createdAtColumn = l6.c_2.f(cursor, "createdAt");
                    int syncStatusColumn = l6.c_2.f(cursor, "syncStatus");
                    int serverIdColumn = l6.c_2.f(cursor, "serverId");
                    int kindColumn = l6.c_2.f(cursor, "kind");
                    int startDateColumn = l6.c_2.f(cursor, "startDate");
                    int endDateColumn = l6.c_2.f(cursor, "endDate");
                    int iconColumn = l6.c_2.f(cursor, "icon");
                    int budgetColumn = l6.c_2.f(cursor, "budget");
                    // expenseCount and expenseTotal are looked up only in codes 0 and 1. The
                    // single-row and plain-list branches never read them.
                    int expenseCountColumn = l6.c_2.f(cursor, "expenseCount");
                    int expenseTotalColumn = l6.c_2.f(cursor, "expenseTotal");
                    // The list capacity is set to the cursor's row count. A query with no rows
                    // returns an empty list, never null.
                    ArrayList list = new ArrayList(cursor.getCount());
                    // moveToNext starts before the first row, so this loop visits each row once in
                    // the cursor's order and stops when it returns false.
                    while (cursor.moveToNext()) {
                        // The count is read as an int and the total as a double. Neither is
                        // checked with isNull, so both go into the wrapper as primitives.
                        int expenseCount = cursor.getInt(expenseCountColumn);
                        double expenseTotal = cursor.getDouble(expenseTotalColumn);
                        String id = cursor.getString(idColumn);
                        String userId = cursor.getString(userIdColumn);
                        String name = cursor.getString(nameColumn);
                        String color = cursor.getString(colorColumn);
                        long createdAt = cursor.getLong(createdAtColumn);
                        // An unrecognised syncStatus text throws IllegalArgumentException here.
                        // The finally still closes the cursor, and the rows mapped so far are
                        // dropped.
                        SyncStatus syncStatus = TagDao.stringToSyncStatus(tagDao, cursor.getString(syncStatusColumn));
                        // Only serverId, startDate, endDate, icon and budget are checked with
                        // isNull, so only these five can be null on the resulting entity. For
                        // example, a row with a NULL budget gives budget null.
                        String serverId = cursor.isNull(serverIdColumn) ? null : cursor.getString(serverIdColumn);
                        String kind = cursor.getString(kindColumn);
                        // The dates are boxed as Long, so a NULL column stays distinct from a
                        // stored 0.
                        Long startDate = cursor.isNull(startDateColumn) ? null : Long.valueOf(cursor.getLong(startDateColumn));
                        Long endDate = cursor.isNull(endDateColumn) ? null : Long.valueOf(cursor.getLong(endDateColumn));
                        String icon = cursor.isNull(iconColumn) ? null : cursor.getString(iconColumn);
                        Double budget = cursor.isNull(budgetColumn) ? null : Double.valueOf(cursor.getDouble(budgetColumn));
                        // TagEntity takes its twelve values in this fixed order, from id through
                        // budget. The count and total sit on the wrapper, not on the entity.
                        list.add(new TagWithExpenseCount(new TagEntity(id, userId, name, color, createdAt, syncStatus, serverId, kind, startDate, endDate, icon, budget), expenseCount, expenseTotal));
                    }
                    return list;
                } finally {
                    // Only the cursor is closed here. For code 0 the query is still held and is
                    // released only in finalize.
                    cursor.close();
                }
            }
            // Code 1 uses the same mapping as code 0 and leaves the release to finalize in the
            // same way.
            case 1: {
                TagDao tagDao = this.dao;
                Cursor cursor = j6.d_2.m(tagDao.database, this.query, false);
                try {
                    int idColumn = l6.c_2.f(cursor, "id");
                    int userIdColumn = l6.c_2.f(cursor, "userId");
                    int nameColumn = l6.c_2.f(cursor, "name");
                    int colorColumn = l6.c_2.f(cursor, "color");
                    int createdAtColumn = l6.c_2.f(cursor, "createdAt");
                    int syncStatusColumn = l6.c_2.f(cursor, "syncStatus");
                    int serverIdColumn = l6.c_2.f(cursor, "serverId");
                    int kindColumn = l6.c_2.f(cursor, "kind");
                    int startDateColumn = l6.c_2.f(cursor, "startDate");
                    int endDateColumn = l6.c_2.f(cursor, "endDate");
                    int iconColumn = l6.c_2.f(cursor, "icon");
                    int budgetColumn = l6.c_2.f(cursor, "budget");
                    int expenseCountColumn = l6.c_2.f(cursor, "expenseCount");
                    int expenseTotalColumn = l6.c_2.f(cursor, "expenseTotal");
                    // As in code 0, an empty result returns an empty list, and the capacity
                    // matches the row count.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int expenseCount = cursor.getInt(expenseCountColumn);
                        double expenseTotal = cursor.getDouble(expenseTotalColumn);
                        String id = cursor.getString(idColumn);
                        String userId = cursor.getString(userIdColumn);
                        String name = cursor.getString(nameColumn);
                        String color = cursor.getString(colorColumn);
                        long createdAt = cursor.getLong(createdAtColumn);
                        // Any unknown stored status ends this read with IllegalArgumentException,
                        // after the cursor has been partly walked.
                        SyncStatus syncStatus = TagDao.stringToSyncStatus(tagDao, cursor.getString(syncStatusColumn));
                        String serverId = cursor.isNull(serverIdColumn) ? null : cursor.getString(serverIdColumn);
                        String kind = cursor.getString(kindColumn);
                        Long startDate = cursor.isNull(startDateColumn) ? null : Long.valueOf(cursor.getLong(startDateColumn));
                        Long endDate = cursor.isNull(endDateColumn) ? null : Long.valueOf(cursor.getLong(endDateColumn));
                        String icon = cursor.isNull(iconColumn) ? null : cursor.getString(iconColumn);
                        Double budget = cursor.isNull(budgetColumn) ? null : Double.valueOf(cursor.getDouble(budgetColumn));
                        // The wrapped result has the same twelve-value entity order as code 0.
                        list.add(new TagWithExpenseCount(new TagEntity(id, userId, name, color, createdAt, syncStatus, serverId, kind, startDate, endDate, icon, budget), expenseCount, expenseTotal));
                    }
                    return list;
                } finally {
                    // The query is not released here either; finalize handles it for code 1.
                    cursor.close();
                }
            }
            // Codes 2, 3 and 4 match line for line: each reads at most one row and releases the
            // query in its finally. TagDao.getTagById uses code 2.
            case 2: {
                TagDao tagDao = this.dao;
                Cursor cursor = j6.d_2.m(tagDao.database, this.query, false);
                try {
                    int idColumn = l6.c_2.f(cursor, "id");
                    int userIdColumn = l6.c_2.f(cursor, "userId");
                    int nameColumn = l6.c_2.f(cursor, "name");
                    int colorColumn = l6.c_2.f(cursor, "color");
                    int createdAtColumn = l6.c_2.f(cursor, "createdAt");
                    int syncStatusColumn = l6.c_2.f(cursor, "syncStatus");
                    int serverIdColumn = l6.c_2.f(cursor, "serverId");
                    int kindColumn = l6.c_2.f(cursor, "kind");
                    int startDateColumn = l6.c_2.f(cursor, "startDate");
                    int endDateColumn = l6.c_2.f(cursor, "endDate");
                    int iconColumn = l6.c_2.f(cursor, "icon");
                    int budgetColumn = l6.c_2.f(cursor, "budget");
                    TagEntity tag;
                    // moveToFirst returns false on an empty result, and that gives null. When
                    // several rows match, only the first is mapped and the rest are ignored.
                    if (cursor.moveToFirst()) {
                        String id = cursor.getString(idColumn);
                        String userId = cursor.getString(userIdColumn);
                        String name = cursor.getString(nameColumn);
                        String color = cursor.getString(colorColumn);
                        long createdAt = cursor.getLong(createdAtColumn);
                        // An unknown status throws before tag is assigned. Close and release in
                        // the finally still run, so nothing is left open.
                        SyncStatus syncStatus = TagDao.stringToSyncStatus(tagDao, cursor.getString(syncStatusColumn));
                        String serverId = cursor.isNull(serverIdColumn) ? null : cursor.getString(serverIdColumn);
                        String kind = cursor.getString(kindColumn);
                        Long startDate = cursor.isNull(startDateColumn) ? null : Long.valueOf(cursor.getLong(startDateColumn));
                        Long endDate = cursor.isNull(endDateColumn) ? null : Long.valueOf(cursor.getLong(endDateColumn));
                        String icon = cursor.isNull(iconColumn) ? null : cursor.getString(iconColumn);
                        Double budget = cursor.isNull(budgetColumn) ? null : Double.valueOf(cursor.getDouble(budgetColumn));
                        // The entity is built from the same twelve columns, in the same order, as
                        // in the list branches.
                        tag = new TagEntity(id, userId, name, color, createdAt, syncStatus, serverId, kind, startDate, endDate, icon, budget);
                    } else {
                        tag = null;
                    }
                    return tag;
                } finally {
                    // The cursor is closed before the query is released. This order holds on a
                    // normal return and when the mapping above throws.
                    cursor.close();
                    this.query.release();
                }
            }
            // Code 3 repeats code 2 exactly: it returns the first row or null and releases the
            // query.
            case 3: {
                TagDao tagDao = this.dao;
                Cursor cursor = j6.d_2.m(tagDao.database, this.query, false);
                try {
                    int idColumn = l6.c_2.f(cursor, "id");
                    int userIdColumn = l6.c_2.f(cursor, "userId");
                    int nameColumn = l6.c_2.f(cursor, "name");
                    int colorColumn = l6.c_2.f(cursor, "color");
                    int createdAtColumn = l6.c_2.f(cursor, "createdAt");
                    int syncStatusColumn = l6.c_2.f(cursor, "syncStatus");
                    int serverIdColumn = l6.c_2.f(cursor, "serverId");
                    int kindColumn = l6.c_2.f(cursor, "kind");
                    int startDateColumn = l6.c_2.f(cursor, "startDate");
                    int endDateColumn = l6.c_2.f(cursor, "endDate");
                    int iconColumn = l6.c_2.f(cursor, "icon");
                    int budgetColumn = l6.c_2.f(cursor, "budget");
                    TagEntity tag;
                    // As in code 2, an empty cursor yields null rather than an exception.
                    if (cursor.moveToFirst()) {
                        String id = cursor.getString(idColumn);
                        String userId = cursor.getString(userIdColumn);
                        String name = cursor.getString(nameColumn);
                        String color = cursor.getString(colorColumn);
                        long createdAt = cursor.getLong(createdAtColumn);
                        SyncStatus syncStatus = TagDao.stringToSyncStatus(tagDao, cursor.getString(syncStatusColumn));
                        String serverId = cursor.isNull(serverIdColumn) ? null : cursor.getString(serverIdColumn);
                        String kind = cursor.getString(kindColumn);
                        Long startDate = cursor.isNull(startDateColumn) ? null : Long.valueOf(cursor.getLong(startDateColumn));
                        Long endDate = cursor.isNull(endDateColumn) ? null : Long.valueOf(cursor.getLong(endDateColumn));
                        String icon = cursor.isNull(iconColumn) ? null : cursor.getString(iconColumn);
                        Double budget = cursor.isNull(budgetColumn) ? null : Double.valueOf(cursor.getDouble(budgetColumn));
                        tag = new TagEntity(id, userId, name, color, createdAt, syncStatus, serverId, kind, startDate, endDate, icon, budget);
                    } else {
                        tag = null;
                    }
                    return tag;
                } finally {
                    cursor.close();
                    // After this release, finalize for code 3 only calls super.finalize.
                    this.query.release();
                }
            }
            // TagDao.findTagByName uses code 4. Its SQL has LIMIT 1, so moveToFirst sees at most
            // one row there.
            case 4: {
                TagDao tagDao = this.dao;
                Cursor cursor = j6.d_2.m(tagDao.database, this.query, false);
                try {
                    int idColumn = l6.c_2.f(cursor, "id");
                    int userIdColumn = l6.c_2.f(cursor, "userId");
                    int nameColumn = l6.c_2.f(cursor, "name");
                    int colorColumn = l6.c_2.f(cursor, "color");
                    int createdAtColumn = l6.c_2.f(cursor, "createdAt");
                    int syncStatusColumn = l6.c_2.f(cursor, "syncStatus");
                    int serverIdColumn = l6.c_2.f(cursor, "serverId");
                    int kindColumn = l6.c_2.f(cursor, "kind");
                    int startDateColumn = l6.c_2.f(cursor, "startDate");
                    int endDateColumn = l6.c_2.f(cursor, "endDate");
                    int iconColumn = l6.c_2.f(cursor, "icon");
                    int budgetColumn = l6.c_2.f(cursor, "budget");
                    TagEntity tag;
                    // Returns null when no tag matches the user and name, and also when the only
                    // match is marked PENDING_DELETE, since the SQL filters it out.
                    if (cursor.moveToFirst()) {
                        String id = cursor.getString(idColumn);
                        String userId = cursor.getString(userIdColumn);
                        String name = cursor.getString(nameColumn);
                        String color = cursor.getString(colorColumn);
                        long createdAt = cursor.getLong(createdAtColumn);
                        SyncStatus syncStatus = TagDao.stringToSyncStatus(tagDao, cursor.getString(syncStatusColumn));
                        String serverId = cursor.isNull(serverIdColumn) ? null : cursor.getString(serverIdColumn);
                        String kind = cursor.getString(kindColumn);
                        Long startDate = cursor.isNull(startDateColumn) ? null : Long.valueOf(cursor.getLong(startDateColumn));
                        Long endDate = cursor.isNull(endDateColumn) ? null : Long.valueOf(cursor.getLong(endDateColumn));
                        String icon = cursor.isNull(iconColumn) ? null : cursor.getString(iconColumn);
                        Double budget = cursor.isNull(budgetColumn) ? null : Double.valueOf(cursor.getDouble(budgetColumn));
                        tag = new TagEntity(id, userId, name, color, createdAt, syncStatus, serverId, kind, startDate, endDate, icon, budget);
                    } else {
                        tag = null;
                    }
                    return tag;
                } finally {
                    cursor.close();
                    // Released here after closing the cursor, as in codes 2 and 3.
                    this.query.release();
                }
            }
            // Code 5 returns a list of plain TagEntity with no count columns. Unlike codes 0 and
            // 1, it releases the query in its own finally.
            case 5: {
                TagDao tagDao = this.dao;
                Cursor cursor = j6.d_2.m(tagDao.database, this.query, false);
                try {
                    int idColumn = l6.c_2.f(cursor, "id");
                    int userIdColumn = l6.c_2.f(cursor, "userId");
                    int nameColumn = l6.c_2.f(cursor, "name");
                    int colorColumn = l6.c_2.f(cursor, "color");
                    int createdAtColumn = l6.c_2.f(cursor, "createdAt");
                    int syncStatusColumn = l6.c_2.f(cursor, "syncStatus");
                    int serverIdColumn = l6.c_2.f(cursor, "serverId");
                    int kindColumn = l6.c_2.f(cursor, "kind");
                    int startDateColumn = l6.c_2.f(cursor, "startDate");
                    int endDateColumn = l6.c_2.f(cursor, "endDate");
                    int iconColumn = l6.c_2.f(cursor, "icon");
                    int budgetColumn = l6.c_2.f(cursor, "budget");
                    // An empty result returns an empty list. The capacity comes from the cursor's
                    // row count.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idColumn);
                        String userId = cursor.getString(userIdColumn);
                        String name = cursor.getString(nameColumn);
                        String color = cursor.getString(colorColumn);
                        long createdAt = cursor.getLong(createdAtColumn);
                        // An unknown status aborts the loop with IllegalArgumentException. The
                        // finally still closes the cursor and releases the query.
                        SyncStatus syncStatus = TagDao.stringToSyncStatus(tagDao, cursor.getString(syncStatusColumn));
                        String serverId = cursor.isNull(serverIdColumn) ? null : cursor.getString(serverIdColumn);
                        String kind = cursor.getString(kindColumn);
                        Long startDate = cursor.isNull(startDateColumn) ? null : Long.valueOf(cursor.getLong(startDateColumn));
                        Long endDate = cursor.isNull(endDateColumn) ? null : Long.valueOf(cursor.getLong(endDateColumn));
                        String icon = cursor.isNull(iconColumn) ? null : cursor.getString(iconColumn);
                        Double budget = cursor.isNull(budgetColumn) ? null : Double.valueOf(cursor.getDouble(budgetColumn));
                        list.add(new TagEntity(id, userId, name, color, createdAt, syncStatus, serverId, kind, startDate, endDate, icon, budget));
                    }
                    return list;
                } finally {
                    cursor.close();
                    // The query is released only after the cursor is closed.
                    this.query.release();
                }
            }
            // Any code other than 0 to 5, including negative values, lands here and behaves
            // exactly like code 5.
            default: {
                TagDao tagDao = this.dao;
                Cursor cursor = j6.d_2.m(tagDao.database, this.query, false);
                try {
                    int idColumn = l6.c_2.f(cursor, "id");
                    int userIdColumn = l6.c_2.f(cursor, "userId");
                    int nameColumn = l6.c_2.f(cursor, "name");
                    int colorColumn = l6.c_2.f(cursor, "color");
                    int createdAtColumn = l6.c_2.f(cursor, "createdAt");
                    int syncStatusColumn = l6.c_2.f(cursor, "syncStatus");
                    int serverIdColumn = l6.c_2.f(cursor, "serverId");
                    int kindColumn = l6.c_2.f(cursor, "kind");
                    int startDateColumn = l6.c_2.f(cursor, "startDate");
                    int endDateColumn = l6.c_2.f(cursor, "endDate");
                    int iconColumn = l6.c_2.f(cursor, "icon");
                    int budgetColumn = l6.c_2.f(cursor, "budget");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idColumn);
                        String userId = cursor.getString(userIdColumn);
                        String name = cursor.getString(nameColumn);
                        String color = cursor.getString(colorColumn);
                        long createdAt = cursor.getLong(createdAtColumn);
                        SyncStatus syncStatus = TagDao.stringToSyncStatus(tagDao, cursor.getString(syncStatusColumn));
                        String serverId = cursor.isNull(serverIdColumn) ? null : cursor.getString(serverIdColumn);
                        String kind = cursor.getString(kindColumn);
                        Long startDate = cursor.isNull(startDateColumn) ? null : Long.valueOf(cursor.getLong(startDateColumn));
                        Long endDate = cursor.isNull(endDateColumn) ? null : Long.valueOf(cursor.getLong(endDateColumn));
                        String icon = cursor.isNull(iconColumn) ? null : cursor.getString(iconColumn);
                        Double budget = cursor.isNull(budgetColumn) ? null : Double.valueOf(cursor.getDouble(budgetColumn));
                        // Each row becomes one TagEntity in the same twelve-value order used by
                        // every other branch.
                        list.add(new TagEntity(id, userId, name, color, createdAt, syncStatus, serverId, kind, startDate, endDate, icon, budget));
                    }
                    return list;
                } finally {
                    cursor.close();
                    // After this release, finalize for such a code only calls super.finalize.
                    this.query.release();
                }
            }
        }
    }
}
