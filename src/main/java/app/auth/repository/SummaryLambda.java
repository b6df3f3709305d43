/*
 * Suspending two-argument function that runs SyncCoroutine.syncDraft on an ExpenseDraft. invoke
 * builds a fresh instance through create, which stores the input, and then runs that instance's
 * body at once with Unit. The body makes no suspending call of its own and returns syncDraft's
 * result directly.
 */
package app.auth.repository;

import app.billing.task.ExpenseDraft;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SummaryLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;

    @Override
    public final kotlin.coroutines.Continuation create(Object input, kotlin.coroutines.Continuation completion) {
        // A new instance per call keeps each draft in its own input field, so concurrent
        // invocations do not overwrite each other.
        SummaryLambda lambda = new SummaryLambda(2, completion);
        lambda.input = input;
        return lambda;
    }

    @Override
    public final Object invoke(Object input, Object completion) {
        // An input that is not an ExpenseDraft fails here with ClassCastException.
        return ((SummaryLambda) create((ExpenseDraft) input, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before syncDraft runs.
        ResultKt.throwOnFailure(result);
        return SyncCoroutine.syncDraft((ExpenseDraft) input);
    }

    public SummaryLambda(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }
}
