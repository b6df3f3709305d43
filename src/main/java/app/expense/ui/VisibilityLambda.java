/*
 * Stores a Modifier, two flags, the changed flags and a defaults value. It calls
 * VisibilityComposables.VisibilityLayout with them when invoke receives a Composer.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import app.ui.visibility.VisibilityComposables;

public final class VisibilityLambda implements z6.e_2 {
    public final androidx.compose.ui.Modifier modifier;
    public final boolean visible;
    public final boolean animated;
    public final int changed;
    public final int defaults;

    public VisibilityLambda(androidx.compose.ui.Modifier modifier, boolean visible, boolean animated, int changed, int defaults) {
        this.modifier = modifier;
        this.visible = visible;
        this.animated = animated;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only changed has its lowest bit set. defaults is passed as stored, after the Composer
        // and the adjusted flags.
        VisibilityComposables.VisibilityLayout(this.modifier, this.visible, this.animated, composer, W.d_2.a0(this.changed | 1), this.defaults);
        return l6.z_2.a;
    }
}
