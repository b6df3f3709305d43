/*
 * Carries two lists, a title, a confirm action, a cancel callback and two integers. On invoke it
 * renders HistoryComposables.CategoryBreakdown with them through the given Composer, by a single
 * path.
 */
package app.expense.ui2;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import java.util.List;
import kotlin.Unit;
import functions.Callback;
import functions.ComposeFunction2;
import functions.OneArgAction;

public final class ScreenInvoker implements ComposeFunction2 {

    public final List items;
    public final String title;
    public final OneArgAction onConfirm;
    public final Callback onCancel;
    public final List tags;
    /**
     * Gets bit 0 set and then goes through ComposerUtils.updateChangedFlags.
     */
    public final int flags;

    /**
     * Passed last, after the converted flags, exactly as stored.
     */
    public final int index;

    public ScreenInvoker(List items, String title, OneArgAction onConfirm, Callback onCancel, List tags, int flags, int index) {
        this.items = items;
        this.title = title;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.tags = tags;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();


        // A flags value of 0 becomes 1, while index is passed on without conversion.
        int changedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
        HistoryComposables.CategoryBreakdown(this.items, this.title, this.onConfirm, this.onCancel, this.tags, composer, changedFlags, this.index);
        return Unit.INSTANCE;
    }
}
