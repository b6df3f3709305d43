/*
 * Suspend function that takes a FlowEvent and returns the result of ComposeMemoizer.compute
 * applied to the event's payload. invoke goes through create to get a new instance holding the
 * event, then runs invokeSuspend on it at once, so the call completes without suspending.
 */
package app.expense.ui2;

import events.FlowEvent;
import results.ResultKt;
import memo.ComposeMemoizer;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import lambda.SuspendLambda;
import functions.ComposeFunction2;

public final class ResultMapSuspendLambda extends SuspendLambda implements ComposeFunction2 {
    /**
     * Holds the event given to create; invokeSuspend casts it back to FlowEvent.
     */
    public Object result;

    public ResultMapSuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The new instance takes arity 2 and the given completion, and the receiver is left as it
        // was.
        ResultMapSuspendLambda lambdaInstance = new ResultMapSuspendLambda(2, completion);
        lambdaInstance.result = value;
        return lambdaInstance;
    }

    @Override
    public final Object invoke(Object event, Object completion) {
        // An argument that is not a FlowEvent fails here with ClassCastException before any other
        // work is done.
        return ((ResultMapSuspendLambda) this.create((FlowEvent) event, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {

        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This check comes before the event is read, so a failure it raises ends the call before
        // compute runs.
        ResultKt.throwOnFailure(outcome);
        return ComposeMemoizer.compute(((FlowEvent) this.result).payload);
    }
}
