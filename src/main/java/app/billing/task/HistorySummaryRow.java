/*
 * Immutable value holding two entry counts and the outflow and inflow totals, compared and hashed
 * by all four fields.
 */
package app.billing.task;

public final class HistorySummaryRow {

    public final int entryCount;


    public final int outflowEntryCount;


    public final double outflow;


    public final double inflow;

    public HistorySummaryRow(final int entryCount, final int outflowEntryCount, final double outflow, final double inflow) {
        this.entryCount = entryCount;
        this.outflowEntryCount = outflowEntryCount;
        this.outflow = outflow;
        this.inflow = inflow;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistorySummaryRow)) {
            return false;
        }
        final HistorySummaryRow historySummaryRow = (HistorySummaryRow) obj;
        // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0,
        // matching the bit-based hashCode so equal rows always hash alike.
        return this.entryCount == historySummaryRow.entryCount
                && this.outflowEntryCount == historySummaryRow.outflowEntryCount
                && Double.compare(this.outflow, historySummaryRow.outflow) == 0
                && Double.compare(this.inflow, historySummaryRow.inflow) == 0;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with a multiplier of 31, the doubles through their 64-bit
        // pattern with the high half XORed into the low. For entryCount 2, outflowEntryCount 1,
        // outflow 0.0 and inflow 0.0: (2*31+1)*31 = 1953, both doubles fold to 0, so the hash is
        // 1953*31 = 60543.
        final int n = (this.entryCount * 31 + this.outflowEntryCount) * 31;
        final long doubleToLongBits = Double.doubleToLongBits(this.outflow);
        final long doubleToLongBits2 = Double.doubleToLongBits(this.inflow);
        return (n + (int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) * 31 + (int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32));
    }

    @Override
    public final String toString() {
        return "HistorySummaryRow(entries=" + this.entryCount + ", outflowEntries=" + this.outflowEntryCount + ", outflow=" + this.outflow + ", inflow=" + this.inflow + ")";
    }
}
