/*
 * Converts between dp and sp by one fixed factor: sp to dp multiplies by fontScale and dp to sp
 * divides by it. The two directions are therefore exact inverses apart from float rounding.
 * Equality and hashing use the factor's bit pattern.
 */
package app.units;

import com.google.android.gms.internal.play_billing.C1_2;
import androidx.compose.ui.unit.fontscaling.FontScaleConverter;

public final class LinearFontScaleConverter implements FontScaleConverter
{
    public final float fontScale;

    public LinearFontScaleConverter(final float fontScale) {
        this.fontScale = fontScale;
    }

    @Override
    public float convertDpToSp(final float n) {
        // With fontScale 1.5, 18 dp becomes 12 sp; a fontScale of 0 gives Infinity, or NaN for an
        // input of 0.
        return n / this.fontScale;
    }

    @Override
    public float convertSpToDp(final float n) {
        // With fontScale 1.5, 12 sp becomes 18 dp, mirroring convertDpToSp.
        return n * this.fontScale;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LinearFontScaleConverter)) {
            return false;
        }
        final float fontScale = this.fontScale;
        final float fontScale2 = ((LinearFontScaleConverter)o).fontScale;
        // Float.compare makes a NaN factor equal to itself and keeps 0.0 and -0.0 apart, matching
        // floatToIntBits in hashCode.
        return Float.compare(fontScale, fontScale2) == 0;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(this.fontScale);
    }

    @Override
    public String toString() {
        return C1_2.q(new StringBuilder("LinearFontScaleConverter(fontScale="), this.fontScale, ')');
    }
}
