/*
 * Builds and fills Room update statements that overwrite every column of one expense, fund or tag
 * row, matched by its id. The variant picks both the table in createQuery and the entity type in
 * bind, so the two methods must agree. The placeholders in each query are numbered in the same
 * order as the bind indexes, and the final placeholder is the WHERE id. Nullable fields are bound
 * with bindNull when empty. The sync status goes through the matching DAO helper before it is
 * stored as text.
 */
package app.billing.task;

import com.galvivik.app.data.local.entity.ExpenseEntity;
import com.galvivik.app.data.local.entity.FundEntity;
import com.galvivik.app.data.local.entity.TagEntity;

public final class ExpenseFundTagUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    // 0 updates expenses, 1 updates funds, any other value updates tags
    public final int variant;
    /**
     * Held as Object and cast in bind: to ExpenseDao for variant 0, FundDao for 1 and TagDao
     * otherwise. A DAO of the wrong type fails with ClassCastException only when the first row is
     * bound, not at construction.
     */
    public final Object dao;

    public ExpenseFundTagUpdateAdapter(Object dao, q2.u_2 database, int variant) {
        super(database);
        this.variant = variant;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and undo its own changes. It
        // does not replace or skip the conflicting row.
        switch (variant) {
            case 0:
                return "UPDATE OR ABORT `expenses` SET `id` = ?,`userId` = ?,`title` = ?,`amount` = ?,`currency` = ?,`categoryId` = ?,`paymentMethod` = ?,`transactionType` = ?,`note` = ?,`expenseDate` = ?,`createdAt` = ?,`updatedAt` = ?,`syncStatus` = ?,`serverId` = ? WHERE `id` = ?";
            case 1:
                return "UPDATE OR ABORT `funds` SET `id` = ?,`userId` = ?,`name` = ?,`icon` = ?,`color` = ?,`targetAmount` = ?,`startDate` = ?,`dueDate` = ?,`recurrenceMonths` = ?,`status` = ?,`note` = ?,`createdAt` = ?,`syncStatus` = ?,`serverId` = ? WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `tags` SET `id` = ?,`userId` = ?,`name` = ?,`color` = ?,`createdAt` = ?,`syncStatus` = ?,`serverId` = ?,`kind` = ?,`startDate` = ?,`endDate` = ?,`icon` = ?,`budget` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
        // The bound value must be the entity type for this variant. An ExpenseEntity passed to a
        // tag adapter fails at the cast before anything is bound.
        switch (this.variant) {
            case 0:
                {
                    ExpenseEntity entity = (ExpenseEntity) value;
                    // The id is bound twice, here for the SET id column and at index 15 for WHERE
                    // id. Because both get the same value, the row's key never changes.
                    statement.bindString(1, entity.id);
                    statement.bindString(2, entity.userId);
                    statement.bindString(3, entity.title);
                    statement.bindDouble(4, entity.amount);
                    statement.bindString(5, entity.currency);
                    statement.bindString(6, entity.categoryId);
                    statement.bindString(7, entity.paymentMethod);
                    statement.bindString(8, entity.transactionType);
                    // The note may be null. Null is bound explicitly with bindNull instead of
                    // being passed to bindString.
                    String note = entity.note;
                    if (note == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, note);
                    }
                    statement.bindLong(10, entity.expenseDate);
                    statement.bindLong(11, entity.createdAt);
                    statement.bindLong(12, entity.updatedAt);
                    // The sync status is stored as the text the ExpenseDao helper returns, not as
                    // the enum object.
                    statement.bindString(13, ExpenseDao.syncStatusToString((ExpenseDao) dao, entity.syncStatus));
                    String serverId = entity.serverId;
                    if (serverId == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, serverId);
                    }
                    // Index 15 is the WHERE id. The expenses query has 14 SET columns, so the key
                    // comes one after the last column, serverId.
                    statement.bindString(15, entity.id);
                    return;
                }
            case 1:
                {
                    FundEntity fund = (FundEntity) value;
                    statement.bindString(1, fund.id);
                    statement.bindString(2, fund.userId);
                    statement.bindString(3, fund.name);
                    String icon = fund.icon;
                    if (icon == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, icon);
                    }
                    statement.bindString(5, fund.color);
                    statement.bindDouble(6, fund.targetAmount);
                    statement.bindLong(7, fund.startDate);
                    statement.bindLong(8, fund.dueDate);
                    // recurrenceMonths is an optional Integer. A value of 3, for example, is
                    // widened and bound as bindLong(9, 3), while null binds NULL.
                    Integer recurrenceMonths = fund.recurrenceMonths;
                    if (recurrenceMonths == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindLong(9, recurrenceMonths.intValue());
                    }
                    statement.bindString(10, fund.status);
                    String note = fund.note;
                    if (note == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, note);
                    }
                    statement.bindLong(12, fund.createdAt);
                    // For funds the dao must be a FundDao, which turns the sync status into
                    // text.
                    statement.bindString(13, FundDao.syncStatusToString((FundDao) dao, fund.syncStatus));
                    String serverId = fund.serverId;
                    if (serverId == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, serverId);
                    }
                    // As with expenses, the fund id fills both the SET id column and this WHERE
                    // placeholder, 15.
                    statement.bindString(15, fund.id);
                    return;
                }
            default:
                {
                    // The tags table has only 12 columns, so the WHERE id placeholder is 13 here
                    // rather than 15.
                    TagEntity tag = (TagEntity) value;
                    statement.bindString(1, tag.id);
                    statement.bindString(2, tag.userId);
                    statement.bindString(3, tag.name);
                    statement.bindString(4, tag.color);
                    statement.bindLong(5, tag.createdAt);
                    statement.bindString(6, TagDao.syncStatusToString((TagDao) dao, tag.syncStatus));
                    String serverId = tag.serverId;
                    if (serverId == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, serverId);
                    }
                    statement.bindString(8, tag.kind);
                    // startDate, endDate and budget are boxed and may be null. Each is checked
                    // before it is auto-unboxed into bindLong or bindDouble, which would otherwise
                    // throw NullPointerException.
                    Long startDate = tag.startDate;
                    if (startDate == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindLong(9, startDate);
                    }
                    Long endDate = tag.endDate;
                    if (endDate == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindLong(10, endDate);
                    }
                    String icon = tag.icon;
                    if (icon == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, icon);
                    }
                    Double budget = tag.budget;
                    if (budget == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindDouble(12, budget);
                    }
                    // The tag id is bound last to select the row. Any placeholder left unbound
                    // here would be NULL, and then no row would match.
                    statement.bindString(13, tag.id);
                    return;
                }
        }
    }
}
