/*
 * Runs one prepared Room query against the DAO's database and turns the cursor into a result whose
 * shape is picked by `kind`. The row-building kinds (0, 9, 13 and the default path) do four things
 * inside one transaction: read all expense columns by name, gather the distinct ids, pass them to
 * `dao.fetchRelations`, and then pair each entity with its related list. The other kinds read
 * aggregates or small rows by column position. Kinds 1, 8, 9 and 13 release the query at the end
 * of `call`; `finalize` releases it for the others it lists.
 */
package app.billing.task;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.galvivik.app.data.local.entity.ExpenseEntity;
import com.galvivik.app.data.local.entity.SyncStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Implements the raw `Callable`, so `call` returns `Object` and the caller must cast by kind: a
 * list, a single entity or draft, a row object, a boxed number, or null.
 */
public final class ExpenseQueryCallable implements Callable {
	/**
	 * Selects the branch in both `call` and `finalize`. Only 0 through 13 have their own case in
	 * `call`; any other value, 14 included, takes the default path.
	 */
	public final int kind;

	/**
	 * The bound statement that is run. Who releases it depends on `kind`: either the `finally` of
	 * the matching case or `finalize`.
	 */
	public final RoomSQLiteQuery query;

	/**
	 * Supplies `database`, which each branch casts to `RoomDatabase`, and `fetchRelations` for the
	 * batch load of related rows.
	 */
	public final ExpenseDao dao;

	/**
	 * Stores the three arguments unchecked; nothing runs until `call`, so an unknown `kind` only
	 * shows up then as the default path.
	 */
	public ExpenseQueryCallable(ExpenseDao dao, RoomSQLiteQuery roomSqlQuery, int kind) {
		this.kind = kind;
		this.dao = dao;
		this.query = roomSqlQuery;
	}

