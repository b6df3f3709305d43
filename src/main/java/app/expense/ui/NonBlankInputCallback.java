/*
 * Forwards the text held in a shared state to a callback, but only while the enabled flag is
 * false. The id picks how strict the check on the text is.
 */
package app.expense.ui;

import androidx.compose.runtime.MutableState;
import app.ui.common.StringUtils;
import core.Unit;
import functions.Callback;
import functions.OneArgAction;

public final class NonBlankInputCallback implements Callback {
    public final int id;
    public final boolean enabled;
    public final OneArgAction callback;
    public final MutableState input;

    public NonBlankInputCallback(boolean z, OneArgAction oneArgAction, MutableState mutableState, int i) {
        this.id = i;
        this.enabled = z;
        this.callback = oneArgAction;
        this.input = mutableState;
    }

    @Override
    public final Object invoke() {
        String launcherInput;
        switch (this.id) {
            case 0:
                // Id 0, and any id other than 1, skip the callback when StringUtils.isBlank
                // reports the text as blank, so nothing is sent for input it judges blank.
                if (!this.enabled && !StringUtils.isBlank((String) this.input.getValue())) {
                    launcherInput = (String) this.input.getValue();
                    this.callback.invoke(launcherInput);
                }
                return Unit.INSTANCE;
            case 1:
                // Id 1 has no blank check and forwards the state's text whatever it holds. That
                // value must be a String or null, or the cast throws ClassCastException.
                if (!this.enabled) {
                    launcherInput = (String) this.input.getValue();
                    this.callback.invoke(launcherInput);
                }
                return Unit.INSTANCE;
            default:
                if (!this.enabled && !StringUtils.isBlank((String) this.input.getValue())) {
                    launcherInput = (String) this.input.getValue();
                    this.callback.invoke(launcherInput);
                }
                return Unit.INSTANCE;
        }
    }
}
