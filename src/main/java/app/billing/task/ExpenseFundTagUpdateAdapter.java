package app.billing.task;

import entity.ExpenseEntity;
import entity.FundEntity;
import entity.TagEntity;

/**
 * Binds one entity into an UPDATE OR ABORT keyed on id, so a constraint conflict aborts the
 * statement instead of replacing rows.
 */
public final class ExpenseFundTagUpdateAdapter extends q2.j {
    // 0 updates expenses, 1 updates funds, any other value updates tags
    public final int variant;
    public final Object dao;

    public ExpenseFundTagUpdateAdapter(Object dao, q2.u_2 database, int variant) {
        super(database, 0);
        this.variant = variant;
        this.dao = dao;
    }

    @Override
    public final String c() {
        switch (variant) {
            case 0:
                // Each statement has one placeholder more than it has columns: the last one is the
                // WHERE id, 15 for expenses and funds, 13 for tags.
                return "UPDATE OR ABORT `expenses` SET `id` = ?,`userId` = ?,`title` = ?,`amount` = ?,`currency` = ?,`categoryId` = ?,`paymentMethod` = ?,`transactionType` = ?,`note` = ?,`expenseDate` = ?,`createdAt` = ?,`updatedAt` = ?,`syncStatus` = ?,`serverId` = ? WHERE `id` = ?";
            case 1:
                return "UPDATE OR ABORT `funds` SET `id` = ?,`userId` = ?,`name` = ?,`icon` = ?,`color` = ?,`targetAmount` = ?,`startDate` = ?,`dueDate` = ?,`recurrenceMonths` = ?,`status` = ?,`note` = ?,`createdAt` = ?,`syncStatus` = ?,`serverId` = ? WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `tags` SET `id` = ?,`userId` = ?,`name` = ?,`color` = ?,`createdAt` = ?,`syncStatus` = ?,`serverId` = ?,`kind` = ?,`startDate` = ?,`endDate` = ?,`icon` = ?,`budget` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void l(y2.i_2 statement, Object value) {
        switch (this.variant) {
            case 0:
                {
                    ExpenseEntity entity = (ExpenseEntity) value;
                    // id is written to both the SET list and the WHERE clause, so the row keeps
                    // the same key and is found by it.
                    statement.Q(entity.id, 1);
                    statement.Q(entity.userId, 2);
                    statement.Q(entity.title, 3);
                    statement.q(entity.amount, 4);
                    statement.Q(entity.currency, 5);
                    statement.Q(entity.categoryId, 6);
                    statement.Q(entity.paymentMethod, 7);
                    statement.Q(entity.transactionType, 8);
                    String note = entity.note;
                    if (note == null) {
                        statement.u(9);
                    } else {
                        statement.Q(note, 9);
                    }
                    statement.C(entity.expenseDate, 10);
                    statement.C(entity.createdAt, 11);
                    statement.C(entity.updatedAt, 12);
                    statement.Q(ExpenseDao.syncStatusToString((ExpenseDao) dao, entity.syncStatus), 13);
                    String serverId = entity.serverId;
                    if (serverId == null) {
                        statement.u(14);
                    } else {
                        statement.Q(serverId, 14);
                    }
                    // The last index matches the WHERE id placeholder; dropping it leaves the
                    // statement without a key and no row is matched.
                    statement.Q(entity.id, 15);
                    return;
                }
            case 1:
                {
                    FundEntity fund = (FundEntity) value;
                    statement.Q(fund.id, 1);
                    statement.Q(fund.userId, 2);
                    statement.Q(fund.name, 3);
                    // icon, recurrenceMonths, note and serverId are the nullable fund columns and
                    // are bound as NULL when absent.
                    String icon = fund.icon;
                    if (icon == null) {
                        statement.u(4);
                    } else {
                        statement.Q(icon, 4);
                    }
                    statement.Q(fund.color, 5);
                    statement.q(fund.targetAmount, 6);
                    statement.C(fund.startDate, 7);
                    statement.C(fund.dueDate, 8);
                    Integer recurrenceMonths = fund.recurrenceMonths;
                    if (recurrenceMonths == null) {
                        statement.u(9);
                    } else {
                        // recurrenceMonths is unboxed only after the null check, so a missing
                        // value never throws.
                        statement.C(recurrenceMonths.intValue(), 9);
                    }
                    statement.Q(fund.status, 10);
                    String note = fund.note;
                    if (note == null) {
                        statement.u(11);
                    } else {
                        statement.Q(note, 11);
                    }
                    statement.C(fund.createdAt, 12);
                    // For funds the dao must be a FundConverter, which turns the sync status into
                    // text.
                    statement.Q(FundConverter.syncStatusToString((FundConverter) dao, fund.syncStatus), 13);
                    String serverId = fund.serverId;
                    if (serverId == null) {
                        statement.u(14);
                    } else {
                        statement.Q(serverId, 14);
                    }
                    statement.Q(fund.id, 15);
                    return;
                }
            default:
                {
                    TagEntity tag = (TagEntity) value;
                    statement.Q(tag.id, 1);
                    statement.Q(tag.userId, 2);
                    statement.Q(tag.name, 3);
                    statement.Q(tag.color, 4);
                    statement.C(tag.createdAt, 5);
                    statement.Q(TagDao.syncStatusToString((TagDao) dao, tag.syncStatus), 6);
                    String serverId = tag.serverId;
                    if (serverId == null) {
                        statement.u(7);
                    } else {
                        statement.Q(serverId, 7);
                    }
                    statement.Q(tag.kind, 8);
                    Long startDate = tag.startDate;
                    if (startDate == null) {
                        statement.u(9);
                    } else {
                        statement.C(startDate, 9);
                    }
                    Long endDate = tag.endDate;
                    if (endDate == null) {
                        statement.u(10);
                    } else {
                        statement.C(endDate, 10);
                    }
                    String icon = tag.icon;
                    if (icon == null) {
                        statement.u(11);
                    } else {
                        statement.Q(icon, 11);
                    }
                    Double budget = tag.budget;
                    if (budget == null) {
                        statement.u(12);
                    } else {
                        statement.q(budget, 12);
                    }
                    // Index 13 is the WHERE id placeholder of the tags statement.
                    statement.Q(tag.id, 13);
                    return;
                }
        }
    }
}
