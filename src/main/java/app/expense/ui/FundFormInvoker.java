/*
 * Replays a call to UiHelpers.showConfirmDialog with eleven stored arguments, the composer it is
 * given and three flag words. The first changed word gets its low bit set and goes through
 * updateChangedFlags. The second goes through updateChangedFlags without that bit, and defaults is
 * passed as stored.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.ui.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FundFormInvoker implements Function2 {
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Modifier modifier;
    public final boolean firstFlag;
    public final String fourthText;
    public final ImageVector icon;
    public final boolean secondFlag;
    public final String fifthText;
    public final int changed;
    public final int changed1;
    /**
     * Passed through untouched, so which parameters fall back to their defaults is fixed when the
     * invoker is built.
     */
    public final int defaults;

    public FundFormInvoker(String firstText, String secondText, String thirdText, Function0 firstAction, Function0 secondAction, Modifier modifier, boolean firstFlag, String fourthText, ImageVector icon, boolean secondFlag, String fifthText, int changed, int changed1, int defaults) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.fourthText = fourthText;
        this.icon = icon;
        this.secondFlag = secondFlag;
        this.fifthText = fifthText;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The low bit is added to this word alone. On the next call argument, changed1 keeps its
        // bits as given, apart from what updateChangedFlags does to them.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        UiHelpers.showConfirmDialog(this.firstText, this.secondText, this.thirdText, this.firstAction, this.secondAction, this.modifier, this.firstFlag, this.fourthText, this.icon, this.secondFlag, this.fifthText, composer, updateChangedFlags, RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
