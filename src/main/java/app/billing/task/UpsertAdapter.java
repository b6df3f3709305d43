/*
 * Binds fund and contribution entities into INSERT OR REPLACE statements for Room's
 * EntityInsertionAdapter, with kind choosing the table. Kind 0 targets funds with 14 columns from
 * a FundEntity; any other kind targets fund_contributions with 12 columns from a
 * ContributionEntity. createQuery and bind switch on the same kind, so placeholder positions in
 * the SQL line up with the bind indices, and sync status is stored as text through
 * FundDao.syncStatusToString using the dao passed in.
 */
package app.billing.task;

import com.galvivik.app.data.local.entity.ContributionEntity;
import com.galvivik.app.data.local.entity.FundEntity;

// insert
public final class UpsertAdapter extends androidx.room.EntityInsertionAdapter {
    /**
     * Fixed at construction; FundDao creates kind 0 and kind 1, and every nonzero value behaves as
     * 1.
     */
    public final int kind;
    public final FundDao dao;

    public UpsertAdapter(final FundDao dao, final q2.u_2 database, final int i) {
        super(database);
        this.kind = i;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return switch (this.kind) {
            // OR REPLACE deletes a row that conflicts on a unique or primary key column and
            // inserts the new one, so writing an existing key overwrites it instead of failing.
            case 0 -> "INSERT OR REPLACE INTO `funds` (`id`,`userId`,`name`,`icon`,`color`,`targetAmount`,`startDate`,`dueDate`,`recurrenceMonths`,`status`,`note`,`createdAt`,`syncStatus`,`serverId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default -> "INSERT OR REPLACE INTO `fund_contributions` (`id`,`userId`,`fundId`,`amount`,`type`,`date`,`note`,`batchId`,`logExpense`,`createdAt`,`syncStatus`,`serverId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        };
    }

    @Override
    public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statementPointer, final Object entity) {
        switch (this.kind) {
            case 0:
                // Kind 0 casts the entity, so passing a ContributionEntity here throws
                // ClassCastException.
                final FundEntity entity2 = (FundEntity) entity;
                // Indices are 1-based and follow the column list in createQuery: 1 id, 2 userId, 3
                // name and so on up to 14 serverId.
                statementPointer.bindString(1, entity2.id);
                statementPointer.bindString(2, entity2.userId);
                statementPointer.bindString(3, entity2.name);
                final String icon = entity2.icon;
                // icon, recurrenceMonths, note and serverId are the nullable columns; each gets an
                // explicit bindNull so a null value is stored as SQL NULL.
                if (icon == null) {
                    statementPointer.bindNull(4);
                } else {
                    statementPointer.bindString(4, icon);
                }
                statementPointer.bindString(5, entity2.color);
                statementPointer.bindDouble(6, entity2.targetAmount);
                statementPointer.bindLong(7, entity2.startDate);
                statementPointer.bindLong(8, entity2.dueDate);
                final Integer num = entity2.recurrenceMonths;
                if (num == null) {
                    statementPointer.bindNull(9);
                } else {
                    // The Integer is unboxed and widened to long, since bindLong is the
                    // statement's only integer binder.
                    statementPointer.bindLong(9, num.intValue());
                }
                statementPointer.bindString(10, entity2.status);
                final String note = entity2.note;
                if (note == null) {
                    statementPointer.bindNull(11);
                } else {
                    statementPointer.bindString(11, note);
                }
                statementPointer.bindLong(12, entity2.createdAt);
                // Stored as the status name, such as PENDING_CREATE; a SyncStatus with an unknown
                // ordinal throws IllegalArgumentException here and the row is not written.
                statementPointer.bindString(13, FundDao.syncStatusToString(dao, entity2.syncStatus));
                final String serverId = entity2.serverId;
                if (serverId == null) {
                    statementPointer.bindNull(14);
                } else {
                    statementPointer.bindString(14, serverId);
                }
                // Returning here keeps the funds branch from running on into the contribution
                // bindings.
                return;
            default:
                // Any nonzero kind lands here, matching the default SQL in createQuery.
                final ContributionEntity contributionEntity = (ContributionEntity) entity;
                // Positions 1 to 12 match the fund_contributions column list; note, batchId and
                // serverId are the nullable ones.
                statementPointer.bindString(1, contributionEntity.id);
                statementPointer.bindString(2, contributionEntity.userId);
                statementPointer.bindString(3, contributionEntity.fundId);
                statementPointer.bindDouble(4, contributionEntity.amount);
                statementPointer.bindString(5, contributionEntity.type);
                statementPointer.bindLong(6, contributionEntity.date);
                final String contributionNote = contributionEntity.note;
                if (contributionNote == null) {
                    statementPointer.bindNull(7);
                } else {
                    statementPointer.bindString(7, contributionNote);
                }
                final String batchId = contributionEntity.batchId;
                if (batchId == null) {
                    statementPointer.bindNull(8);
                } else {
                    statementPointer.bindString(8, batchId);
                }
                // The boolean is stored as 1 for true and 0 for false, SQLite having no boolean
                // type.
                statementPointer.bindLong(9, (long) (contributionEntity.logExpense ? 1 : 0));
                statementPointer.bindLong(10, contributionEntity.createdAt);
                // Uses the same converter as funds, so the 'SYNCED' filters in FundDao match
                // contribution rows too.
                statementPointer.bindString(11, FundDao.syncStatusToString(dao, contributionEntity.syncStatus));
                final String contributionServerId = contributionEntity.serverId;
                if (contributionServerId == null) {
                    statementPointer.bindNull(12);
                } else {
                    statementPointer.bindString(12, contributionServerId);
                }
                return;
        }
    }
}
