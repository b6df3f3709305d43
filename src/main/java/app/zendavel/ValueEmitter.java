/*
 * Acts as a two-argument suspend lambda that writes a captured string under
 * holder.defaultPaymentMethod in a MutablePreferences. create makes a fresh copy of the holder and
 * value and binds the first argument as the collector. invoke runs the copy immediately with Unit,
 * so the write happens without suspending.
 */
package app.zendavel;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.coroutines.Continuation;
import core.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.ComposeFunction2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import results.ResultKt;

public final class ValueEmitter extends SuspendLambda implements ComposeFunction2 {
    public final String value;
    /**
     * Only create assigns this, so invokeSuspend must be reached through create.
     */
    public Object collector;
    public final UserPreferences holder;

    public ValueEmitter(UserPreferences preferences, String value, Continuation completion) {
        super(2, completion);
        holder = preferences;
        this.value = value;
    }

    @Override
    public final Continuation create(final Object collector, Continuation completion) {
        final ValueEmitter valueEmitter = new ValueEmitter(holder, value, completion);
        valueEmitter.collector = collector;
        return valueEmitter;
    }

    @Override
    public final Object invoke(Object collector, Object completion) {
        return ((ValueEmitter) create(collector, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before the preference write.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) collector).set(holder.defaultPaymentMethod, value);
        return Unit.INSTANCE;
    }
}
