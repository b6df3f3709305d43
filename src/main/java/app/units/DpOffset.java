/*
 * Holds two floats packed into one long, with the first in the high 32 bits and the second in the
 * low 32 bits. It compares and hashes the raw long and prints the pair as two dp strings. One
 * reserved bit pattern prints as DpOffset.Unspecified instead.
 */
package app.units;

public final class DpOffset
{
    public final long packedValue;

    public DpOffset(final long packedValue) {
        this.packedValue = packedValue;
    }

    public static String formatOffset(final long n) {
        // both packed halves NaN marks an unspecified offset
        if (n == 9205357640488583168L) {
            return "DpOffset.Unspecified";
        }
        final StringBuilder sb = new StringBuilder();
        sb.append('(');
        // Shifting right and casting to int keeps the high word's bits, and intBitsToFloat turns
        // them back into the float; with 1.0f packed in both halves the result reads "(1.0.dp,
        // 1.0.dp)".
        sb.append(Dp.dpToString(Float.intBitsToFloat((int)(n >> 32))));
        sb.append(", ");
        // Masking to the low 32 bits and casting to int recovers the second float's bit pattern
        // unchanged.
        sb.append(Dp.dpToString(Float.intBitsToFloat((int)(n & 0xFFFFFFFFL))));
        sb.append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(final Object o) {
        final boolean b = o instanceof DpOffset;
        boolean b2 = false;
        if (!b) {
            return false;
        }
        final long packedValue = this.packedValue;
        final long packedValue2 = ((DpOffset)o).packedValue;
        // Equality compares the raw bits, so two NaN halves with different bit patterns count as
        // unequal.
        if (packedValue == packedValue2) {
            b2 = true;
        }
        return b2;
    }

    @Override
    public int hashCode() {
        final long packedValue = this.packedValue;
        // XOR-ing the upper half into the lower one is the same folding that Long.hashCode uses.
        return (int)(packedValue ^ packedValue >>> 32);
    }

    @Override
    public String toString() {
        return formatOffset(this.packedValue);
    }
}
