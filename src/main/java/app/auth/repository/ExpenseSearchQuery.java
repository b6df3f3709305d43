package app.auth.repository;

import java.util.TreeMap;

import app.billing.task.ExpenseDao;
import app.billing.task.QueryFlow;

/**
 * Builds a search query over expenses. A null filter disables its clause. Each filter is bound
 * twice because every "? IS NULL OR" test uses two placeholders.
 */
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
        expenseDao.getClass();
        // value unused
        TreeMap queryPool = q2.x_2.D;
        // There are 22 placeholders: userId, 9 search slots, 2 each for category, payment, type,
        // start and end, and 2 sort flags. Rows pending delete are always hidden. An empty search
        // string matches every row, the same as null.
        q2.x_2 query = l1.g_2.b("\n        SELECT * FROM expenses\n        WHERE userId = ?\n          AND syncStatus != 'PENDING_DELETE'\n          AND (? IS NULL OR ? = '' OR (\n              title LIKE '%' || ? || '%'\n              OR IFNULL(note, '') LIKE '%' || ? || '%'\n              OR categoryId LIKE '%' || ? || '%'\n              OR paymentMethod LIKE '%' || ? || '%'\n              OR CAST(amount AS TEXT) LIKE '%' || ? || '%'\n              OR printf('%.2f', amount) LIKE '%' || ? || '%'\n              OR EXISTS (\n                  SELECT 1 FROM expense_tags et\n                  INNER JOIN tags t ON t.id = et.tagId\n                  WHERE et.expenseId = expenses.id\n                    AND t.name LIKE '%' || ? || '%'\n              )\n          ))\n          AND (? IS NULL OR categoryId = ?)\n          AND (? IS NULL OR paymentMethod = ?)\n          AND (? IS NULL OR transactionType = ?)\n          AND (? IS NULL OR expenseDate >= ?)\n          AND (? IS NULL OR expenseDate <= ?)\n        ORDER BY\n          CASE WHEN ? = 1 THEN expenseDate END ASC,\n          CASE WHEN ? = 0 THEN expenseDate END DESC\n        ", 22);

        // Placeholder indices start at 1.
        query.Q(this.userId, 1);

        // Slots 2 to 10 must all get the same value. One null bound where others get text would
        // make "? IS NULL" false and still filter the rows.
        String search = this.searchText;
        if (search == null) query.u(2);
        else query.Q(search, 2);

        if (search == null) query.u(3);
        else query.Q(search, 3);

        if (search == null) query.u(4);
        else query.Q(search, 4);

        if (search == null) query.u(5);
        else query.Q(search, 5);

        if (search == null) query.u(6);
        else query.Q(search, 6);

        if (search == null) query.u(7);
        else query.Q(search, 7);

        if (search == null) query.u(8);
        else query.Q(search, 8);

        if (search == null) query.u(9);
        else query.Q(search, 9);

        if (search == null) query.u(10);
        else query.Q(search, 10);

        String category = this.categoryId;
        if (category == null) query.u(11);
        else query.Q(category, 11);

        if (category == null) query.u(12);
        else query.Q(category, 12);

        String payment = this.paymentMethod;
        if (payment == null) query.u(13);
        else query.Q(payment, 13);

        if (payment == null) query.u(14);
        else query.Q(payment, 14);

        String type = this.transactionType;
        if (type == null) query.u(15);
        else query.Q(type, 15);

        if (type == null) query.u(16);
        else query.Q(type, 16);

        // Start and end dates are inclusive bounds on expenseDate.
        Long start = this.startDate;
        if (start == null) query.u(17);
        else query.C(start.longValue(), 17);

        if (start == null) query.u(18);
        else query.C(start.longValue(), 18);

        Long end = this.endDate;
        if (end == null) query.u(19);
        else query.C(end.longValue(), 19);

        if (end == null) query.u(20);
        else query.C(end.longValue(), 20);

        // The flag 1 sorts ascending and 0 descending. Both CASE slots get the same value, so only
        // one ORDER BY term is non-null.
        long sort = this.sortAscending ? 1L : 0L;
        query.C(sort, 21);
        query.C(sort, 22);

        q2.u_2 roomDatabase = (q2.u_2) expenseDao.database;

        // The flow re-queries when any of these tables changes. Tag edits change search results
        // through the EXISTS subquery.
        String[] tables = {"expense_tags", "tags", "expenses"};
        return new QueryFlow(expenseDao, query, roomDatabase, tables, 1);
    }
}
