/*
 * Re-runs UiHelpers.showSettingsRow with two strings, a modifier, an int and a long, using the
 * composer passed to invoke. The changed word gets its low bit set and goes through
 * updateChangedFlags, while defaults is handed over as stored.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ui.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringActionInvoker implements Function2 {
    public final String firstText;
    public final String secondText;
    public final Modifier modifier;
    public final int number;
    public final long longValue;
    public final int changed;
    /**
     * Not adjusted like changed, so the set of parameters using their defaults is fixed when this
     * invoker is built.
     */
    public final int defaults;

    public StringActionInvoker(String firstText, String secondText, Modifier modifier, int number, long longValue, int changed, int defaults) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.modifier = modifier;
        this.number = number;
        this.longValue = longValue;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        UiHelpers.showSettingsRow(this.firstText, this.secondText, this.modifier, this.number, this.longValue, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
