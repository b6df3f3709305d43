/*
 * Acts as a two-argument suspend lambda that updates holder.incomeConfirmMonth in a
 * MutablePreferences. It writes the captured string, or removes the entry when the string is null.
 * create copies the holder and value into a fresh instance and binds the collector. invoke runs
 * that instance with Unit, so the update completes without suspending.
 */
package app.zendavel;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.coroutines.Continuation;
import core.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.ComposeFunction2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import results.ResultKt;

public final class SaveUserNameAction extends SuspendLambda implements ComposeFunction2 {
    /**
     * Set only by create, so the cast at the start of invokeSuspend depends on create having run.
     */
    public Object collector;
    public final String value;
    public final UserPreferences holder;

    public SaveUserNameAction(UserPreferences preferences, String value, Continuation completion) {
        super(2, completion);
        this.value = value;
        holder = preferences;
    }

    @Override
    public final Continuation create(final Object collector, Continuation completion) {
        final String value = this.value;
        // The copy keeps a null value as null, so the clearing path still applies to instances
        // made by create.
        final SaveUserNameAction valueEmitter = new SaveUserNameAction(holder, value, completion);
        valueEmitter.collector = collector;
        return valueEmitter;
    }

    @Override
    public final Object invoke(Object collector, Object completion) {
        return ((SaveUserNameAction) create(collector, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before either the remove or the set runs.
        ResultKt.throwOnFailure(result);
        final MutablePreferences writer = (MutablePreferences) collector;
        final UserPreferences holder = this.holder;
        final String value1 = this.value;
        // a null value clears the stored entry
        if (value1 == null) {
            writer.remove(holder.incomeConfirmMonth);
        }
        else {
            writer.set(holder.incomeConfirmMonth, value1);
        }
        return Unit.INSTANCE;
    }
}
