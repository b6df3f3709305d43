/*
 * Runs one of several queued jobs, chosen by taskType, and each constructor fixes what the shared
 * owner, payload and extra fields hold. Types 0 to 5 bind two strings into an object taken from a
 * dao's holder, run it between calls on the dao's database object, then hand it back. Type 6
 * prunes an app's stored trigger URIs using the sources and timestamps in a bundle, then reads the
 * remaining rows back as a list. Types 7 to 9 and the default case call a billing service object
 * and pass the response bundles to a receiver, or return a bundle directly.
 */
package app.billing.task;

import D.X_2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.text.TextUtils;

import b4.A1_2;
import b4.M_2;
import b4.N;
import b4.e0_2;
import b4.n0_2;
import b4.n1_2;
import b4.t1_2;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.measurement.Y3;
import com.google.android.gms.internal.play_billing.C1_2;
import com.google.android.gms.internal.play_billing.T_2;
import com.google.android.gms.internal.play_billing.p0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

import com.galvivik.app.data.local.entity.SyncStatus;

/**
 * A task that queries or updates various data sources, including the billing service.
 */
public final class BillingQueryTask implements Callable {

    /**
     * Selects the branch of call(). Constructors for types 0, 1, 3, 4, 6 and 8 fix this value, and
     * the other two constructors take it from the caller.
     */
    public final int taskType;
    /**
     * What owner, payload and extra hold depends on taskType. call() casts each field back to the
     * type its branch expects, so a constructor argument of the wrong type fails with
     * ClassCastException only when call() runs.
     */
    public final Object owner;
    public final Object payload;
    public final Object extra;

