/*
 * Acts as a two-argument suspend lambda that writes a captured int into a MutablePreferences as
 * text under holder.lockGraceSeconds. create builds a fresh copy and binds the first argument as
 * the collector. invoke runs that copy immediately with Unit, so nothing suspends.
 */
package app.zendavel;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.coroutines.Continuation;
import core.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.ComposeFunction2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import results.ResultKt;

public final class IntEmitter extends SuspendLambda implements ComposeFunction2 {
    /**
     * Assigned only in create, so it must be set before invokeSuspend runs.
     */
    public Object collector;
    public final UserPreferences holder;
    public final int value;

    public IntEmitter(UserPreferences preferences, int value, Continuation completion) {
        super(2, completion);
        holder = preferences;
        this.value = value;
    }

    @Override
    public final Continuation create(final Object collector, Continuation completion) {
        final IntEmitter valueEmitter = new IntEmitter(holder, value, completion);
        valueEmitter.collector = collector;
        return valueEmitter;
    }

    @Override
    public final Object invoke(Object collector, Object completion) {
        return ((IntEmitter) create(collector, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before anything is written.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) collector).set(holder.lockGraceSeconds, String.valueOf(value));
        return Unit.INSTANCE;
    }
}
