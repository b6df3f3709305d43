/*
 * Calls one of two composables again from a captured first value, a long and a second object. Id 0
 * draws ExpenseItems.highlightBadge from a String and a Modifier; id 1 draws
 * ActionButtons.ActionIconButton from an ImageVector and a Callback. Each constructor fixes its
 * id, so text and type hold what that branch casts them to. flags passes through unchanged after
 * the changed mask.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import app.actions.ActionButtons;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import functions.Callback;
import functions.ComposeFunction2;

public final class StringRouteLambda implements ComposeFunction2 {
    // Selects which composable call invoke() forwards to.
    public final int classId;
    public final int changed;
    public final int flags;
    public final long id;
    public final Object text;
    public final Object type;

    public StringRouteLambda(String str, long j, Modifier modifier, int i, int i2) {
        this.classId = 0;
        this.text = str;
        this.id = j;
        this.type = modifier;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                ExpenseItems.highlightBadge((String) this.text, this.id, (Modifier) this.type, composer, updateChangedFlags, this.flags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = ComposerUtils.updateChangedFlags(this.changed | 1);
                // Here the long moves from second to third place, after the Callback.
                ActionButtons.ActionIconButton((ImageVector) this.text, (Callback) this.type, this.id, composer, updateChangedFlags2, this.flags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes id 1. The ImageVector goes to text and the Callback to type.
     */
    public StringRouteLambda(ImageVector imageVector, Callback callback, long j, int i, int i2) {
        this.classId = 1;
        this.text = imageVector;
        this.type = callback;
        this.id = j;
        this.changed = i;
        this.flags = i2;
    }
}
