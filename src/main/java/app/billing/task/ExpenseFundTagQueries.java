/*
 * Provides a fixed set of SQL statements for the expenses, funds, fund_contributions, sync_queue,
 * tags, expense_tags and work-scheduling tables, with one statement picked per instance. The
 * integer given at construction selects the statement, and createQuery turns that integer into SQL
 * text each time it is called. Variants 0 through 28 each map to their own statement. Any other
 * value falls to the default, which raises a workspec row's generation by one.
 */
package app.billing.task;

public final class ExpenseFundTagQueries extends q2.z_2 {
    // Selects which SQL statement this instance prepares
    public final int variant;

    /**
     * The variant is stored once and is final, so the same instance always returns the same SQL
     * text.
     */
    public ExpenseFundTagQueries(q2.u_2 database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        // Every value outside 0 to 28 reaches the default branch, negative values included. A
        // mistyped variant therefore yields a valid generation bump rather than an error.
        switch (variant) {
            case 0:
                return "UPDATE expenses SET syncStatus = ? WHERE id = ?";
            case 1:
                return "DELETE FROM expenses WHERE id = ?";
            case 2:
                return "DELETE FROM expenses";
            case 3:
                return "UPDATE funds SET syncStatus = ? WHERE id = ?";
            case 4:
                return "DELETE FROM funds WHERE id = ?";
            case 5:
                return "DELETE FROM funds";
            case 6:
                return "DELETE FROM fund_contributions WHERE id = ?";
            case 7:
                return "DELETE FROM fund_contributions WHERE fundId = ?";
            case 8:
                // The first placeholder is the new fundId and the second is the old one. Under
                // SQLite's OR REPLACE, a row whose new value would break a uniqueness constraint
                // displaces the row already holding that value instead of failing.
                return "UPDATE OR REPLACE fund_contributions SET fundId = ? WHERE fundId = ?";
            case 9:
                return "DELETE FROM sync_queue WHERE entityId = ? AND entityType = ?";
            case 10:
                return "DELETE FROM sync_queue";
            case 11:
                // Under OR IGNORE, a link whose new tagId would clash with an existing unique pair
                // keeps its old tagId, and the statement carries on without failing. Such leftover
                // rows still hold the old tag.
                return "UPDATE OR IGNORE expense_tags SET tagId = ? WHERE tagId = ?";
            case 12:
                return "DELETE FROM expense_tags";
            case 13:
                return "UPDATE tags SET syncStatus = ? WHERE id = ?";
            case 14:
                return "DELETE FROM tags WHERE id = ?";
            case 15:
                return "DELETE FROM tags";
            case 16:
                return "DELETE FROM expense_tags WHERE expenseId = ? AND tagId = ?";
            case 17:
                return "DELETE FROM expense_tags WHERE expenseId = ?";
            case 18:
                return "DELETE FROM expense_tags WHERE tagId = ?";
            case 19:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            case 20:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            case 21:
                return "DELETE from WorkProgress where work_spec_id=?";
            case 22:
                return "DELETE FROM WorkProgress";
            case 23:
                return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
            case 24:
                return "UPDATE workspec SET next_schedule_time_override=? WHERE id=?";
            case 25:
                // Sets the override to the largest signed 64-bit value, but only when the bound
                // generation matches the row's. A call carrying an older generation therefore
                // leaves the row unchanged.
                return "UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)";
            case 26:
                return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
            case 27:
                // Takes no parameters. Every workspec row whose state is not 2, 3 or 5 gets
                // schedule_requested_at set to -1.
                return "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
            case 28:
                // Deletes a workspec row in state 2, 3 or 5 only if no dependency row names it as
                // prerequisite_id for a work spec outside those states. A row that is still a
                // prerequisite of such a work spec stays.
                return "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))";
            default:
                return "UPDATE workspec SET generation=generation+1 WHERE id=?";
        }
    }
}
