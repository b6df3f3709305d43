/*
 * Holds a title, a content object, a click action, a selected flag, a color and the changed flags.
 * When invoke gets a Composer, it draws either IconResources.LabeledIcon or
 * SettingsComposablesKt.renderSettingRow. Each constructor fixes classId: the one that starts with
 * an icon sets 0 and stores an ImageVector in content, and the one that starts with two Strings
 * sets 1 and stores the subtitle there.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import app.settings.SettingsComposablesKt;
import app.ui.icons.IconResources;

public final class ScreenContentLambda implements z6.e_2 {
    public final int classId;
    public final String title;
    /**
     * Typed Object because it holds an ImageVector for classId 0 and a String otherwise; the
     * switch casts it to match.
     */
    public final Object content;
    public final z6.a_2 onClick;
    public final boolean selected;
    public final long color;
    public final int changed;

    public ScreenContentLambda(String title, String subtitle, z6.a_2 onClick, boolean selected, long color, int changed) {
        this.classId = 1;
        this.title = title;
        this.content = subtitle;
        this.onClick = onClick;
        this.selected = selected;
        this.color = color;
        this.changed = changed;
    }

    public ScreenContentLambda(androidx.compose.ui.graphics.vector.ImageVector icon, String title, long color, boolean selected, z6.a_2 onClick, int changed) {
        this.classId = 0;
        this.content = icon;
        this.title = title;
        this.color = color;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.classId) {
            case 0:
                IconResources.LabeledIcon((androidx.compose.ui.graphics.vector.ImageVector) this.content, this.title, this.color, this.selected, this.onClick, composer, W.d_2.a0(this.changed | 1));
                return l6.z_2.a;
            // Reached for classId 1. The color and selected arguments swap places relative to
            // LabeledIcon's order.
            default:
                SettingsComposablesKt.renderSettingRow(this.title, (String) this.content, this.onClick, this.selected, this.color, composer, W.d_2.a0(this.changed | 1));
                return l6.z_2.a;
        }
    }
}
