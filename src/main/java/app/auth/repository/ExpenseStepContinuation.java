/*
 * Resumable state for TagRepositoryImpl.syncTags. Resuming stores the delivered value in result,
 * sets the sign bit of label while keeping its lower bits, and calls syncTags again with this
 * object.
 */
package app.auth.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExpenseStepContinuation extends ContinuationImpl {
    public final TagRepositoryImpl handler;
    public TagRepositoryImpl handlerRef;
    public int label;
    public Object result;

    public ExpenseStepContinuation(TagRepositoryImpl owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.handler = owner;
    }

    public Object valueA;
    public Object valueB;
    public Object valueC;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        Object returned = handler.syncTags(this);
        // A suspension marker goes back unchanged so the caller suspends too; a finished value is
        // boxed in a new kotlin.Result.
        if (returned == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return returned;
        }
        return new kotlin.Result(returned);
    }
}
