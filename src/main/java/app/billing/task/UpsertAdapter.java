package app.billing.task;

import entity.ContributionEntity;
import entity.FundEntity;

// insert
public final class UpsertAdapter extends q2.j {
    public final int kind;
    public final FundDao dao;

    public UpsertAdapter(final FundDao dao, final q2.u_2 database, final int i) {
        super(database, 1);
        this.kind = i;
        this.dao = dao;
    }

    @Override
    public final String c() {
        // kind 0 writes funds and any other value writes fund_contributions. Because of REPLACE, a
        // row with an existing id is deleted and re-inserted, not merged.
        return switch (this.kind) {
            case 0 -> "INSERT OR REPLACE INTO `funds` (`id`,`userId`,`name`,`icon`,`color`,`targetAmount`,`startDate`,`dueDate`,`recurrenceMonths`,`status`,`note`,`createdAt`,`syncStatus`,`serverId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default -> "INSERT OR REPLACE INTO `fund_contributions` (`id`,`userId`,`fundId`,`amount`,`type`,`date`,`note`,`batchId`,`logExpense`,`createdAt`,`syncStatus`,`serverId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        };
    }

    @Override
    public final void l(final y2.i_2 statementPointer, final Object entity) {
        // Parameter indexes are 1-based and follow the column order in c(). Adding a column means
        // changing the SQL, every later index, and the placeholder count together.
        switch (this.kind) {
            case 0:
                final FundEntity entity2 = (FundEntity) entity;
                statementPointer.Q(entity2.id, 1);
                statementPointer.Q(entity2.userId, 2);
                statementPointer.Q(entity2.name, 3);
                final String str = entity2.icon;
                // Nullable columns get an explicit NULL bind. Non-null fields such as id, name and
                // color are bound directly, so a null there is not guarded here.
                if (str == null) {
                    statementPointer.u(4);
                } else {
                    statementPointer.Q(str, 4);
                }
                statementPointer.Q(entity2.color, 5);
                statementPointer.q(entity2.targetAmount, 6);
                statementPointer.C(entity2.startDate, 7);
                statementPointer.C(entity2.dueDate, 8);
                // recurrenceMonths is boxed so that null, meaning no recurrence value, stays
                // distinct from 0.
                final Integer num = entity2.recurrenceMonths;
                if (num == null) {
                    statementPointer.u(9);
                } else {
                    statementPointer.C(num.intValue(), 9);
                }
                statementPointer.Q(entity2.status, 10);
                final String str2 = entity2.note;
                if (str2 == null) {
                    statementPointer.u(11);
                } else {
                    statementPointer.Q(str2, 11);
                }
                statementPointer.C(entity2.createdAt, 12);
                // syncStatus is stored as its enum name string, and syncStatusFromString must be
                // able to read it back.
                statementPointer.Q(FundDao.syncStatusToString(dao, entity2.syncStatus), 13);
                final String str3 = entity2.serverId;
                if (str3 == null) {
                    statementPointer.u(14);
                } else {
                    statementPointer.Q(str3, 14);
                }
                return;
            default:
                final ContributionEntity contributionEntity = (ContributionEntity) entity;
                statementPointer.Q(contributionEntity.id, 1);
                statementPointer.Q(contributionEntity.userId, 2);
                statementPointer.Q(contributionEntity.fundId, 3);
                statementPointer.q(contributionEntity.amount, 4);
                statementPointer.Q(contributionEntity.type, 5);
                statementPointer.C(contributionEntity.date, 6);
                final String str4 = contributionEntity.note;
                if (str4 == null) {
                    statementPointer.u(7);
                } else {
                    statementPointer.Q(str4, 7);
                }
                final String str5 = contributionEntity.batchId;
                if (str5 == null) {
                    statementPointer.u(8);
                } else {
                    statementPointer.Q(str5, 8);
                }
                // The boolean is stored as an integer, 1 for true and 0 for false.
                statementPointer.C((long) (contributionEntity.logExpense ? 1 : 0), 9);
                statementPointer.C(contributionEntity.createdAt, 10);
                statementPointer.Q(FundDao.syncStatusToString(dao, contributionEntity.syncStatus), 11);
                final String str6 = contributionEntity.serverId;
                if (str6 == null) {
                    statementPointer.u(12);
                } else {
                    statementPointer.Q(str6, 12);
                }
                return;
        }
    }
}
