/*
 * Forwards a stored SavingsOverview and change flags, with the Composer, to AmountSections.e when
 * the tag is 0 and to AmountSections.k for any other tag.
 */
package app.expense.ui2;

import W.d_2;
import androidx.compose.runtime.Composer;
import com.galvivik.app.domain.model.SavingsOverview;
import g4.AmountSections;
import l6.z_2;
import z6.e_2;

public final class SavingsOverviewSection implements e_2 {

    public final int $$changed$;
    public final SavingsOverview overview;
    public final int flags;

    /**
     * The first int is the flags and the second the tag, so new SavingsOverviewSection(o, 8, 1)
     * takes the AmountSections.k branch with flags 8.
     */
    public SavingsOverviewSection(SavingsOverview savingsOverview, int i, int i2) {
        this.$$changed$ = i2;
        this.overview = savingsOverview;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch ( $$changed$) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set before d_2.a0, so flags 8 is passed on as 9.
                int updatedFlags = d_2.a0(flags | 1);
                AmountSections.e(overview, composer, updatedFlags);
                return z_2.a;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags2 = d_2.a0(flags | 1);
                AmountSections.k(overview, composer2, updatedFlags2);
                return z_2.a;
        }
    }
}
