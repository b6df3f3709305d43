/*
 * Holds the arguments for HistoryComposables.SwitcherPill and replays them on invoke, with the
 * Composer and the stored flags after bit 0 is set and the value is passed through d_2.a0.
 */
package app.expense.ui2;

import W.d_2;
import androidx.compose.runtime.Composer;
import l6.z_2;
import z6.a_2;
import z6.e_2;

/**
 * Recomposes the titled action with updated change flags.
 */
public final class TitledActionContent implements e_2 {

    public final String title;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final boolean enabled;
    public final long value;
    public final a_2 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean selected;
    public final int flags;

    /**
     * Parameters map by position to title, icon, enabled, value, onClick, modifier, selected and
     * flags. Both boolean parameters are plain booleans, so swapping them still compiles.
     */
    public TitledActionContent(String str, androidx.compose.ui.graphics.vector.ImageVector imageVector, boolean z, long j, a_2 callback, androidx.compose.ui.Modifier modifier, boolean z2, int i) {
        this.title = str;
        this.icon = imageVector;
        this.enabled = z;
        this.value = j;
        this.onClick = callback;
        this.modifier = modifier;
        this.selected = z2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Forcing bit 0 on turns flags 6 into 7 before d_2.a0.
        int updatedFlags = d_2.a0(flags | 1);
        androidx.compose.ui.Modifier modifier = this.modifier;
        boolean z = selected;
        HistoryComposables.SwitcherPill(title, icon, enabled, value, onClick, modifier, z, composer, updatedFlags);
        return z_2.a;
    }
}
