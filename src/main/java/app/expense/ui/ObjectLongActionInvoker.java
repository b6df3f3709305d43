/*
 * Re-runs one of three composables that take an item and a long. Kind 0 casts the item to
 * AiLimitInfo for showAiLimitStatus, kind 1 to InfoPoint for AccountBalanceRow, and any other kind
 * to FundOverview for FundStatusLabel. The cast happens at call time, so an item of the wrong type
 * for its kind throws ClassCastException only when Compose invokes this.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.zendavel.AiLimitInfo;
import app.shared.SharedComposables;
import app.ui.components.UiComponents;
import app.ui.money.MoneyScreens;
import com.galvivik.app.domain.model.FundOverview;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ObjectLongActionInvoker implements Function2 {
    public final int kind;
    /**
     * Stored untyped; kind alone decides the type it must have.
     */
    public final Object item;
    public final long value;
    public final int changed;

    public ObjectLongActionInvoker(Object item, long value, int changed, int kind) {
        this.kind = kind;
        this.item = item;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        switch (kind) {
            case 0:
                SharedComposables.showAiLimitStatus((AiLimitInfo) this.item, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                UiComponents.AccountBalanceRow((InfoPoint) this.item, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 and 1, negatives included, lands here.
                MoneyScreens.FundStatusLabel((FundOverview) this.item, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
