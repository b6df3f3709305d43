/*
 * Pairs a text with a one-argument callback. On invoke it passes both, plus the Composer, to one
 * of five composables picked by classId: 0 ActionIcon, 1 NameInputField, 2 InputField, 3 TextChip,
 * and any other value ClickableRow. Every branch uses the same argument order, so classId alone
 * decides what is drawn.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import app.cache.AccessTimeIconCache;
import app.tags.ui.TagUi;
import app.ui.common.AppUiKt;
import app.ui.components.UiComponents;

public final class LabeledActionLambda implements z6.e_2 {
    public final int classId;
    public final String text;
    public final z6.c_2 onChange;
    public final int changed;

    public LabeledActionLambda(String text, z6.c_2 onChange, int changed, int classId) {
        this.classId = classId;
        this.text = text;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.classId;
        Composer composer = (Composer) obj;
        // Whether checked with intValue or getClass, a null or non-Integer second argument throws
        // before any composable runs. The number itself is never read.
        Integer num = (Integer) obj2;
        switch (classId) {
            case 0:
                num.intValue();
                AccessTimeIconCache.ActionIcon(this.text, this.onChange, composer, W.d_2.a0(this.changed | 1));
                return l6.z_2.a;
            case 1:
                num.getClass();
                AppUiKt.NameInputField(this.text, this.onChange, composer, W.d_2.a0(this.changed | 1));
                return l6.z_2.a;
            case 2:
                num.intValue();
                AppUiKt.InputField(this.text, this.onChange, composer, W.d_2.a0(this.changed | 1));
                return l6.z_2.a;
            case 3:
                num.intValue();
                UiComponents.TextChip(this.text, this.onChange, composer, W.d_2.a0(this.changed | 1));
                return l6.z_2.a;
            default:
                num.intValue();
                TagUi.ClickableRow(this.text, this.onChange, composer, W.d_2.a0(this.changed | 1));
                return l6.z_2.a;
        }
    }
}
