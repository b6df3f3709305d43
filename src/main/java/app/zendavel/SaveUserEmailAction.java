/*
 * Acts as a two-argument suspend lambda that writes its captured text under
 * holder.lastIncomeBookedMonth in a MutablePreferences. create copies the holder and text and
 * attaches the collector. invoke then runs the copy immediately with Unit, so nothing suspends and
 * Unit is returned.
 */
package app.zendavel;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.coroutines.Continuation;
import core.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.ComposeFunction2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import results.ResultKt;

public final class SaveUserEmailAction extends SuspendLambda implements ComposeFunction2 {
    /**
     * Bound only inside create, so it is null on an instance made directly with the constructor.
     */
    public Object collector;
    public final String text;
    public final UserPreferences holder;

    public SaveUserEmailAction(UserPreferences preferences, String text, Continuation completion) {
        super(2, completion);
        holder = preferences;
        this.text = text;
    }

    @Override
    public final Continuation create(final Object collector, Continuation completion) {
        final SaveUserEmailAction valueEmitter = new SaveUserEmailAction(holder, text, completion);
        valueEmitter.collector = collector;
        return valueEmitter;
    }

    @Override
    public final Object invoke(Object collector, Object completion) {
        return ((SaveUserEmailAction) create(collector, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result, so the text is never written in that case.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) collector).set(holder.lastIncomeBookedMonth, text);
        return Unit.INSTANCE;
    }
}
