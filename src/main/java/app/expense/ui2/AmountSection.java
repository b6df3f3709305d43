/*
 * Holds an amount, an enabled flag and change flags, and on each invoke forwards them with the
 * Composer to AmountSections.n.
 */
package app.expense.ui2;

import W.d_2;
import androidx.compose.runtime.Composer;
import g4.AmountSections;
import l6.z_2;
import z6.e_2;

/**
 * Recomposes the amount section with updated change flags.
 */
public final class AmountSection implements e_2 {

    public final double amount;
    public final boolean enabled;
    public final int flags;

    public AmountSection(double d, boolean z, int i) {
        this.amount = d;
        this.enabled = z;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before d_2.a0, so flags 2 is passed on as 3.
        int updatedFlags = d_2.a0(flags | 1);
        AmountSections.n(amount, enabled, composer, updatedFlags);
        return z_2.a;
    }
}