    /**
     * The owner is kept as given and payload and extra are both strings, so this constructor fits
     * branches that bind two strings, such as 2 and 5.
     */
    public BillingQueryTask(int taskType, Object owner, String payload, String extra) {
        this.taskType = taskType;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Type 0: the status fixed here is converted through the dao and bound first, and the payload
     * is bound second.
     */
    public BillingQueryTask(ExpenseDao expenseDao, String payload) {
        this.taskType = 0;
        SyncStatus status = SyncStatus.PENDING_DELETE;
        this.owner = expenseDao;
        this.extra = status;
        this.payload = payload;
    }

    /**
     * Type 1 is the fund dao's version of type 0, with the same PENDING_DELETE status and binding
     * order.
     */
    public BillingQueryTask(FundDao fundDao, String payload) {
        this.taskType = 1;
        SyncStatus status = SyncStatus.PENDING_DELETE;
        this.owner = fundDao;
        this.extra = status;
        this.payload = payload;
    }

    /**
     * Type 3 binds the payload first and the fixed string "expense" second, with no status
     * conversion.
     */
    public BillingQueryTask(AppDatabase2 contributionTagDao, String payload) {
        this.taskType = 3;
        this.owner = contributionTagDao;
        this.payload = payload;
        this.extra = "expense";
    }

    /**
     * Type 4 is the tag dao's version of type 0.
     */
    public BillingQueryTask(TagDao tagDao, String payload) {
        this.taskType = 4;
        SyncStatus status = SyncStatus.PENDING_DELETE;
        this.owner = tagDao;
        this.extra = status;
        this.payload = payload;
    }

    /**
     * Type 6: the bundle may be null, which only skips the pruning step in call().
     */
    public BillingQueryTask(n0_2 cleaner, A1_2 registration, Bundle bundle) {
        this.taskType = 6;
        this.extra = registration;
        this.payload = bundle;
        this.owner = cleaner;
    }

    /**
     * Create a new task that queries the owned subscriptions and passes them to {@code result}
     * @param billing The BillingClient instance that creates this task
     * @param result The final purchase result receiver
     */
    public BillingQueryTask(h3.a_2 billing, h3.b_2 result) {
        // Unlike the constructor below, this one puts the client in owner and the receiver in
        // extra, because queryPurchases reads them from those fields.
        this.taskType = 8;
        this.payload = "subs";
        this.extra = result;
        this.owner = billing;
    }

    /**
     * Types 7, 9 and the default branch all read extra as the client. Payload and owner then carry
     * either a request and its receiver, or an item type and an offset, depending on the branch.
     */
    public BillingQueryTask(h3.a_2 billing, Object payload, Object owner, int taskType) {
        this.taskType = taskType;
        this.extra = billing;
        this.payload = payload;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        // The dao branches return l6.z_2.a, type 6 returns a list, and the billing branches return
        // null or a bundle. Any taskType outside 0 to 9 falls through to the default branch.
        switch (this.taskType) {
            case 0:
                {
                    ExpenseDao expenseDao = (ExpenseDao) this.owner;
                    q2.z_2 frozenatedb = (DaoStatement) expenseDao.sessionFactory;
                    q2.u_2 database = (q2.u_2) expenseDao.database;
                    // The object returned by a() is given back through j() in the outer finally,
                    // so it is released even if binding or running it throws.
                    y2.i_2 request = frozenatedb.a();

                    // Index 1 gets the status converted by the dao and index 2 gets the payload.
                    request.Q(ExpenseDao.syncStatusToString(expenseDao, (SyncStatus) this.extra), 1);
                    request.Q((String) this.payload, 2);
                    try {
                        // d() runs between c() and o(). The inner finally makes j() run even if
                        // d() or o() throws, and the outer finally runs after j().
                        database.c();
                        try {
                            request.d();
                            database.o();
                        } finally {
                            database.j();
                        }
                    } finally {
                        frozenatedb.j(request);
                    }
                    return l6.z_2.a;
                }
            case 1:
                {
                    FundDao fundDao = (FundDao) this.owner;
                    q2.z_2 sessionProvider1 = (DaoStatement) fundDao.sessionFactory;
                    q2.u_2 database = (q2.u_2) fundDao.database;
                    y2.i_2 query1 = sessionProvider1.a();

                    // The status is PENDING_DELETE only when this task was built by the FundDao
                    // constructor.
                    query1.Q(FundDao.syncStatusToString(fundDao, (SyncStatus) this.extra), 1);
                    query1.Q((String) this.payload, 2);
                    try {
                        database.c();
                        try {
                            query1.d();
                            database.o();
                        } finally {
                            database.j();
                        }
                    } finally {
                        sessionProvider1.j(query1);
                    }
                    return l6.z_2.a;
                }
            case 2:
                {
                    FundDao fundDao0 = (FundDao) this.owner;
                    // This branch uses markSyncedAdapter instead of sessionFactory and binds
                    // payload and extra as plain strings, so it only works with the generic string
                    // constructor.
                    q2.z_2 sessionProvider2 = (DaoStatement) fundDao0.markSyncedAdapter;
                    q2.u_2 database = (q2.u_2) fundDao0.database;
                    y2.i_2 query2 = sessionProvider2.a();

                    query2.Q((String) this.payload, 1);
                    query2.Q((String) this.extra, 2);
                    try {
                        database.c();
                        try {
                            query2.d();
                            database.o();
                        } finally {
                            database.j();
                        }
                    } finally {
                        sessionProvider2.j(query2);
                    }
                    return l6.z_2.a;
                }
            case 3:
                {
                    AppDatabase2 contributionTagDao = (AppDatabase2) this.owner;
                    q2.z_2 sessionProvider3 = (DaoStatement) contributionTagDao.sessionFactory;
                    q2.u_2 database = (q2.u_2) contributionTagDao.database;
                    y2.i_2 query3 = sessionProvider3.a();

                    // When built by the AppDatabase2 constructor, index 2 receives "expense".
                    query3.Q((String) this.payload, 1);
                    query3.Q((String) this.extra, 2);
                    try {
                        database.c();
                        try {
                            query3.d();
                            database.o();
                        } finally {
                            database.j();
                        }
                    } finally {
                        sessionProvider3.j(query3);
                    }
                    return l6.z_2.a;
                }
            case 4:
                {
                    TagDao tagDao = (TagDao) this.owner;

                    // The tag dao exposes these fields with their own types, so they are read here
                    // without casts.
                    q2.z_2 sessionProvider4 = tagDao.sessionFactory;
                    q2.u_2 database = tagDao.database;
                    y2.i_2 query4 = sessionProvider4.a();

                    query4.Q(TagDao.syncStatusToString(tagDao, (SyncStatus) this.extra), 1);
                    query4.Q((String) this.payload, 2);
                    try {
                        database.c();
                        try {
                            query4.d();
                            database.o();
                        } finally {
                            database.j();
                        }
                    } finally {
                        sessionProvider4.j(query4);
                    }
                    return l6.z_2.a;
                }
            case 5:
                {
                    TagDao tagDao0 = (TagDao) this.owner;

                    // This is the tag dao's counterpart of type 2: it uses markSyncedAdapter and
                    // binds two plain strings.
                    q2.z_2 sessionProvider5 = tagDao0.markSyncedAdapter;
                    q2.u_2 database = tagDao0.database;
                    y2.i_2 query5 = sessionProvider5.a();

                    query5.Q((String) this.payload, 1);
                    query5.Q((String) this.extra, 2);
                    try {
                        database.c();
                        try {
                            query5.d();
                            database.o();
                        } finally {
                            database.j();
                        }
                    } finally {
                        sessionProvider5.j(query5);
                    }
                    return l6.z_2.a;
                }
            case 6:
                {
                    n0_2 cleaner = (n0_2) this.owner;

                    cleaner.d.Y();
                    t1_2 measurementStore = cleaner.d;
                    measurementStore.d().u();
                    Y3.a();
                    b4.e_2 appConfig = measurementStore.P();
                    A1_2 registration = (A1_2) this.extra;
                    List<n1_2> row;
                    // Pruning and reading happen only when F accepts the registration's id and
                    // that id is non-null. Otherwise the branch ends with a new empty list.
                    if (appConfig.F(registration.v, b4.v_2.z0)) {
                        String string = registration.v;
                        if (string != null) {
                            BaseBundle nBundle = (Bundle) this.payload;
                            // A null bundle skips pruning, but the stored rows are still read and
                            // returned.
                            if (nBundle != null) {
                                int[] nArray = nBundle.getIntArray("uriSources");
                                long[] nArray2 = nBundle.getLongArray("uriTimestamps");
                                // Null sources skip pruning without any log. Null timestamps, or
                                // arrays of different lengths, log a mismatch and prune nothing.
                                if (nArray != null) {
                                    if (nArray2 != null && nArray2.length == nArray.length) {
                                        // Prune the stored trigger URIs of each source up to its timestamp
                                        for (int n = 0; n < nArray.length; n++) {
                                            b4.i_2 triggerUriDatabase = measurementStore.x;
                                            t1_2.p(triggerUriDatabase);
                                            // The three entries follow the order of the ?
                                            // placeholders in the delete clause: app id, source,
                                            // timestamp.
                                            String[] selectionArgs = new String[3];
                                            selectionArgs[0] = string;
                                            int source = nArray[n];
                                            long timestamp = nArray2[n];
                                            G3.B_2.e(string);
                                            triggerUriDatabase.u();
                                            triggerUriDatabase.y();

                                            try {
                                                SQLiteDatabase database = triggerUriDatabase.B();
                                                selectionArgs[1] = String.valueOf(source);
                                                selectionArgs[2] = String.valueOf(timestamp);
                                                // This deletes rows for this app and source whose
                                                // timestamp_millis is at or below the given one. For
                                                // example, source 2 with timestamp 1000 removes rows
                                                // at 900 and 1000 and keeps 1001. The count is only
                                                // logged.
                                                int count = database.delete("trigger_uris", "app_id=? and source=? and timestamp_millis<=?", selectionArgs);
                                                triggerUriDatabase.b().I.e("Pruned " + count + " trigger URIs. appId, source, timestamp", string, source, timestamp);
                                            } catch (SQLiteException sQLiteException2) {
                                                // A failed delete is logged and the loop continues
                                                // with the next source. It does not stop the read
                                                // that follows.
                                                M_2 logger = triggerUriDatabase.b();
                                                N redactedId = M_2.y(string);
                                                logger.A.b(redactedId, sQLiteException2, "Error pruning trigger URIs. appId");
                                            }
                                        }
                                    } else {
                                        measurementStore.b().A.d("Uri sources and timestamps do not match");
                                    }
                                }
                            }

                            b4.i_2 triggerUriDatabase = measurementStore.x;
                            t1_2.p(triggerUriDatabase);
                            G3.B_2.e(string);
                            triggerUriDatabase.u();
                            triggerUriDatabase.y();
                            ArrayList<n1_2> arrayList = new ArrayList<n1_2>();
                            row = arrayList;

                            Cursor cursor = null;
                            try {
                                // This reads every row for the app in rowid order. Column indexes
                                // 0, 1 and 2 match the uri, timestamp and source reads below.
                                cursor = triggerUriDatabase.B().query("trigger_uris", new String[]{"trigger_uri", "timestamp_millis", "source"}, "app_id=?", new String[]{string}, null, null, "rowid", null);
                                if (cursor.moveToFirst()) {
                                    do {
                                        String uri = cursor.getString(0);
                                        // A null trigger_uri is stored as the empty string, so
                                        // every returned element carries a non-null uri.
                                        if (uri == null) {
                                            uri = "";
                                        }
                                        long ts = cursor.getLong(1);
                                        int src = cursor.getInt(2);
                                        arrayList.add(new n1_2(uri, ts, src));
                                    } while (cursor.moveToNext());
                                }
                            } catch (SQLiteException sQLiteException3) {
                                triggerUriDatabase.b().A.b(M_2.y(string), sQLiteException3, "Error querying trigger uris. appId");
                                // On a query error, rows already added are dropped and
                                // Collections.emptyList() is returned. That list cannot be
                                // modified, unlike the other results of this branch.
                                row = Collections.emptyList();
                            } finally {
                                // cursor stays null when query() itself threw, so the null check
                                // guards the close.
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }

                            return row;
                        }
                    }
                    row = new ArrayList<n1_2>();
                    return row;
                }
            case 7:
                return queryProductDetails();
            case 8:
                return queryPurchases();
            case 9:
                return queryPurchaseHistoryBundle();
            default:
                {
                    // In this branch, extra is the client, payload the listener, and owner
                    // supplies, through its w field, the second argument to O.
                    h3.a_2 serviceBinder1 = (h3.a_2) this.extra;
                    h3.b_2 purchaseAsync = (h3.b_2) this.payload;
                    N1.q_2 purchases = (N1.q_2) this.owner;
                    serviceBinder1.getClass();

                    Bundle bundle;
                    request:
                    {
                        Exception exception;
                        h3.e_2 errorResult;
                        try {
                            com.google.android.gms.internal.play_billing.d_2 service;
                            // The service field is read while holding the client's monitor a. Only
                            // the local copy is used afterwards, so a later change to the field
                            // cannot affect this call.
                            synchronized (serviceBinder1.a) {
                                service = serviceBinder1.h;
                            }

                            if (service == null) {
                                // With no service, the listener, h3.x_2.k and code 119 go to q(),
                                // and the branch returns null.
                                serviceBinder1.q(purchaseAsync, h3.x_2.k, 119, null);
                                return null;
                            }

                            String packageName = serviceBinder1.f.getPackageName();
                            String subType = purchases.w;

                            String parameters = serviceBinder1.c;
                            long lastTimestamp = serviceBinder1.y;
                            Bundle extraParams = new Bundle();

                            p0_2.b(extraParams, parameters, lastTimestamp);

                            bundle = ((com.google.android.gms.internal.play_billing.b_2) service).O(packageName, subType, extraParams);
                            break request;
                        } catch (DeadObjectException deadObjectException) {
                            // A DeadObjectException maps to h3.x_2.k, the same result used for a
                            // missing service. Any other exception maps to h3.x_2.i, and both use
                            // code 28.
                            exception = deadObjectException;
                            errorResult = h3.x_2.k;
                        } catch (Exception otherException) {
                            exception = otherException;
                            errorResult = h3.x_2.i;
                        }
                        serviceBinder1.q(purchaseAsync, errorResult, 28, exception);
                        return null;
                    }

                    // The listener gets h3.x_2.a applied to the two values p0_2 extracts from the
                    // bundle. The bundle's contents are not otherwise checked here.
                    int n = p0_2.a("BillingClient", bundle);
                    purchaseAsync.a(h3.x_2.a(p0_2.d("BillingClient", bundle), n));
                    return null;
                }
        }
    }

    /**
     * Returns the bundle from the service's P for the given type and offset unchanged. Exceptions
     * from that call are not propagated; a bundle from p0_2.h with code 5 is returned instead, and
     * a missing service gives code 119.
     */
    private final Object queryPurchaseHistoryBundle() {
        h3.a_2 serviceBinder = (h3.a_2) this.extra;
        String type = (String) this.payload;
        String offset = (String) this.owner;
        serviceBinder.getClass();

        String s;
        BaseBundle bundle;
        try {
            com.google.android.gms.internal.play_billing.d_2 service;
            synchronized (serviceBinder.a) {
                service = serviceBinder.h;
            }
            if (service == null) {
                return p0_2.h(h3.x_2.k, 119);
            }
            String packageName = serviceBinder.f.getPackageName();
            return ((com.google.android.gms.internal.play_billing.b_2) service).P(packageName, type, offset);
        } catch (DeadObjectException deadObjectException) {
            h3.e_2 result = h3.x_2.k;
            // Both catch paths use code 5. The string from h3.v_2.a is attached only when it is
            // non-null, and otherwise the bare error bundle is returned.
            s = h3.v_2.a(deadObjectException);
            bundle = p0_2.h(result, 5);
            if (s == null) {
                return bundle;
            }
        } catch (Exception exception) {
            h3.e_2 result = h3.x_2.i;
            s = h3.v_2.a(exception);
            bundle = p0_2.h(result, 5);
            if (s == null) {
                return bundle;
            }
        }
        // This line is reached only from a catch with a non-null s, because the success path
        // returns inside the try.
        bundle.putString("ADDITIONAL_LOG_DETAILS", s);
        return bundle;
    }

    /**
     * Pages through owned purchases until no continuation token comes back, gathering every
     * Purchase into one list, then calls the receiver in extra exactly once. A failure on any page
     * ends the loop with the outcome from p(), and purchases gathered so far are not passed on.
     */
    private final Object queryPurchases() {
        h3.a_2 clientImpl = (h3.a_2) this.owner;
        String string = (String) this.payload;

        clientImpl.getClass();
        p0_2.e("BillingClient", "Querying owned items, item type: ".concat(String.valueOf(string)));
        ArrayList<Purchase> productList = new ArrayList<>();
        // m is read once here to decide on the enablePendingPurchases flag, and read again on
        // every page to choose between S and R.
        boolean bl = clientImpl.m;

        clientImpl.u.getClass();
        clientImpl.u.getClass();
        Long lastTimestamp2 = clientImpl.y;
        String extraParamsVal = clientImpl.c;
        long lastTimestamp = lastTimestamp2;
        Bundle extraParams = new Bundle();

        // extraParams is built once and reused for every page. Only the continuation token changes
        // between requests.
        p0_2.b(extraParams, extraParamsVal, lastTimestamp);

        if (bl) {
            extraParams.putBoolean("enablePendingPurchases", true);
        }
        // The token is null for the first request. After each successful page it is set from
        // INAPP_CONTINUATION_TOKEN.
        String continuationToken = null;
        N2.j outcome;

        // Fetches page after page until no continuation token is returned
        fetch:
        while (true) {
            Bundle fetchedBundle;
            request:
            {
                Exception exception;
                h3.e_2 errorResult;
                try {
                    com.google.android.gms.internal.play_billing.d_2 service;
                    synchronized (clientImpl.a) {
                        service = clientImpl.h;
                    }

                    if (service == null) {
                        // A missing service gives code 119 with h3.x_2.k and ends paging at once.
                        outcome = clientImpl.p(h3.x_2.k, 119, "Service has been reset to null", null);
                        break fetch;
                    }
                    if (clientImpl.m) {
                        // r selects 19 instead of 9 as the first argument to S.
                        int minRequiredPlayVersion = clientImpl.r ? 19 : 9;

                        String packageName = clientImpl.f.getPackageName();

                        fetchedBundle = ((com.google.android.gms.internal.play_billing.b_2) service).S(minRequiredPlayVersion, packageName, continuationToken, extraParams);
                        break request;
                    }

                    String packageName = clientImpl.f.getPackageName();

                    fetchedBundle = ((com.google.android.gms.internal.play_billing.b_2) service).R(packageName, continuationToken);
                    break request;
                } catch (DeadObjectException deadObjectException) {
                    exception = deadObjectException;
                    errorResult = h3.x_2.k;
                } catch (Exception otherException) {
                    exception = otherException;
                    errorResult = h3.x_2.i;
                }
                // Any exception ends paging with code 52: DeadObjectException maps to h3.x_2.k and
                // other exceptions to h3.x_2.i.
                outcome = clientImpl.p(errorResult, 52, "Got exception trying to get purchases try to reconnect", exception);
                break fetch;
            }

            h3.e_2 internalError = h3.x_2.i;
            h3.p_2 result;

            // result holds h3.x_2.j only when the bundle is non-null, has response code 0, and
            // carries all three lists non-null. Each failure has its own code: 54 for a null
            // bundle, 23 for a nonzero response, 55 for missing keys, and 56, 57 or 58 for a null
            // item, data or signature list.
            if (fetchedBundle == null) {
                p0_2.f("BillingClient", "getPurchase() got null owned items list");
                result = new h3.p_2(54, internalError);
            } else {
                int responseCode = p0_2.a("BillingClient", fetchedBundle);
                String logMessage = p0_2.d("BillingClient", fetchedBundle);
                S4.a_2 resultBuilder = h3.e_2.a();
                resultBuilder.a = responseCode;
                resultBuilder.b = logMessage;
                h3.e_2 responseResult = resultBuilder.a();
                if (responseCode != 0) {
                    p0_2.f("BillingClient", "getPurchase() failed. Response code: " + responseCode);
                    result = new h3.p_2(23, responseResult);
                } else if (fetchedBundle.containsKey("INAPP_PURCHASE_ITEM_LIST") && fetchedBundle.containsKey("INAPP_PURCHASE_DATA_LIST") && fetchedBundle.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
                    ArrayList<String> purchaseItemList = fetchedBundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    ArrayList<String> purchaseDataList = fetchedBundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> signatureList = fetchedBundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");

                    if (purchaseItemList == null) {
                        p0_2.f("BillingClient", "Bundle returned from getPurchase() contains null SKUs list.");
                        result = new h3.p_2(56, internalError);
                    } else if (purchaseDataList == null) {
                        p0_2.f("BillingClient", "Bundle returned from getPurchase() contains null purchases list.");
                        result = new h3.p_2(57, internalError);
                    } else if (signatureList == null) {
                        p0_2.f("BillingClient", "Bundle returned from getPurchase() contains null signatures list.");
                        result = new h3.p_2(58, internalError);
                    } else {
                        result = new h3.p_2(1, h3.x_2.j);
                    }
                } else {

                    p0_2.f("BillingClient", "Bundle returned from getPurchase() doesn't contain required fields.");
                    result = new h3.p_2(55, internalError);
                }
            }
            // This check compares references, so only the exact h3.x_2.j instance counts as a
            // valid page.
            h3.e_2 billingResult = (h3.e_2) result.w;
            // Purchase bundle invalid
            if (billingResult != h3.x_2.j) {
                outcome = clientImpl.p(billingResult, result.v_3, "Purchase bundle invalid", null);
                break;
            }
            // The lists are fetched again from the bundle; the checks above proved that none of
            // them is null.
            ArrayList<String> purchaseItemList = fetchedBundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
            ArrayList<String> purchaseDataList = fetchedBundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatureList = fetchedBundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            boolean hasEmptyToken = false;

            // The loop runs to the data list's size and uses the same index in the signature and
            // item lists, so the three lists must be index-aligned and at least that long.
            for (int i = 0; i < purchaseDataList.size(); ++i) {
                String purchaseData = purchaseDataList.get(i);
                String signature = signatureList.get(i);
                p0_2.e("BillingClient", "Sku is owned: ".concat(String.valueOf((String) purchaseItemList.get(i))));
                Purchase purchase;
                try {
                    purchase = new Purchase(purchaseData, signature);
                } catch (JSONException jSONException) {
                    // A single purchase that cannot be decoded abandons all pages with code 51,
                    // including purchases collected from earlier pages.
                    outcome = clientImpl.p(h3.x_2.i, 51, "Got an exception trying to decode the purchase!", jSONException);
                    break fetch;
                }
                String token = purchase.b();
                // An empty or null token is only logged and flagged, and the purchase is still
                // added to the list.
                if (TextUtils.isEmpty(token)) {
                    p0_2.f("BillingClient", "BUG: empty/null token!");
                    hasEmptyToken = true;
                }
                productList.add(purchase);
            }
            if (hasEmptyToken) {
                // This runs at most once per page, however many empty tokens that page held.
                clientImpl.u(26, 9, h3.x_2.i);
            }
            continuationToken = fetchedBundle.getString("INAPP_CONTINUATION_TOKEN");
            p0_2.e("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
            // A null or empty token ends paging with h3.x_2.j, code 13 and the combined list. For
            // example, pages of 3 and 2 purchases give one list of 5.
            if (TextUtils.isEmpty(continuationToken)) {
                outcome = new N2.j(h3.x_2.j, 13, productList);
                break;
            }
        }

        // outcome.w holds the list and outcome.x the result. When w is null, the receiver gets
        // T_2.z in place of a list.
        List productList1 = (List) outcome.w;
        if (productList1 != null) {
            ((h3.b_2) this.extra).b((h3.e_2) outcome.x, productList1);
        } else {
            h3.b_2 listener = (h3.b_2) this.extra;
            h3.e_2 outcomeResult = (h3.e_2) outcome.x;
            com.google.android.gms.internal.play_billing.z_2 emptyList = com.google.android.gms.internal.play_billing.C_2.w;
            listener.b(outcomeResult, T_2.z);
        }

        return null;
    }

    /**
     * Queries details for the request's products in slices of up to 20 ids and appends every
     * parsed entry to one list. The final code, message and list are then passed to owner's F. The
     * first failing slice stops the loop, and the result built by o() is reported instead of the
     * entries gathered so far.
     */
    private final Object queryProductDetails() {
        h3.a_2 clientImpl = (h3.a_2) this.extra;
        e0_2 productRequest = (e0_2) this.payload;
        clientImpl.getClass();
        ArrayList productDetailsList = new ArrayList<>();
        String string = productRequest.L();
        List products = (com.google.android.gms.internal.play_billing.C_2) productRequest.v_3;
        int n = products.size();
        int n3 = 0;
        X_2 queryResult;

        // Queries the product details in batches of 20
        batches:
        while (true) {
            // Success is reached only once n3 reaches the product count, so an empty product list
            // reports code 0, an empty message and an empty list without calling the service.
            if (n3 >= n) {
                queryResult = new X_2(0, "", productDetailsList);
                break;
            }
            // n4 caps the slice end: for example, 45 products give slices 0 to 20, 20 to 40 and 40
            // to 45. The next start is n2, which can pass n on the last slice, and that is what
            // ends the loop.
            int n2 = n3 + 20;
            int n4 = n2 > n ? n : n2;
            ArrayList batch = new ArrayList<>(products.subList(n3, n4));
            ArrayList<String> productIds = new ArrayList<>();
            int batchSize = batch.size();
            for (int i4 = 0; i4 < batchSize; i4++) {
                // Only each product's a field goes into ITEM_ID_LIST. Its b field is checked in
                // the loop below.
                productIds.add(((h3.l_2) batch.get(i4)).a);
            }
            Bundle itemBundle = new Bundle();
            itemBundle.putStringArrayList("ITEM_ID_LIST", productIds);
            itemBundle.putString("playBillingLibraryVersion", clientImpl.c);

            Bundle skuDetailsBundle;
            request:
            {
                Exception exception;
                h3.e_2 errorResult;
                try {
                    com.google.android.gms.internal.play_billing.d_2 service;
                    synchronized (clientImpl.a) {
                        service = clientImpl.h;
                    }

                    if (service == null) {
                        queryResult = clientImpl.o(h3.x_2.k, 119, "Service has been reset to null.", null);
                        break batches;
                    }

                    // s selects 20 instead of 17 as the first argument to T.
                    int apiVersion = clientImpl.s ? 20 : 17;
                    String packageName = clientImpl.f.getPackageName();
                    if (clientImpl.r) {
                        clientImpl.u.getClass();
                    }
                    String version = clientImpl.c;
                    clientImpl.h();
                    clientImpl.h();
                    clientImpl.h();
                    clientImpl.h();
                    long lastTimestamp = clientImpl.y;
                    Bundle extraParams = new Bundle();

                    p0_2.b(extraParams, version, lastTimestamp);
                    extraParams.putBoolean("enablePendingPurchases", true);
                    extraParams.putString("SKU_DETAILS_RESPONSE_FORMAT", "PRODUCT_DETAILS");
                    ArrayList<String> offerIdTokens = new ArrayList<>();
                    ArrayList<String> idList = new ArrayList<>();
                    int productCount = batch.size();
                    boolean hasOfferToken = false;
                    for (int i = 0; i < productCount; ++i) {
                        h3.l_2 product = (h3.l_2) batch.get(i);
                        offerIdTokens.add(null);
                        hasOfferToken |= !TextUtils.isEmpty(null);
                        // A first_party product throws NullPointerException inside the try. The
                        // catch below turns that into a code 43 failure for the whole query.
                        if (product.b.equals("first_party")) {
                            throw new NullPointerException("Serialized DocId is required for constructing ExtraParams to query ProductDetails for all first party products.");
                        }
                    }

                    if (hasOfferToken) {
                        extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                    }
                    if (!idList.isEmpty()) {
                        extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", idList);
                    }

                    skuDetailsBundle = ((com.google.android.gms.internal.play_billing.b_2) service).T(apiVersion, packageName, string, itemBundle, extraParams);
                    break request;
                } catch (DeadObjectException deadObjectException) {
                    exception = deadObjectException;
                    errorResult = h3.x_2.k;
                } catch (Exception otherException) {
                    exception = otherException;
                    errorResult = h3.x_2.i;
                }
                // Any exception gives code 43: h3.x_2.k for DeadObjectException and h3.x_2.i
                // otherwise.
                queryResult = clientImpl.o(errorResult, 43, "queryProductDetailsAsync got a remote exception (try to reconnect).", exception);
                break batches;
            }

            String logMessage;
            h3.e_2 failureResult;
            int failureCode;
            // A null bundle fails with code 44 and h3.x_2.q.
            if (skuDetailsBundle == null) {
                logMessage = "queryProductDetailsAsync got empty product details response.";
                failureResult = h3.x_2.q;
                failureCode = 44;
            } else if (!skuDetailsBundle.containsKey("DETAILS_LIST")) {
                int responseCode = p0_2.a("BillingClient", skuDetailsBundle);
                String debugMessage = p0_2.d("BillingClient", skuDetailsBundle);
                // When DETAILS_LIST is missing, a zero response still counts as failure, with code
                // 45 and response 6. A nonzero response becomes code 23 and keeps the service's
                // code and message.
                if (responseCode == 0) {
                    queryResult = clientImpl.o(h3.x_2.a(debugMessage, 6), 45, "getSkuDetails() returned a bundle with neither an error nor a product detail list for queryProductDetailsAsync.", null);
                    break;
                }
                failureResult = h3.x_2.a(debugMessage, responseCode);
                logMessage = C1_2.l("getSkuDetails() failed for queryProductDetailsAsync. Response code: ", responseCode);
                failureCode = 23;
            } else {
                ArrayList<String> detailsList = skuDetailsBundle.getStringArrayList("DETAILS_LIST");
                // A present but null DETAILS_LIST fails with code 46. Otherwise every entry is
                // parsed, and continue moves on to the next slice.
                if (detailsList != null) {
                    for (int i = 0; i < detailsList.size(); ++i) {
                        String json = detailsList.get(i);
                        h3.i_2 productDetails;
                        try {
                            productDetails = new h3.i_2(json);
                        } catch (JSONException jsonException) {
                            // One entry that cannot be decoded fails the whole query with code 47,
                            // and details from earlier slices are not reported.
                            queryResult = clientImpl.o(h3.x_2.a("Error trying to decode SkuDetails.", 6), 47, "Got a JSON exception trying to decode ProductDetails. \n Exception: ", jsonException);
                            break batches;
                        }
                        p0_2.e("BillingClient", "Got product details: ".concat(productDetails.toString()));
                        productDetailsList.add(productDetails);
                    }

                    n3 = n2;
                    continue;
                }
                logMessage = "queryProductDetailsAsync got null response list";
                failureResult = h3.x_2.q;
                failureCode = 46;
            }
            queryResult = clientImpl.o(failureResult, failureCode, logMessage, null);
            break;
        }

        // The success exit builds X_2 as code, message, list. Those three are read back here,
        // turned into a result through h3.x_2.a, and passed with the list to owner's F.
        int responseCode = queryResult.b;
        h3.e_2 billingResult = h3.x_2.a((String) queryResult.d, responseCode);
        List details = (List) queryResult.c;
        ((e0_2) this.owner).F(billingResult, (ArrayList) details);
        return null;
    }
}
