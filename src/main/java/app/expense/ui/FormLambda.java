/*
 * Holds one content object, one extra object, a flag and the changed flags, and replays one of six
 * composables with them when invoke receives a Composer. classId picks the composable, and with it
 * the runtime types that content and extra must have: 0 ToggleSwitch, 1 IconToggleButton, 2
 * HistoryComposables.IconButton, 3 TranscriptText, 4 renderModelItem, and 5 ComparisonCell. The
 * two four-argument constructors fix classId at 5 and 3. The two five-argument ones differ only in
 * parameter order and let the caller choose, so a mismatched classId surfaces as a
 * ClassCastException in invoke.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import app.dashboard.VoiceEntryComposables;
import app.expense.ui2.HistoryComposables;
import app.settings.SettingsComposablesKt;
import app.ui.common.AppUiKt;
import app.ui.paywall.PaywallSections;
import app.ui.toggle.ToggleComposables;
import com.galvivik.app.data.remote.dto.AiProviderModelDto;

import java.util.List;

public final class FormLambda implements z6.e_2 {
    public final int classId;
    public final Object content;
    public final boolean enabled;
    /**
     * Holds the click action for classIds 0, 1, 2 and 4, the item List for 3, and the label String
     * for 5.
     */
    public final Object extra;
    public final int changed;

    public FormLambda(Object content, boolean enabled, z6.a_2 onClick, int changed, int classId) {
        this.classId = classId;
        this.content = content;
        this.enabled = enabled;
        this.extra = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.classId;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (classId) {
            case 0:
                num.getClass();
                // ToggleSwitch takes the adjusted flags and the Composer first, ahead of the
                // modifier, the action and the enabled flag.
                ToggleComposables.ToggleSwitch(W.d_2.a0(this.changed | 1), composer, (androidx.compose.ui.Modifier) this.content, (z6.a_2) this.extra, this.enabled);
                return l6.z_2.a;
            case 1:
                num.intValue();
                AppUiKt.IconToggleButton((androidx.compose.ui.graphics.vector.ImageVector) this.content, this.enabled, (z6.a_2) this.extra, composer, W.d_2.a0(this.changed | 1));
                return l6.z_2.a;
            case 2:
                num.getClass();
                HistoryComposables.IconButton(this.enabled, (String) this.content, (z6.a_2) this.extra, composer, W.d_2.a0(this.changed | 1));
                return l6.z_2.a;
            case 3:
                num.intValue();
                VoiceEntryComposables.TranscriptText((String) this.content, (List) this.extra, this.enabled, composer, W.d_2.a0(this.changed | 1));
                return l6.z_2.a;
            case 4:
                num.intValue();
                SettingsComposablesKt.renderModelItem((AiProviderModelDto) this.content, this.enabled, (z6.a_2) this.extra, composer, W.d_2.a0(this.changed | 1));
                return l6.z_2.a;
            default:
                num.intValue();
                // Here extra is the label and content is the Modifier, the reverse of the roles
                // those fields play in the other branches.
                PaywallSections.ComparisonCell((String) this.extra, (androidx.compose.ui.Modifier) this.content, this.enabled, composer, W.d_2.a0(this.changed | 1));
                return l6.z_2.a;
        }
    }

    public FormLambda(String label, androidx.compose.ui.Modifier modifier, boolean enabled, int changed) {
        this.classId = 5;
        this.extra = label;
        this.content = modifier;
        this.enabled = enabled;
        this.changed = changed;
    }

    public FormLambda(String text, List items, boolean enabled, int changed) {
        this.classId = 3;
        this.content = text;
        this.extra = items;
        this.enabled = enabled;
        this.changed = changed;
    }

    public FormLambda(boolean enabled, Object content, z6.a_2 onClick, int changed, int classId) {
        this.classId = classId;
        this.enabled = enabled;
        this.content = content;
        this.extra = onClick;
        this.changed = changed;
    }
}
