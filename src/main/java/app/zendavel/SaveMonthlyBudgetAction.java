/*
 * Acts as a two-argument suspend lambda that saves a captured double under holder.monthlyBudget in
 * a MutablePreferences. create clones the holder and value into a new instance and binds the
 * collector. invoke runs the clone with Unit at once, so the edit completes synchronously.
 */
package app.zendavel;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.coroutines.Continuation;
import core.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.ComposeFunction2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import results.ResultKt;

public final class SaveMonthlyBudgetAction extends SuspendLambda implements ComposeFunction2 {
    /**
     * Only create sets this, so invokeSuspend relies on the instance having been created through
     * create or invoke.
     */
    public Object collector;
    public final UserPreferences holder;
    public final double value;

    public SaveMonthlyBudgetAction(UserPreferences preferences, double value, Continuation completion) {
        super(2, completion);
        holder = preferences;
        this.value = value;
    }

    @Override
    public final Continuation create(final Object collector, Continuation completion) {
        final SaveMonthlyBudgetAction valueEmitter = new SaveMonthlyBudgetAction(holder, value, completion);
        valueEmitter.collector = collector;
        return valueEmitter;
    }

    @Override
    public final Object invoke(Object collector, Object completion) {
        return ((SaveMonthlyBudgetAction) create(collector, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure is rethrown before the write; the double is then stored via String.valueOf, so
        // 1000 becomes "1000.0" and 1250.5 becomes "1250.5".
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) collector).set(holder.monthlyBudget, String.valueOf(value));
        return Unit.INSTANCE;
    }
}
