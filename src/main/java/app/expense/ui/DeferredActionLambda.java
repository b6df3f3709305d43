/*
 * Captures a boolean, a target object and the changed flags. On invoke it passes them, with the
 * Composer, to ToggleIcon, renderSwitchRow or PlanComparisonTable according to classId. The first
 * constructor always picks 2. The second leaves classId to the caller, who must supply a target of
 * the type that branch casts to.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import app.cache.AccessTimeIconCache;
import app.settings.SettingsComposablesKt;
import app.ui.paywall.PaywallSections;
import app.ui.paywall.PlanComparison;

public final class DeferredActionLambda implements z6.e_2 {
    public final int classId;
    public final boolean enabled;
    public final Object target;
    public final int changed;

    public DeferredActionLambda(PlanComparison comparison, boolean enabled, int changed) {
        this.classId = 2;
        this.target = comparison;
        this.enabled = enabled;
        this.changed = changed;
    }

    /**
     * The parameter is typed l6.d_2, yet branch 0 casts target to z6.c_2 and branch 1 casts it to
     * z6.a_2. The object passed must also implement the interface for the chosen classId.
     */
    public DeferredActionLambda(boolean enabled, l6.d_2 action, int changed, int classId) {
        this.classId = classId;
        this.enabled = enabled;
        this.target = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (classId) {
            case 0:
                AccessTimeIconCache.ToggleIcon(this.enabled, (z6.c_2) this.target, composer, W.d_2.a0(this.changed | 1));
                return l6.z_2.a;
            case 1:
                SettingsComposablesKt.renderSwitchRow(this.enabled, (z6.a_2) this.target, composer, W.d_2.a0(this.changed | 1));
                return l6.z_2.a;
            default:
                PaywallSections.PlanComparisonTable((PlanComparison) this.target, this.enabled, composer, W.d_2.a0(this.changed | 1));
                return l6.z_2.a;
        }
    }
}
