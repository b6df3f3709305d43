/*
 * Resumable state for ExpenseRepositoryImpl.upsertFromRemote. Resuming stores the delivered value
 * in result, sets the sign bit of label, and re-enters upsertFromRemote with three null arguments
 * and this object.
 */
package app.auth.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoveStepContinuation extends ContinuationImpl {
    public final ExpenseRepositoryImpl repository;
    public int label;
    public ExpenseRepositoryImpl repositoryRef;
    public String name;
    public Object valueA;
    public Object valueB;
    public Object result;

    public RemoveStepContinuation(ExpenseRepositoryImpl owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // The return value, suspension marker included, is passed back without boxing.
        return repository.upsertFromRemote(null, null, null, this);
    }
}
