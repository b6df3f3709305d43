/*
 * Reads and writes fund and contribution rows through Room-style queries on a shared database
 * object, and separately loads cached settings data from JSON. Each read builds a one-parameter
 * RoomSQLiteQuery, binds the user, fund or row id, and passes it with a mode number to
 * ExpenseQueryTask, which j6.d_2 runs against the database cast to q2.u_2. SyncStatus values
 * travel between Java and the tables as their upper-case names, through converters that
 * UpsertAdapter calls when writing. The adapter fields are filled only by the constructor that
 * takes a database.
 */
package app.billing.task;

import com.galvivik.app.data.local.entity.SyncStatus;
import com.galvivik.app.data.local.entity.ContributionEntity;
import com.galvivik.app.data.local.entity.FundEntity;

import android.os.CancellationSignal;
import android.util.Log;

import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class FundDao extends FundDaoMembers {
    public static String syncStatusToString(final FundDao dao, final SyncStatus syncStatus) {
        // getClass() is called only for its side effect: a null dao throws NullPointerException
        // here, before the status is looked at.
        dao.getClass();
        // Mapping goes by the enum's declaration position: ordinal 0 gives SYNCED, 1
        // PENDING_CREATE, 2 PENDING_UPDATE, 3 PENDING_DELETE, and any other ordinal throws.
        // Reordering SyncStatus would change the strings written to the tables, so
        // syncStatusFromString and the 'SYNCED' literals in the queries below must stay in step.
        final int ordinal = syncStatus.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + syncStatus);
                    }
                    return "PENDING_DELETE";
                }
                return "PENDING_UPDATE";
            }
            return "PENDING_CREATE";
        }
        return "SYNCED";
    }

    public static SyncStatus syncStatusFromString(final FundDao dao, final String str) {
        dao.getClass();
        // A null str throws NullPointerException here; a non-null string must match one of the
        // four names exactly, case included, so "synced" throws IllegalArgumentException.
        str.getClass();
        return switch (str) {
            case "SYNCED" -> SyncStatus.SYNCED;
            case "PENDING_UPDATE" -> SyncStatus.PENDING_UPDATE;
            case "PENDING_CREATE" -> SyncStatus.PENDING_CREATE;
            case "PENDING_DELETE" -> SyncStatus.PENDING_DELETE;
            default ->
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
        };
    }

    public static void logSettings(final JSONObject jsonObj, final String message) {
        // The JSON text is appended after the message, and the line is written only when the
        // FirebaseCrashlytics tag is loggable at DEBUG (level 3).
        final String msg = message + jsonObj.toString();
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", msg, null);
        }
    }

    public Object executeById(final String id, final kotlin.coroutines.Continuation continuation) {
        // FundIdTask gets mode 0, this dao and the id; the continuation goes straight to j6.d_2.h,
        // whose return value is returned unchanged.
        final FundIdTask task = new FundIdTask(this, id, 0);
        return j6.d_2.h((q2.u_2) database, task, continuation);
    }

    /**
     * Observe all contributions for a fund, newest first.
     */
    public kotlinx.coroutines.flow.Flow<java.util.List<ContributionEntity>> observeContributionsByFund(final String fundId) {
        TreeMap map = androidx.room.RoomSQLiteQuery.queryPool;
        // The 1 reserves one argument slot, filled by bindString(1, fundId); ORDER BY date DESC
        // puts the largest date first.
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM fund_contributions WHERE fundId = ? ORDER BY date DESC", 1);
        query.bindString(1, fundId);
        final String[] tables = {"fund_contributions"};
        // Unlike the getters below, no CancellationSignal or continuation is used; the table name
        // array and ExpenseQueryTask in mode 7 go to j6.d_2.c, whose result is returned as the
        // Flow.
        final ExpenseQueryTask task = new ExpenseQueryTask(this, query, 7);
        return j6.d_2.c((q2.u_2) database, false, tables, task);
    }

    public Object getFundById(final String id, final kotlin.coroutines.Continuation<? super FundEntity> continuation) {
        TreeMap map = androidx.room.RoomSQLiteQuery.queryPool;
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM funds WHERE id = ?", 1);
        query.bindString(1, id);
        // Each suspend-style getter follows these same steps with a fresh CancellationSignal,
        // differing only in SQL and the ExpenseQueryTask mode (2 here, then 8, 4, 10 and 5 below).
        final CancellationSignal signal = new CancellationSignal();
        final ExpenseQueryTask task = new ExpenseQueryTask(this, query, 2);
        return j6.d_2.i((q2.u_2) database, false, signal, task, continuation);
    }

    public Object getUnsyncedContributions(final String userId, final kotlin.coroutines.Continuation<? super java.util.List<ContributionEntity>> continuation) {
        TreeMap map = androidx.room.RoomSQLiteQuery.queryPool;
        // != 'SYNCED' selects every row whose stored status is any of the three PENDING names; the
        // literal must equal what syncStatusToString writes for SYNCED.
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM fund_contributions WHERE userId = ? AND syncStatus != 'SYNCED'", 1);
        query.bindString(1, userId);
        final CancellationSignal signal = new CancellationSignal();
        final ExpenseQueryTask task = new ExpenseQueryTask(this, query, 8);
        return j6.d_2.i((q2.u_2) database, false, signal, task, continuation);
    }

    public Object getUnsyncedFunds(final String userId, final kotlin.coroutines.Continuation<? super java.util.List<FundEntity>> continuation) {
        TreeMap map = androidx.room.RoomSQLiteQuery.queryPool;
        // Same split as getUnsyncedContributions, applied to the funds table with ExpenseQueryTask
        // mode 4.
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM funds WHERE userId = ? AND syncStatus != 'SYNCED'", 1);
        query.bindString(1, userId);
        final CancellationSignal signal = new CancellationSignal();
        final ExpenseQueryTask task = new ExpenseQueryTask(this, query, 4);
        return j6.d_2.i((q2.u_2) database, false, signal, task, continuation);
    }

    public V4.b_2 getCachedSettings() {
        // instanceof is false for null and for any other type, so both cases return null rather
        // than throwing.
        if (!(cachedSettingsRef instanceof AtomicReference)) {
            return null;
        }
        return (V4.b_2) ((AtomicReference) cachedSettingsRef).get();
    }

    public Object getSyncedContributions(final String userId, final kotlin.coroutines.Continuation<? super java.util.List<ContributionEntity>> continuation) {
        TreeMap map = androidx.room.RoomSQLiteQuery.queryPool;
        // The exact complement of the != filter in getUnsyncedContributions for rows with a
        // non-null status, so the two lists together cover each such row of one user once.
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM fund_contributions WHERE userId = ? AND syncStatus = 'SYNCED'", 1);
        query.bindString(1, userId);
        final CancellationSignal signal = new CancellationSignal();
        final ExpenseQueryTask task = new ExpenseQueryTask(this, query, 10);
        return j6.d_2.i((q2.u_2) database, false, signal, task, continuation);
    }

    public Object getSyncedFunds(final String userId, final kotlin.coroutines.Continuation<? super java.util.List<FundEntity>> continuation) {
        TreeMap map = androidx.room.RoomSQLiteQuery.queryPool;
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM funds WHERE userId = ? AND syncStatus = 'SYNCED'", 1);
        query.bindString(1, userId);
        final CancellationSignal signal = new CancellationSignal();
        final ExpenseQueryTask task = new ExpenseQueryTask(this, query, 5);
        return j6.d_2.i((q2.u_2) database, false, signal, task, continuation);
    }

    /**
     * Fields are typed Object and cast where used, so a holder of the wrong type fails with
     * ClassCastException only at that use; inside loadCachedSettings such a failure is caught and
     * yields null.
     */
    public Object database;
    public Object fundUpsertAdapter;
    public Object contributionUpsertAdapter;
    public Object contributionUpdateAdapter;
    public Object deleteFundAdapter;
    public Object updateFundAdapter;
    public Object clearSyncedAdapter;
    public Object cachedSettingsRef;
    public Object markSyncedAdapter;

    public V4.b_2 loadCachedSettings(final int i) {
        V4.b_2 result = null;
        try {
            // When v.i_2.b(2, i) is true nothing is read at all and the result is null.
            if (v.i_2.b(2, i)) {
                return null;
            }
            // A null JSONObject means nothing is cached: a debug line is logged and null returned,
            // without parsing.
            final JSONObject p = ((C3.j) deleteFundAdapter).p();
            if (p == null) {
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "No cached settings data found.", null);
                }
                return null;
            }
            final V4.b_2 o = ((C3.j) contributionUpsertAdapter).o(p);
            logSettings(p, "Loaded cached settings: ");
            ((O3.j) contributionUpdateAdapter).getClass();
            final long currentTimeMillis = System.currentTimeMillis();
            // When v.i_2.b(3, i) is true the age check is skipped and even stale settings are
            // returned. Otherwise a value whose c is below the current time counts as expired, for
            // example c = 1000 against a current time of 2000 returns null.
            if (!v.i_2.b(3, i) && o.c < currentTimeMillis) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Cached settings have expired.", null);
                }
                return null;
            }
            // result is set only after the expiry check passes, so any exception thrown earlier in
            // the try lands in the catch with result still null and the method returns null.
            result = o;
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Returning cached settings.", null);
            }
            return o;
        } catch (Exception e2) {
            Log.e("FirebaseCrashlytics", "Failed to get cached settings", e2);
        }
        return result;
    }

    public FundDao(q2.u_2 database) {
        this.database = database;
        // Every adapter is built on the same database; UpsertAdapter kind 0 writes funds and kind
        // 1 writes fund_contributions.
        this.fundUpsertAdapter = new UpsertAdapter(this, database, 0);
        this.contributionUpsertAdapter = new UpsertAdapter(this, database, 1);
        this.contributionUpdateAdapter = new ExpenseFundTagUpdateAdapter(this, database, 1);
        this.deleteFundAdapter = new ExpenseFundTagQueries(database, 3);
        this.updateFundAdapter = new ExpenseFundTagQueries(database, 4);
        new ExpenseFundTagQueries(database, 5);
        this.clearSyncedAdapter = new ExpenseFundTagQueries(database, 6);
        this.cachedSettingsRef = new ExpenseFundTagQueries(database, 7);
        this.markSyncedAdapter = new ExpenseFundTagQueries(database, 8);
    }

    /**
     * Leaves every field null, so getCachedSettings returns null and loadCachedSettings returns
     * null, either early or after the NullPointerException is caught and logged.
     */
    public FundDao() {}

    /** Kept for ExpenseQueryTask, which reads each row's syncStatus through it. */
    public static SyncStatus access$toSyncStatus(final FundDao dao, final String str) {
        // Delegates directly, so unknown or null strings fail the same way as in
        // syncStatusFromString.
        return syncStatusFromString(dao, str);
    }
}
