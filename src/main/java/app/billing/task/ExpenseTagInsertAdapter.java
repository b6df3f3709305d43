/*
 * Builds and fills Room insert statements for one expense or tag row, with the variant choosing
 * both the table and how the value is cast. Both queries use INSERT OR REPLACE, so writing an
 * entity whose id already exists overwrites that row instead of failing. Binding follows the same
 * column order as the update adapter, minus the trailing WHERE id. The sync status is converted to
 * text through the DAO passed in.
 */
package app.billing.task;

import com.galvivik.app.data.local.entity.ExpenseEntity;
import com.galvivik.app.data.local.entity.TagEntity;

public final class ExpenseTagInsertAdapter extends androidx.room.EntityInsertionAdapter {
    // 0 inserts expenses, any other value inserts tags
    public final int variant;
    /**
     * Cast to ExpenseDao for variant 0 and to TagDao otherwise. The cast happens on each bind, so
     * a DAO of the wrong type only fails once a row is inserted.
     */
    public final Object dao;

    public ExpenseTagInsertAdapter(Object dao, q2.u_2 database, int variant) {
        super(database);
        this.variant = variant;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, SQLite deletes any existing row that conflicts on a unique key before
        // inserting the new one. An insert therefore works as an upsert keyed by id.
        switch (variant) {
            case 0:
                return "INSERT OR REPLACE INTO `expenses` (`id`,`userId`,`title`,`amount`,`currency`,`categoryId`,`paymentMethod`,`transactionType`,`note`,`expenseDate`,`createdAt`,`updatedAt`,`syncStatus`,`serverId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `tags` (`id`,`userId`,`name`,`color`,`createdAt`,`syncStatus`,`serverId`,`kind`,`startDate`,`endDate`,`icon`,`budget`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
        // The expense query has 14 placeholders and the tag query has 12. Each branch binds
        // exactly that many, in column order, with no extra id at the end.
        switch (variant) {
            case 0:
                {
                    // The value must be an ExpenseEntity when the variant is 0. Otherwise the cast
                    // throws before any column is bound.
                    ExpenseEntity entity = (ExpenseEntity) value;
                    statement.bindString(1, entity.id);
                    statement.bindString(2, entity.userId);
                    statement.bindString(3, entity.title);
                    statement.bindDouble(4, entity.amount);
                    statement.bindString(5, entity.currency);
                    statement.bindString(6, entity.categoryId);
                    statement.bindString(7, entity.paymentMethod);
                    statement.bindString(8, entity.transactionType);
                    // Only note and serverId may be null for an expense. Every other column is
                    // bound directly, with no null check.
                    String note = entity.note;
                    if (note == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, note);
                    }
                    statement.bindLong(10, entity.expenseDate);
                    statement.bindLong(11, entity.createdAt);
                    statement.bindLong(12, entity.updatedAt);
                    // The sync status is stored as the text produced by the ExpenseDao helper. It
                    // matches what the update adapter writes to the same column.
                    statement.bindString(13, ExpenseDao.syncStatusToString((ExpenseDao) dao, entity.syncStatus));
                    String serverId = entity.serverId;
                    if (serverId == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, serverId);
                    }
                    return;
                }
            default:
                {
                    // Any variant other than 0 lands here and treats the value as a TagEntity.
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
                    // The optional Long and Double fields are null-checked before unboxing. Empty
                    // values become SQL NULL instead of raising NullPointerException.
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
                    return;
                }
        }
    }
}
