/*
 * Acts as a two-argument suspend lambda that writes one captured boolean into a MutablePreferences
 * under holder.keepScreenAwake. create copies the holder and flag into a new instance and stores
 * the first argument as the collector. invoke runs that instance directly with Unit, so the edit
 * completes without suspending.
 */
package app.zendavel;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.coroutines.Continuation;
import core.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.ComposeFunction2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import results.ResultKt;

public final class BooleanEmitter extends SuspendLambda implements ComposeFunction2 {
    public final boolean flag;
    /**
     * Only create assigns this field, so the write in invokeSuspend depends on the instance having
     * come from create.
     */
    public Object collector;
    public final UserPreferences holder;

    public BooleanEmitter(UserPreferences preferences, boolean flag, Continuation completion) {
        super(2, completion);
        holder = preferences;
        this.flag = flag;
    }

    @Override
    public final Continuation create(final Object collector, Continuation completion) {
        final BooleanEmitter valueEmitter = new BooleanEmitter(holder, flag, completion);
        valueEmitter.collector = collector;
        return valueEmitter;
    }

    @Override
    public final Object invoke(Object collector, Object completion) {
        return ((BooleanEmitter) create(collector, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the flag is written.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) collector).set(holder.keepScreenAwake, flag);
        return Unit.INSTANCE;
    }
}
