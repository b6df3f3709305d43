package app.expense.ui2;

import S.r2_2;
import S.w2_2;
import S.x2_2;
import androidx.compose.runtime.Composer;
import l6.z_2;
import z6.e_2;

/**
 * Shows a percentage label with a fixed small text size and the given color.
 */
public final class SavingsPercentText implements e_2 {

    public final double percent;
    public final long color;

    public SavingsPercentText(long j, double d) {
        this.percent = d;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Bits 0 and 1 equal to 2 mean nothing changed; the body is skipped when the composer
        // allows it.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            // percent is a fraction: for example, 0.25 gives "25% saved" before rounding by F.
            String str = B6.a_2.F(100 * percent) + "% saved";
            i0.q_2 modifier = androidx.compose.foundation.layout.a_2.j(i0.n_2.v, 10, 5);
            w2_2 typography = (w2_2) composer.consume(x2_2.a);
            Q0.J_2 textStyle = typography.o;
            r2_2.b(str, modifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    Q0.J_2.a(textStyle, 0L, z0.c_2.J(10.5d), V0.z_2.C, null, null, 0L, 0L, null, null, 16777209),
                    composer, 48, 3072, 57336);
            return z_2.a;
        }
        composer.skipToGroupEnd();
        return z_2.a;
    }
}
