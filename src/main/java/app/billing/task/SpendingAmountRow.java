/*
 * Immutable pair of an expense date, held as a long, and an amount, with equality and hashing on
 * both fields.
 */
package app.billing.task;

public final class SpendingAmountRow {

    public final long expenseDate;


    public final double amount;

    public SpendingAmountRow(final long expenseDate, final double amount) {
        this.expenseDate = expenseDate;
        this.amount = amount;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpendingAmountRow)) {
            return false;
        }
        final SpendingAmountRow spendingAmountRow = (SpendingAmountRow) obj;
        // Double.compare makes NaN amounts equal to each other and keeps 0.0 and -0.0 apart, in
        // line with hashCode.
        return this.expenseDate == spendingAmountRow.expenseDate && Double.compare(this.amount, spendingAmountRow.amount) == 0;
    }

    @Override
    public final int hashCode() {
        final long expenseDate = this.expenseDate;
        final long doubleToLongBits = Double.doubleToLongBits(this.amount);
        // Both values are folded from 64 to 32 bits by XORing the high half into the low;
        // expenseDate 5 with amount 0.0 gives 5*31 + 0 = 155.
        return (int) (expenseDate ^ (expenseDate >>> 32)) * 31 + (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
    }

    @Override
    public final String toString() {
        return "SpendingAmountRow(expenseDate=" + this.expenseDate + ", amount=" + this.amount + ")";
    }
}
