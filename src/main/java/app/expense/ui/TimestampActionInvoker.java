/*
 * Re-runs SharedComposables.showDateRange with two stored long timestamps and the composer passed
 * to invoke. It also passes the stored changed word, with its low bit set and run through
 * updateChangedFlags.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.shared.SharedComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimestampActionInvoker implements Function2 {
    /**
     * Both values go through unchanged, and nothing here checks their order.
     */
    public final long startTime;
    public final long endTime;
    public final int changed;

    public TimestampActionInvoker(long startTime, long endTime, int changed) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        SharedComposables.showDateRange(this.startTime, this.endTime, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
