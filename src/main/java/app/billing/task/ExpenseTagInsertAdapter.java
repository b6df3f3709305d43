package app.billing.task;

import entity.ExpenseEntity;
import entity.TagEntity;

/**
 * Binds one entity into a prepared INSERT OR REPLACE, so a row whose id already exists is replaced
 * rather than rejected.
 */
public final class ExpenseTagInsertAdapter extends q2.j {
    // 0 inserts expenses, any other value inserts tags
    public final int variant;
    public final Object dao;

    public ExpenseTagInsertAdapter(Object dao, q2.u_2 database, int variant) {
        super(database, 1);
        this.variant = variant;
        this.dao = dao;
    }

    @Override
    public final String c() {
        switch (variant) {
            case 0:
                // The column order here fixes the parameter indexes bound in l; adding or moving a
                // column means renumbering every bind after it.
                return "INSERT OR REPLACE INTO `expenses` (`id`,`userId`,`title`,`amount`,`currency`,`categoryId`,`paymentMethod`,`transactionType`,`note`,`expenseDate`,`createdAt`,`updatedAt`,`syncStatus`,`serverId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `tags` (`id`,`userId`,`name`,`color`,`createdAt`,`syncStatus`,`serverId`,`kind`,`startDate`,`endDate`,`icon`,`budget`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void l(y2.i_2 statement, Object value) {
        switch (variant) {
            case 0:
                {
                    ExpenseEntity entity = (ExpenseEntity) value;
                    statement.Q(entity.id, 1);
                    statement.Q(entity.userId, 2);
                    statement.Q(entity.title, 3);
                    statement.q(entity.amount, 4);
                    statement.Q(entity.currency, 5);
                    statement.Q(entity.categoryId, 6);
                    statement.Q(entity.paymentMethod, 7);
                    statement.Q(entity.transactionType, 8);
                    String note = entity.note;
                    // Nullable columns are bound explicitly with u instead of passing null to Q,
                    // so a missing note is stored as SQL NULL.
                    if (note == null) {
                        statement.u(9);
                    } else {
                        statement.Q(note, 9);
                    }
                    statement.C(entity.expenseDate, 10);
                    statement.C(entity.createdAt, 11);
                    statement.C(entity.updatedAt, 12);
                    // Sync status is stored as text through the dao, so dao must be an ExpenseDao
                    // when variant is 0.
                    statement.Q(ExpenseDao.syncStatusToString((ExpenseDao) dao, entity.syncStatus), 13);
                    String serverId = entity.serverId;
                    if (serverId == null) {
                        statement.u(14);
                    } else {
                        statement.Q(serverId, 14);
                    }
                    return;
                }
            default:
                {
                    // The twelve binds here must match the twelve placeholders of the tags
                    // statement, index for index.
                    TagEntity tag = (TagEntity) value;
                    statement.Q(tag.id, 1);
                    statement.Q(tag.userId, 2);
                    statement.Q(tag.name, 3);
                    statement.Q(tag.color, 4);
                    statement.C(tag.createdAt, 5);
                    // dao must be a TagDao for this branch or the cast throws.
                    statement.Q(TagDao.syncStatusToString((TagDao) dao, tag.syncStatus), 6);
                    String serverId = tag.serverId;
                    if (serverId == null) {
                        statement.u(7);
                    } else {
                        statement.Q(serverId, 7);
                    }
                    statement.Q(tag.kind, 8);
                    // startDate, endDate and budget are boxed so null can reach the column as
                    // NULL; each null goes through u.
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
                    return;
                }
        }
    }
}
