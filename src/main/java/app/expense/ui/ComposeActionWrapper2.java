/*
 * Replays one of six small composables from three stored arguments, chosen by id: 0 colored text,
 * 1 pulsing info button, 2 the where-did-money-go report, 3 labeled action button, 4 icon action
 * button, and any other id a section title. The two constructors fill the same fields and differ
 * only in whether the long is the second or the third parameter. Each branch casts label and
 * argument to the types its target expects, so an id paired with the wrong argument kinds fails
 * with ClassCastException.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import app.ui.common.AppUiKt;
import app.ui.components.UiComponents;
import app.ui.money.MoneyScreens;
import com.galvivik.app.data.remote.dto.WhereDidMoneyGoResponse;
import core.Unit;
import functions.Callback;
import functions.ComposeFunction2;
import functions.OneArgAction;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.Modifier;

public final class ComposeActionWrapper2 implements ComposeFunction2 {
    public final int id;
    public final Object label;
    public final long size;
    public final Object argument;
    public final int changed;

    public ComposeActionWrapper2(Object obj, long j, Object obj2, int i, int i2) {
        this.id = i2;
        this.label = obj;
        this.size = j;
        this.argument = obj2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.id) {
            case 0:
                ((Integer) obj2).intValue();
                // Every branch sets the lowest bit of the stored change bits before changedFlags,
                // and passes along the composer received by invoke.
                TransactionFormKt.ColoredText((String) this.label, this.size, (Modifier) this.argument, composer, ComposerUtils.changedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                UiComponents.PulsingInfoButton((Callback) this.label, this.size, (Modifier) this.argument, composer, ComposerUtils.changedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).intValue();
                MoneyScreens.WhereDidMoneyGoReport((WhereDidMoneyGoResponse) this.label, this.size, (OneArgAction) this.argument, composer, ComposerUtils.changedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).intValue();
                AppUiKt.LabeledActionButton((String) this.label, this.size, (Callback) this.argument, composer, ComposerUtils.changedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                ((Integer) obj2).intValue();
                // This target takes the callback before the long, unlike cases 0 to 3.
                MoneyScreens.IconActionButton((ImageVector) this.label, (Callback) this.argument, this.size, composer, ComposerUtils.changedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                // The default branch reads argument as a second String, placed before the long.
                UiComponents.SectionTitle((String) this.label, (String) this.argument, this.size, composer, ComposerUtils.changedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    public ComposeActionWrapper2(Object obj, Object obj2, long j, int i, int i2) {
        this.id = i2;
        this.label = obj;
        this.argument = obj2;
        this.size = j;
        this.changed = i;
    }
}
