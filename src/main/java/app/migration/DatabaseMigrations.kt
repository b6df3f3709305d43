/*
 * Room migrations that step the schema from version 1 up to 6, each written as a list of SQL
 * statements run in order. The private migration helper turns a start version and its statements
 * into a Migration to the next version, so each public field covers exactly one step. ALL gathers
 * the five steps, and INITIAL_TABLES holds the version-1 CREATE statements as plain SQL strings
 * rather than as a Migration.
 */
package app.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Schema history of raas.db (current version 6, see delegate.AppDatabaseOpenDelegate):
 * 1 expenses + sync_queue; 2 adds tags and expense_tags; 3 adds tags.kind/startDate/endDate
 * (trips and events); 4 adds tags.icon/budget; 5 adds funds; 6 adds fund_contributions.
 * The order of the steps is inferred from which columns look added late.
 */
object DatabaseMigrations {
    /**
     * Builds a one-step Migration: migration(3, a, b) gives Migration(3, 4), whose migrate runs a
     * then b; if a statement throws, the exception leaves migrate and the later statements don't
     * run.
     */
    private fun migration(from: Int, vararg sql: String) = object : Migration(from, from + 1) {
        override fun migrate(db: SupportSQLiteDatabase) {
            sql.forEach { db.execSQL(it) }
        }
    }

    @JvmField
    val FIRST: Migration = migration(
        1,
        "CREATE TABLE IF NOT EXISTS `tags` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `name` TEXT NOT NULL, `color` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, `serverId` TEXT, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `expense_tags` (`expenseId` TEXT NOT NULL, `tagId` TEXT NOT NULL, PRIMARY KEY(`expenseId`, `tagId`))",
        "CREATE INDEX IF NOT EXISTS `index_expense_tags_tagId` ON `expense_tags` (`tagId`)",
        "CREATE INDEX IF NOT EXISTS `index_tags_userId` ON `tags` (`userId`)",
    )

    /**
     * Takes version 2 to 3; SQLite needs a DEFAULT for a NOT NULL column added by ALTER TABLE, so
     * every stored tag reads as kind 'tag', while the new date columns start null.
     */
    @JvmField
    val SECOND: Migration = migration(
        2,
        "ALTER TABLE `tags` ADD COLUMN `kind` TEXT NOT NULL DEFAULT 'tag'",
        "ALTER TABLE `tags` ADD COLUMN `startDate` INTEGER",
        "ALTER TABLE `tags` ADD COLUMN `endDate` INTEGER",
    )

    /**
     * Takes version 3 to 4; both columns are nullable, so existing tags start with no icon and no
     * budget.
     */
    @JvmField
    val THIRD: Migration = migration(
        3,
        "ALTER TABLE `tags` ADD COLUMN `icon` TEXT",
        "ALTER TABLE `tags` ADD COLUMN `budget` REAL",
    )

    /**
     * Takes version 4 to 5 by creating funds, with an index on userId.
     */
    @JvmField
    val FOURTH: Migration = migration(
        4,
        "CREATE TABLE IF NOT EXISTS `funds` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT, `color` TEXT NOT NULL, `targetAmount` REAL NOT NULL, `startDate` INTEGER NOT NULL, `dueDate` INTEGER NOT NULL, `recurrenceMonths` INTEGER, `status` TEXT NOT NULL, `note` TEXT, `createdAt` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, `serverId` TEXT, PRIMARY KEY(`id`))",
        "CREATE INDEX IF NOT EXISTS `index_funds_userId` ON `funds` (`userId`)",
    )

    /**
     * Takes version 5 to 6 with separate indexes on fundId and userId.
     */
    @JvmField
    val FIFTH: Migration = migration(
        5,
        "CREATE TABLE IF NOT EXISTS `fund_contributions` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `fundId` TEXT NOT NULL, `amount` REAL NOT NULL, `type` TEXT NOT NULL, `date` INTEGER NOT NULL, `note` TEXT, `batchId` TEXT, `logExpense` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, `serverId` TEXT, PRIMARY KEY(`id`))",
        "CREATE INDEX IF NOT EXISTS `index_fund_contributions_fundId` ON `fund_contributions` (`fundId`)",
        "CREATE INDEX IF NOT EXISTS `index_fund_contributions_userId` ON `fund_contributions` (`userId`)",
    )

    /** Version 1: the tables every later step builds on. */
    @JvmField
    val INITIAL_TABLES = arrayOf(
        "CREATE TABLE IF NOT EXISTS `expenses` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `title` TEXT NOT NULL, `amount` REAL NOT NULL, `currency` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `paymentMethod` TEXT NOT NULL, `transactionType` TEXT NOT NULL, `note` TEXT, `expenseDate` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, `serverId` TEXT, PRIMARY KEY(`id`))",
        "CREATE INDEX IF NOT EXISTS `index_expenses_userId_expenseDate` ON `expenses` (`userId`, `expenseDate`)",
        "CREATE TABLE IF NOT EXISTS `sync_queue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entityType` TEXT NOT NULL, `entityId` TEXT NOT NULL, `operation` TEXT NOT NULL, `payload` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL)",
        "CREATE INDEX IF NOT EXISTS `index_sync_queue_entityId_entityType` ON `sync_queue` (`entityId`, `entityType`)",
    )

    /**
     * Covers every step from 1→2 to 5→6 with no gap, so a database at any version from 1 to 5 can
     * be carried up to 6.
     */
    @JvmField
    val ALL = arrayOf(FIRST, SECOND, THIRD, FOURTH, FIFTH)
}
