/*
 * Calls one of three composables again with arguments captured at construction, taking the
 * composer from the first argument. Id 0 forwards to AppUiKt.ChangeIndicator, id 1 to
 * AskScreenKt.DeltaIndicator, and any other id to UiComponents.CategoryBreakdownRow. The untyped
 * text and type fields change role by id: a String and an Integer for the two indicators, or a
 * CategoryTotal and a Callback for the row.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import app.ui.common.AppUiKt;
import app.ui.ask.AskScreenKt;
import app.ui.components.UiComponents;
import com.galvivik.app.domain.model.CategoryTotal;
import kotlin.Unit;
import functions.Callback;
import functions.ComposeFunction2;

public final class CategoryTotalLambda implements ComposeFunction2 {
    // Selects which composable call invoke() forwards to.
    public final int classId;
    public final double amount;
    public final int changed;
    public final Object text;
    public final Object type;

    /**
     * General constructor, with classId as the last argument. The caller must pair it with text
     * and type objects of the kinds that branch casts to, or invoke throws ClassCastException.
     */
    public CategoryTotalLambda(Object obj, double d, Object obj2, int i, int i2) {
        this.classId = i2;
        this.text = obj;
        this.amount = d;
        this.type = obj2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Sets the lowest bit of the captured mask, which forces the callee to run instead
                // of skipping under Compose's changed-flag convention, and passes the result
                // through ComposerUtils.updateChangedFlags. The passed int is only unboxed; its
                // value is not used.
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                String str = (String) this.text;
                AppUiKt.ChangeIndicator(this.amount, updateChangedFlags, composer, (Integer) this.type, str);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = ComposerUtils.updateChangedFlags(this.changed | 1);
                AskScreenKt.DeltaIndicator(this.amount, updateChangedFlags2, composer2, (Integer) this.type, (String) this.text);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = ComposerUtils.updateChangedFlags(this.changed | 1);
                UiComponents.CategoryBreakdownRow((CategoryTotal) this.text, this.amount, (Callback) this.type, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }

    public CategoryTotalLambda(double d, Integer num, String str, int i) {
        this.classId = 1;
        this.amount = d;
        this.type = num;
        this.text = str;
        this.changed = i;
    }
}
