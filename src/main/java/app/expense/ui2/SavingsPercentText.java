/*
 * Draws a text label for a saved percentage in a stored color. The label uses the labelSmall style
 * from the composition's Typography, copied with adjusted values.
 */
package app.expense.ui2;

import S.r2_2;
import androidx.compose.material3.Typography;
import S.x2_2;
import androidx.compose.runtime.Composer;
import l6.z_2;
import z6.e_2;

public final class SavingsPercentText implements e_2 {

    public final double percent;
    public final long color;

    /**
     * The constructor takes color first and percent second, the reverse of the field order.
     */
    public SavingsPercentText(long j, double d) {
        this.percent = d;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Compose skip check: low bits equal to 2 with a skipping composer send control to
        // skipToGroupEnd instead of drawing.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            // percent is treated as a fraction and scaled by 100, so 0.25 becomes 25.0 before it
            // passes through B6.a_2.F and "% saved" is appended.
            String str = B6.a_2.F(100 * percent) + "% saved";
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.a_2.j(i0.n_2.v, 10, 5);
            // composer.consume reads the Typography supplied to this composition, so the label
            // follows the surrounding theme.
            Typography typography = (Typography) composer.consume(x2_2.a);
            androidx.compose.ui.text.TextStyle textStyle = typography.getLabelSmall();
            r2_2.b(str, modifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    Q0.TextStyleCopy.copy(textStyle, 0L, z0.c_2.J(10.5d), V0.z_2.C, 0L, 16777209),
                    composer, 48, 3072, 57336);
            return z_2.a;
        }
        composer.skipToGroupEnd();
        return z_2.a;
    }
}