	@Override
	public final Object call() {
		// Each case returns from inside its own try, so no case falls through to the next one.
		switch (this.kind) {
			// Returns an `ArrayList` of `ExpenseDraft`, one per cursor row in cursor order, with
			// related rows attached; an empty result gives an empty list.
			case 0: {
				RoomDatabase roomDatabase = (RoomDatabase) this.dao.database;
				// The transaction spans both cursor passes and the relation fetch, so all of them
				// read inside one transaction; `endTransaction` in the outer `finally` runs even
				// when mapping throws.
				roomDatabase.beginTransaction();
				try {
					Cursor cursor = DBUtil.query(roomDatabase, this.query, true);
					try {
						// Column positions are looked up by name once before the loops; a missing
						// column makes `getColumnIndexOrThrow` throw before any row is read.
						int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
						int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
						int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
						int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
						int currencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
						int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
						int paymentMethodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paymentMethod");
						int transactionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transactionType");
						int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
						int expenseDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expenseDate");
						int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
						int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
						int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
						int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
						// First pass collects the ids so the related rows can be loaded in one batch
						ArrayMap relatedById = new ArrayMap(0);
						while (cursor.moveToNext()) {
							String id = cursor.getString(idIndex);
							// The `containsKey` check keeps one list per distinct id. For rows
							// with ids a, b, a, the map ends with two keys, each holding one new
							// empty list.
							if (!relatedById.containsKey(id)) {
								relatedById.put(id, new ArrayList<>());
							}
						}
						// Rewinds to before the first row. Without this, the second `moveToNext`
						// loop would start past the end and build nothing.
						cursor.moveToPosition(-1);
						// The map goes to the DAO before any draft is built. The lists later
						// attached to drafts are read back from this same map, so they hold
						// whatever `fetchRelations` leaves there.
						this.dao.fetchRelations(relatedById);
						// Presized to the row count, since every row yields exactly one draft.
						ArrayList list = new ArrayList<>(cursor.getCount());
						while (cursor.moveToNext()) {
							String id = cursor.getString(idIndex);
							String userId = cursor.getString(userIdIndex);
							String title = cursor.getString(titleIndex);
							double amount = cursor.getDouble(amountIndex);
							String currency = cursor.getString(currencyIndex);
							String categoryId = cursor.getString(categoryIdIndex);
							String paymentMethod = cursor.getString(paymentMethodIndex);
							String transactionType = cursor.getString(transactionTypeIndex);
							// Only `note` and `serverId` are checked with `isNull` and kept as
							// null; the other columns are read directly.
							String note = cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex);
							long expenseDate = cursor.getLong(expenseDateIndex);
							long createdAt = cursor.getLong(createdAtIndex);
							long updatedAt = cursor.getLong(updatedAtIndex);
							// The stored text is turned into a `SyncStatus` by the DAO's static
							// converter.
							SyncStatus syncStatus = ExpenseDao.stringToSyncStatus(cursor.getString(syncStatusIndex));
							String serverId = cursor.isNull(serverIdIndex) ? null : cursor.getString(serverIdIndex);
							ExpenseEntity expenseEntity = new ExpenseEntity(id, userId, title, amount, currency, categoryId,
									paymentMethod, transactionType, note, expenseDate, createdAt, updatedAt, syncStatus, serverId);
							// The list is looked up by the id read again from this row. Rows that
							// repeat an id get the very same list instance, not copies.
							ArrayList related = (ArrayList) relatedById.get(cursor.getString(idIndex));
							list.add(new ExpenseDraft(expenseEntity, related));
						}
						// The transaction is marked successful only after every row has been
						// mapped, just before returning; if mapping throws, `endTransaction` runs
						// without that mark.
						roomDatabase.setTransactionSuccessful();
						return list;
					} finally {
						// The cursor is closed in the inner `finally`, before the outer `finally`
						// ends the transaction.
						cursor.close();
					}
				} finally {
					roomDatabase.endTransaction();
				}
			}
			// Single entity with no transaction and no relation fetch. Only the first row is read,
			// and null is returned when the cursor is empty.
			case 1: {
				RoomDatabase roomDatabase = (RoomDatabase) this.dao.database;
				RoomSQLiteQuery roomSqlQuery = this.query;
				Cursor cursor = DBUtil.query(roomDatabase, roomSqlQuery, false);
				try {
					int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
					int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
					int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
					int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
					int currencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
					int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
					int paymentMethodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paymentMethod");
					int transactionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transactionType");
					int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
					int expenseDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expenseDate");
					int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
					int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
					int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
					int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
					ExpenseEntity expenseEntity = null;
					if (cursor.moveToFirst()) {
						String id = cursor.getString(idIndex);
						String userId = cursor.getString(userIdIndex);
						String title = cursor.getString(titleIndex);
						double amount = cursor.getDouble(amountIndex);
						String currency = cursor.getString(currencyIndex);
						String categoryId = cursor.getString(categoryIdIndex);
						String paymentMethod = cursor.getString(paymentMethodIndex);
						String transactionType = cursor.getString(transactionTypeIndex);
						String note = cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex);
						long expenseDate = cursor.getLong(expenseDateIndex);
						long createdAt = cursor.getLong(createdAtIndex);
						long updatedAt = cursor.getLong(updatedAtIndex);
						SyncStatus syncStatus = ExpenseDao.stringToSyncStatus(cursor.getString(syncStatusIndex));
						String serverId = cursor.isNull(serverIdIndex) ? null : cursor.getString(serverIdIndex);
						expenseEntity = new ExpenseEntity(id, userId, title, amount, currency, categoryId, paymentMethod,
								transactionType, note, expenseDate, createdAt, updatedAt, syncStatus, serverId);
					}
					return expenseEntity;
				} finally {
					cursor.close();
					// Released after the cursor is closed, so this kind gives up its query as soon
					// as `call` ends, whether it returns or throws.
					roomSqlQuery.release();
				}
			}
			// Nullable `Double`: null when there is no row or when column 0 of the first row is
			// SQL NULL, otherwise that value boxed.
			case 2: {
				Cursor cursor = DBUtil.query((RoomDatabase) this.dao.database, this.query, false);
				try {
					return cursor.moveToFirst() && !cursor.isNull(0) ? Double.valueOf(cursor.getDouble(0)) : null;
				} finally {
					cursor.close();
				}
			}
			// Reads four positional columns from the first row into a `HistorySummaryRow`: two
			// ints, then two doubles. Returns null when there is no row.
			case 3: {
				Cursor cursor = DBUtil.query((RoomDatabase) this.dao.database, this.query, false);
				try {
					HistorySummaryRow historySummaryRow = null;
					if (cursor.moveToFirst()) {
						int first = cursor.getInt(0);
						int second = cursor.getInt(1);
						double d1 = cursor.getDouble(2);
						double d2 = cursor.getDouble(3);
						historySummaryRow = new HistorySummaryRow(first, second, d1, d2);
					}
					return historySummaryRow;
				} finally {
					cursor.close();
				}
			}
			// One `CategoryTotal2` per row, from a string in column 0 and a double in column 1; an
			// empty cursor gives an empty list.
			case 4: {
				Cursor cursor = DBUtil.query((RoomDatabase) this.dao.database, this.query, false);
				try {
					ArrayList list = new ArrayList<>(cursor.getCount());
					while (cursor.moveToNext()) {
						String key = cursor.getString(0);
						double d = cursor.getDouble(1);
						list.add(new CategoryTotal2(key, d));
					}
					return list;
				} finally {
					cursor.close();
				}
			}
			// Never null: an empty cursor gives `Integer` 0, otherwise column 0 of the first row
			// as an int.
			case 5: {
				Cursor cursor = DBUtil.query((RoomDatabase) this.dao.database, this.query, false);
				try {
					return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
				} finally {
					cursor.close();
				}
			}
			// One `CategoryStats` per row, built from columns 0 to 4 in order: string, double,
			// double, int, int.
			case 6: {
				Cursor cursor = DBUtil.query((RoomDatabase) this.dao.database, this.query, false);
				try {
					ArrayList list = new ArrayList<>(cursor.getCount());
					while (cursor.moveToNext()) {
						String key = cursor.getString(0);
						double d1 = cursor.getDouble(1);
						double d2 = cursor.getDouble(2);
						int i1 = cursor.getInt(3);
						int i2 = cursor.getInt(4);
						list.add(new CategoryStats(key, d1, d2, i1, i2));
					}
					return list;
				} finally {
					cursor.close();
				}
			}
			// Unlike case 2, there is no `isNull` check here; only an empty cursor is mapped to
			// 0.0.
			case 7: {
				Cursor cursor = DBUtil.query((RoomDatabase) this.dao.database, this.query, false);
				try {
					return cursor.moveToFirst() ? Double.valueOf(cursor.getDouble(0)) : Double.valueOf(0.0);
				} finally {
					cursor.close();
				}
			}
			// Same mapping as case 5 (empty cursor gives 0), but this kind also releases the query
			// in its `finally`.
			case 8: {
				RoomDatabase roomDatabase = (RoomDatabase) this.dao.database;
				RoomSQLiteQuery roomSqlQuery = this.query;
				Cursor cursor = DBUtil.query(roomDatabase, roomSqlQuery, false);
				try {
					return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
				} finally {
					cursor.close();
					roomSqlQuery.release();
				}
			}
			// Single `ExpenseDraft` or null. The first pass still collects the ids of all rows and
			// passes them to `fetchRelations`, though only the first row becomes a draft.
			case 9: {
				RoomSQLiteQuery roomSqlQuery = this.query;
				RoomDatabase roomDatabase = (RoomDatabase) this.dao.database;
				roomDatabase.beginTransaction();
				try {
					Cursor cursor = DBUtil.query(roomDatabase, roomSqlQuery, true);
					try {
						int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
						int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
						int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
						int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
						int currencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
						int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
						int paymentMethodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paymentMethod");
						int transactionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transactionType");
						int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
						int expenseDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expenseDate");
						int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
						int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
						int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
						int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
						// First pass collects the ids so the related rows can be loaded in one batch
						ArrayMap relatedById = new ArrayMap(0);
						while (cursor.moveToNext()) {
							String id = cursor.getString(idIndex);
							if (!relatedById.containsKey(id)) {
								relatedById.put(id, new ArrayList<>());
							}
						}
						cursor.moveToPosition(-1);
						this.dao.fetchRelations(relatedById);
						ExpenseDraft expenseDraft = null;
						// After the rewind, `moveToFirst` picks row 0. With no rows, null is
						// returned and the transaction is still marked successful.
						if (cursor.moveToFirst()) {
							String id = cursor.getString(idIndex);
							String userId = cursor.getString(userIdIndex);
							String title = cursor.getString(titleIndex);
							double amount = cursor.getDouble(amountIndex);
							String currency = cursor.getString(currencyIndex);
							String categoryId = cursor.getString(categoryIdIndex);
							String paymentMethod = cursor.getString(paymentMethodIndex);
							String transactionType = cursor.getString(transactionTypeIndex);
							String note = cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex);
							long expenseDate = cursor.getLong(expenseDateIndex);
							long createdAt = cursor.getLong(createdAtIndex);
							long updatedAt = cursor.getLong(updatedAtIndex);
							SyncStatus syncStatus = ExpenseDao.stringToSyncStatus(cursor.getString(syncStatusIndex));
							String serverId = cursor.isNull(serverIdIndex) ? null : cursor.getString(serverIdIndex);
							ExpenseEntity expenseEntity = new ExpenseEntity(id, userId, title, amount, currency, categoryId,
									paymentMethod, transactionType, note, expenseDate, createdAt, updatedAt, syncStatus, serverId);
							ArrayList related = (ArrayList) relatedById.get(cursor.getString(idIndex));
							expenseDraft = new ExpenseDraft(expenseEntity, related);
						}
						roomDatabase.setTransactionSuccessful();
						return expenseDraft;
					} finally {
						cursor.close();
						// Release happens in the inner `finally`, before `endTransaction` in the
						// outer one.
						roomSqlQuery.release();
					}
				} finally {
					roomDatabase.endTransaction();
				}
			}
			// Nullable `Long`, following the same rule as case 2: null for no row or a NULL first
			// column.
			case 10: {
				Cursor cursor = DBUtil.query((RoomDatabase) this.dao.database, this.query, false);
				try {
					return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
				} finally {
					cursor.close();
				}
			}
			// Same positional mapping as case 4, building `CategoryTotal2` objects from columns 0
			// and 1.
			case 11: {
				Cursor cursor = DBUtil.query((RoomDatabase) this.dao.database, this.query, false);
				try {
					ArrayList list = new ArrayList<>(cursor.getCount());
					while (cursor.moveToNext()) {
						String key = cursor.getString(0);
						double d = cursor.getDouble(1);
						list.add(new CategoryTotal2(key, d));
					}
					return list;
				} finally {
					cursor.close();
				}
			}
			// One `SpendingAmountRow` per row, pairing a long from column 0 with a double from
			// column 1.
			case 12: {
				Cursor cursor = DBUtil.query((RoomDatabase) this.dao.database, this.query, false);
				try {
					ArrayList list = new ArrayList<>(cursor.getCount());
					while (cursor.moveToNext()) {
						long time = cursor.getLong(0);
						double d = cursor.getDouble(1);
						list.add(new SpendingAmountRow(time, d));
					}
					return list;
				} finally {
					cursor.close();
				}
			}
			// Same list-of-drafts read as case 0, except that the query is released in the inner
			// `finally` once the cursor is closed.
			case 13: {
				RoomSQLiteQuery roomSqlQuery = this.query;
				RoomDatabase roomDatabase = (RoomDatabase) this.dao.database;
				roomDatabase.beginTransaction();
				try {
					Cursor cursor = DBUtil.query(roomDatabase, roomSqlQuery, true);
					try {
						int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
						int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
						int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
						int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
						int currencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
						int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
						int paymentMethodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paymentMethod");
						int transactionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transactionType");
						int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
						int expenseDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expenseDate");
						int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
						int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
						int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
						int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
						// First pass collects the ids so the related rows can be loaded in one batch
						ArrayMap relatedById = new ArrayMap(0);
						while (cursor.moveToNext()) {
							String id = cursor.getString(idIndex);
							if (!relatedById.containsKey(id)) {
								relatedById.put(id, new ArrayList<>());
							}
						}
						cursor.moveToPosition(-1);
						this.dao.fetchRelations(relatedById);
						ArrayList list = new ArrayList<>(cursor.getCount());
						while (cursor.moveToNext()) {
							String id = cursor.getString(idIndex);
							String userId = cursor.getString(userIdIndex);
							String title = cursor.getString(titleIndex);
							double amount = cursor.getDouble(amountIndex);
							String currency = cursor.getString(currencyIndex);
							String categoryId = cursor.getString(categoryIdIndex);
							String paymentMethod = cursor.getString(paymentMethodIndex);
							String transactionType = cursor.getString(transactionTypeIndex);
							String note = cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex);
							long expenseDate = cursor.getLong(expenseDateIndex);
							long createdAt = cursor.getLong(createdAtIndex);
							long updatedAt = cursor.getLong(updatedAtIndex);
							SyncStatus syncStatus = ExpenseDao.stringToSyncStatus(cursor.getString(syncStatusIndex));
							String serverId = cursor.isNull(serverIdIndex) ? null : cursor.getString(serverIdIndex);
							ExpenseEntity expenseEntity = new ExpenseEntity(id, userId, title, amount, currency, categoryId,
									paymentMethod, transactionType, note, expenseDate, createdAt, updatedAt, syncStatus, serverId);
							ArrayList related = (ArrayList) relatedById.get(cursor.getString(idIndex));
							list.add(new ExpenseDraft(expenseEntity, related));
						}
						roomDatabase.setTransactionSuccessful();
						return list;
					} finally {
						cursor.close();
						roomSqlQuery.release();
					}
				} finally {
					roomDatabase.endTransaction();
				}
			}
			// Any `kind` without its own case arrives here and runs the same list-of-drafts read
			// as case 0; the query is not released in this branch.
			default: {
				RoomDatabase roomDatabase = (RoomDatabase) this.dao.database;
				roomDatabase.beginTransaction();
				try {
					Cursor cursor = DBUtil.query(roomDatabase, this.query, true);
					try {
						int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
						int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
						int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
						int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
						int currencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
						int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
						int paymentMethodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paymentMethod");
						int transactionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transactionType");
						int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
						int expenseDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expenseDate");
						int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
						int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
						int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
						int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
						// First pass collects the ids so the related rows can be loaded in one batch
						ArrayMap relatedById = new ArrayMap(0);
						while (cursor.moveToNext()) {
							String id = cursor.getString(idIndex);
							if (!relatedById.containsKey(id)) {
								relatedById.put(id, new ArrayList<>());
							}
						}
						cursor.moveToPosition(-1);
						this.dao.fetchRelations(relatedById);
						ArrayList list = new ArrayList<>(cursor.getCount());
						while (cursor.moveToNext()) {
							String id = cursor.getString(idIndex);
							String userId = cursor.getString(userIdIndex);
							String title = cursor.getString(titleIndex);
							double amount = cursor.getDouble(amountIndex);
							String currency = cursor.getString(currencyIndex);
							String categoryId = cursor.getString(categoryIdIndex);
							String paymentMethod = cursor.getString(paymentMethodIndex);
							String transactionType = cursor.getString(transactionTypeIndex);
							String note = cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex);
							long expenseDate = cursor.getLong(expenseDateIndex);
							long createdAt = cursor.getLong(createdAtIndex);
							long updatedAt = cursor.getLong(updatedAtIndex);
							SyncStatus syncStatus = ExpenseDao.stringToSyncStatus(cursor.getString(syncStatusIndex));
							String serverId = cursor.isNull(serverIdIndex) ? null : cursor.getString(serverIdIndex);
							ExpenseEntity expenseEntity = new ExpenseEntity(id, userId, title, amount, currency, categoryId,
									paymentMethod, transactionType, note, expenseDate, createdAt, updatedAt, syncStatus, serverId);
							ArrayList related = (ArrayList) relatedById.get(cursor.getString(idIndex));
							list.add(new ExpenseDraft(expenseEntity, related));
						}
						roomDatabase.setTransactionSuccessful();
						return list;
					} finally {
						cursor.close();
					}
				} finally {
					roomDatabase.endTransaction();
				}
			}
		}
	}

	/**
	 * Releases the query for kinds 0, 2, 3, 4, 5, 6, 7, 10, 11, 12 and 14, then returns without
	 * calling `super.finalize`. Kinds 1, 8, 9 and 13 and any other value skip the release and
	 * reach `super.finalize`. For the listed kinds, the release waits until the object is
	 * finalized.
	 */
	@Override
	public void finalize() throws Throwable {
		switch (this.kind) {
			case 11:
				query.release();
				return;
			case 10:
				query.release();
				return;
			case 7:
				query.release();
				return;
			case 4:
				query.release();
				return;
			case 3:
				query.release();
				return;
			case 2:
				query.release();
				return;
			case 0:
				query.release();
				return;
			case 6:
				query.release();
				return;
			case 5:
				query.release();
				return;
			case 12:
				query.release();
				return;
			case 14:
				query.release();
				return;
		}
		// Reached only by kinds not matched above, including those that already released the query
		// in `call`.
		super.finalize();
	}
}
