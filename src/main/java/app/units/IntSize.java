/*
 * Packs an integer width and height into one long, width in the high word and height in the low
 * word. The static getters and formatSize read the halves from a raw long. Equality and hashing
 * use the whole long, so two sizes are equal exactly when both dimensions match.
 */
package app.units;

public final class IntSize
{
    // width in the high 32 bits, height in the low 32 bits
    public final long packedValue;

    public IntSize(final long packedValue) {
        this.packedValue = packedValue;
    }

    public static String formatSize(final long n) {
        final StringBuilder sb = new StringBuilder();
        // The arithmetic shift followed by a cast gives the width as a signed int.
        sb.append((int)(n >> 32));
        sb.append(" x ");
        // Casting the masked low word to int lets a bit pattern at or above 2^31 read as a
        // negative height; width 100 and height 200 format as "100 x 200".
        sb.append((int)(0xFFFFFFFFL & n));
        return sb.toString();
    }

    public static final boolean areEqual(final long n, final long n2) {
        return n == n2;
    }

    public static final int getHeight(final long n) {
        // Dropping the high word leaves only the height bits, whatever the width is.
        return (int)(n & 0xFFFFFFFFL);
    }

    public static final int getWidth(final long n) {
        return (int)(n >> 32);
    }

    @Override
    public boolean equals(final Object o) {
        final boolean b = o instanceof IntSize;
        boolean b2 = false;
        if (!b) {
            return false;
        }
        final long packedValue = this.packedValue;
        final long packedValue2 = ((IntSize)o).packedValue;
        if (packedValue == packedValue2) {
            b2 = true;
        }
        return b2;
    }

    @Override
    public int hashCode() {
        final long packedValue = this.packedValue;
        // Both dimensions feed the hash because the high half is folded into the low half before
        // truncation.
        return (int)(packedValue ^ packedValue >>> 32);
    }

    @Override
    public String toString() {
        return formatSize(this.packedValue);
    }
}
