/*
 * Keeps one boolean and the changed flags. On invoke it draws IconResources.StatusIcon for classId
 * 0, renderSelectionDot for 1, and renderCheckIcon for any other value. All three calls take the
 * adjusted flags and the Composer before the boolean, unlike most calls in this package.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import app.settings.SettingsComposablesKt;
import app.ui.icons.IconResources;

public final class ToggleLambda implements z6.e_2 {
    public final int classId;
    public final boolean checked;
    public final int changed;

    /**
     * The constructor takes changed before classId and checked last; mixing up the two ints
     * compiles without error.
     */
    public ToggleLambda(int changed, int classId, boolean checked) {
        this.classId = classId;
        this.checked = checked;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (classId) {
            case 0:
                IconResources.StatusIcon(W.d_2.a0(this.changed | 1), composer, this.checked);
                return l6.z_2.a;
            case 1:
                SettingsComposablesKt.renderSelectionDot(W.d_2.a0(this.changed | 1), composer, this.checked);
                return l6.z_2.a;
            default:
                SettingsComposablesKt.renderCheckIcon(W.d_2.a0(this.changed | 1), composer, this.checked);
                return l6.z_2.a;
        }
    }
}
