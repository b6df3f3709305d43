/*
 * Holds a display density and font scale and converts values with them. The px-to-dp paths divide
 * by density and toPx multiplies by it. The rounding, packed-size and sp conversions are delegated
 * to PathBuilder, which receives this instance so it can read both factors back. toTextUnit chains
 * two steps, first toDp and then toLongPx. equals and hashCode both work from the bit patterns of
 * the two floats, so they agree with each other.
 */
package app.units;

import app.queue.PathBuilder;
import com.google.android.gms.internal.play_billing.C1_2;

public final class DensityImpl implements Density
{
    public final float density;
    public final float fontScale;

    public DensityImpl(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public long toRoundedPxSize(final long n) {
        return PathBuilder.toRoundedPxSize(n, this);
    }

    @Override
    public float toPx(final float n) {
        return n * this.getDensity();
    }

    @Override
    public float toDpFromSize(final long n) {
        return PathBuilder.toDpFromSize(n, this);
    }

    @Override
    public int roundToPx(final float n) {
        return PathBuilder.roundToPx(n, this);
    }

    @Override
    public long toRoundedPxFromSp(final long n) {
        return PathBuilder.toRoundedPxFromSp(n, this);
    }

    @Override
    public float getDensity() {
        return this.density;
    }

    @Override
    public float toSpFromTextUnit(final long n) {
        return PathBuilder.toSpFromTextUnit(n, this);
    }

    public final long toLongPx(final float n) {
        return PathBuilder.toLongPx(n, this);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DensityImpl)) {
            return false;
        }
        final DensityImpl other = (DensityImpl)o;
        // Float.compare is used instead of != so that NaN matches NaN and 0.0 differs from -0.0,
        // which keeps equals consistent with the floatToIntBits hash.
        if (Float.compare(this.density, other.density) != 0) {
            return false;
        }
        return Float.compare(this.fontScale, other.fontScale) == 0;
    }

    @Override
    public long toTextUnit(final float n) {
        // Divides by density first, then hands the dp value to toLongPx; with density 2 and n 10,
        // toDp gives 5 and toLongPx(5) is returned.
        return this.toLongPx(this.toDp(n));
    }

    @Override
    public int hashCode() {
        // Combines as 31 times the density bits plus the font-scale bits, so swapping the two
        // factors generally changes the hash.
        final int densityHash = Float.floatToIntBits(this.density) * 31;
        return Float.floatToIntBits(this.fontScale) + densityHash;
    }

    @Override
    public float toDpFromInt(final int n) {
        // The int is promoted to float before dividing; a density of 0 yields Infinity, or NaN
        // when n is also 0.
        return n / this.density;
    }

    @Override
    public float toDp(final float n) {
        return n / this.getDensity();
    }

    @Override
    public float getFontScale() {
        return this.fontScale;
    }

    @Override
    public String toString() {
        return C1_2.q(new StringBuilder("DensityImpl(density=").append(this.density).append(", fontScale="), this.fontScale, ')');
    }
}
