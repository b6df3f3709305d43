/*
 * Builds a Room query over one user's expenses from optional filters and returns it as a QueryFlow
 * over the expenses, expense_tags and tags tables. Each nullable filter is bound twice so the SQL
 * can skip it when null, and the sort flag picks one of two ORDER BY branches.
 */
package app.auth.repository;

import java.util.TreeMap;

import app.billing.task.ExpenseDao;
import app.billing.task.QueryFlow;

public final class ExpenseSearchQuery implements z6.Function0 {
    public final ExpenseRepositoryImpl queries;
    public final String userId;
    public final String searchText;
    public final String categoryId;
    public final String paymentMethod;
    public final String transactionType;
    public final Long startDate;
    public final Long endDate;
    public final boolean sortAscending;

    public ExpenseSearchQuery(ExpenseRepositoryImpl queries, String userId, String searchText, String categoryId, String paymentMethod, String transactionType, Long startDate, Long endDate, boolean sortAscending) {
        this.queries = queries;
        this.userId = userId;
        this.searchText = searchText;
        this.categoryId = categoryId;
        this.paymentMethod = paymentMethod;
        this.transactionType = transactionType;
        this.startDate = startDate;
        this.endDate = endDate;
        this.sortAscending = sortAscending;
    }

    @Override
    public final Object invoke() {
        ExpenseDao expenseDao = this.queries.expenseDao;
        // getClass() throws NullPointerException if the repository has no DAO, before any query is
        // taken from the pool.
        expenseDao.getClass();
        // value unused
        TreeMap queryPool = androidx.room.RoomSQLiteQuery.queryPool;
        // The SQL has 22 placeholders, matching the count given to acquire; rows with syncStatus
        // PENDING_DELETE never come back, and printf('%.2f', amount) lets a search for 12.50 match
        // an amount of 12.5 whose plain text cast is only 12.5.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("\n        SELECT * FROM expenses\n        WHERE userId = ?\n          AND syncStatus != 'PENDING_DELETE'\n          AND (? IS NULL OR ? = '' OR (\n              title LIKE '%' || ? || '%'\n              OR IFNULL(note, '') LIKE '%' || ? || '%'\n              OR categoryId LIKE '%' || ? || '%'\n              OR paymentMethod LIKE '%' || ? || '%'\n              OR CAST(amount AS TEXT) LIKE '%' || ? || '%'\n              OR printf('%.2f', amount) LIKE '%' || ? || '%'\n              OR EXISTS (\n                  SELECT 1 FROM expense_tags et\n                  INNER JOIN tags t ON t.id = et.tagId\n                  WHERE et.expenseId = expenses.id\n                    AND t.name LIKE '%' || ? || '%'\n              )\n          ))\n          AND (? IS NULL OR categoryId = ?)\n          AND (? IS NULL OR paymentMethod = ?)\n          AND (? IS NULL OR transactionType = ?)\n          AND (? IS NULL OR expenseDate >= ?)\n          AND (? IS NULL OR expenseDate <= ?)\n        ORDER BY\n          CASE WHEN ? = 1 THEN expenseDate END ASC,\n          CASE WHEN ? = 0 THEN expenseDate END DESC\n        ", 22);

        query.bindString(1, this.userId);

        String search = this.searchText;
        // Indexes 2 and 3 feed the NULL and empty-string checks, so a null or empty search turns
        // the text filter off; indexes 4 to 10 feed the LIKE tests on title, note, category,
        // payment method, both amount texts and tag name, in that order.
        if (search == null) query.bindNull(2);
        else query.bindString(2, search);

        if (search == null) query.bindNull(3);
        else query.bindString(3, search);

        if (search == null) query.bindNull(4);
        else query.bindString(4, search);

        if (search == null) query.bindNull(5);
        else query.bindString(5, search);

        if (search == null) query.bindNull(6);
        else query.bindString(6, search);

        if (search == null) query.bindNull(7);
        else query.bindString(7, search);

        if (search == null) query.bindNull(8);
        else query.bindString(8, search);

        if (search == null) query.bindNull(9);
        else query.bindString(9, search);

        if (search == null) query.bindNull(10);
        else query.bindString(10, search);

        String category = this.categoryId;
        // Each filter from here fills a pair of placeholders in the form ? IS NULL OR column = ?,
        // so a null value lets every row through.
        if (category == null) query.bindNull(11);
        else query.bindString(11, category);

        if (category == null) query.bindNull(12);
        else query.bindString(12, category);

        String payment = this.paymentMethod;
        if (payment == null) query.bindNull(13);
        else query.bindString(13, payment);

        if (payment == null) query.bindNull(14);
        else query.bindString(14, payment);

        String type = this.transactionType;
        if (type == null) query.bindNull(15);
        else query.bindString(15, type);

        if (type == null) query.bindNull(16);
        else query.bindString(16, type);

        // Start and end are inclusive bounds on expenseDate: start 1000 with a null end keeps
        // every row whose expenseDate is at least 1000.
        Long start = this.startDate;
        if (start == null) query.bindNull(17);
        else query.bindLong(17, start.longValue());

        if (start == null) query.bindNull(18);
        else query.bindLong(18, start.longValue());

        Long end = this.endDate;
        if (end == null) query.bindNull(19);
        else query.bindLong(19, end.longValue());

        if (end == null) query.bindNull(20);
        else query.bindLong(20, end.longValue());

        // The flag fills both CASE tests: with 1 the first CASE yields expenseDate and the second
        // NULL, giving ascending order; with 0 the reverse gives descending order.
        long sort = this.sortAscending ? 1L : 0L;
        query.bindLong(21, sort);
        query.bindLong(22, sort);

        q2.u_2 roomDatabase = (q2.u_2) expenseDao.database;

        // These are the three tables the SQL reads, including the two that only the EXISTS
        // subquery uses.
        String[] tables = {"expense_tags", "tags", "expenses"};
        return new QueryFlow(expenseDao, query, roomDatabase, tables, 1);
    }
}
