/*
 * Holds a width and a height as two floats packed into one long, high word first. Equality and
 * hashing use the raw long. toString unpacks both halves into dp strings joined by " x ", or
 * prints DpSize.Unspecified for the reserved pattern.
 */
package app.units;

public final class DpSize
{
    public final long packedValue;

    public DpSize(final long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public boolean equals(final Object o) {
        final boolean b = o instanceof DpSize;
        boolean b2 = false;
        if (!b) {
            return false;
        }
        final long packedValue = this.packedValue;
        final long packedValue2 = ((DpSize)o).packedValue;
        // The comparison is on the packed bits, so values that are numerically equal but stored
        // with different float bit patterns, such as 0.0 and -0.0, compare unequal.
        if (packedValue == packedValue2) {
            b2 = true;
        }
        return b2;
    }

    @Override
    public int hashCode() {
        final long packedValue = this.packedValue;
        return (int)(packedValue ^ packedValue >>> 32);
    }

    @Override
    public String toString() {
        final long packedValue = this.packedValue;
        // both packed halves NaN marks an unspecified size
        if (packedValue == 9205357640488583168L) {
            return "DpSize.Unspecified";
        }
        final StringBuilder sb = new StringBuilder();
        // The high 32 bits are the first float; with 2.0f and 3.0f packed, the text is "2.0.dp x
        // 3.0.dp".
        sb.append(Dp.dpToString(Float.intBitsToFloat((int)(packedValue >> 32))));
        sb.append(" x ");
        // The mask keeps only the low word, so the sign of the high word cannot leak into the
        // second value.
        sb.append(Dp.dpToString(Float.intBitsToFloat((int)(packedValue & 0xFFFFFFFFL))));
        return sb.toString();
    }
}
