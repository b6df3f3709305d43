/*
 * Treats a long as two signed 32-bit ints, x and y, and offers arithmetic, formatting and equality
 * on that packed form. The static helpers work on raw longs, and the instance methods apply them
 * to packedValue. Each half is always unpacked, changed as an int and then repacked.
 */
package app.units;

import app.queue.PathBuilder;

public final class IntOffset
{
    // x in the high 32 bits, y in the low 32 bits
    public final long packedValue;

    public IntOffset(final long packedValue) {
        this.packedValue = packedValue;
    }

    public static final long minus(final long n, final long n2) {
        // Each half is subtracted as an int with wraparound, the low result is masked so its sign
        // extension cannot set the high bits, and the high result is shifted back up by 32.
        return (int)(n & 0xFFFFFFFFL) - (int)(n2 & 0xFFFFFFFFL) & 0xFFFFFFFFL
                | (long)((int)(n >> 32) - (int)(n2 >> 32)) << 32;
    }

    public static final long plus(final long n, final long n2) {
        // For x=1,y=2 plus x=3,y=4, the low halves give 6 and the high halves give 4, which repack
        // as (4 << 32) | 6; a negative y would smear ones into the high word without the mask.
        return (int)(n & 0xFFFFFFFFL) + (int)(n2 & 0xFFFFFFFFL) & 0xFFFFFFFFL
                | (long)((int)(n >> 32) + (int)(n2 >> 32)) << 32;
    }

    public static String formatOffset(final long n) {
        // Builds "(x, " with the high half read as x, then passes the builder, the low half as y
        // and a closing ')' to PathBuilder.appendIntAndClose.
        return PathBuilder.appendIntAndClose(new StringBuilder("(").append((int)(n >> 32)).append(", "), (int)(n & 0xFFFFFFFFL), ')');
    }

    public static final boolean areEqual(final long n, final long n2) {
        return n == n2;
    }

    @Override
    public boolean equals(final Object o) {
        final boolean b = o instanceof IntOffset;
        boolean b2 = false;
        if (!b) {
            return false;
        }
        final long packedValue = this.packedValue;
        final long packedValue2 = ((IntOffset)o).packedValue;
        if (packedValue == packedValue2) {
            b2 = true;
        }
        return b2;
    }

    @Override
    public int hashCode() {
        final long packedValue = this.packedValue;
        // Folds the high half into the low one in the same way as Long.hashCode.
        return (int)(packedValue ^ packedValue >>> 32);
    }

    @Override
    public String toString() {
        return formatOffset(this.packedValue);
    }
}
