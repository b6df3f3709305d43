/*
 * Resumable state for ExpenseRepositoryImpl.purgeDeletedExpense. Resuming stores the delivered
 * value in result, sets the sign bit of label, and re-enters purgeDeletedExpense with a null first
 * argument and this object.
 */
package app.auth.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExpenseNameContinuation extends ContinuationImpl {
    public final ExpenseRepositoryImpl repository;
    public ExpenseRepositoryImpl repositoryRef;
    public String name;
    public int label;
    public Object result;

    public ExpenseNameContinuation(ExpenseRepositoryImpl owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // Whatever comes back, suspension marker included, is returned as is, with no boxing step.
        return repository.purgeDeletedExpense(null, this);
    }
}
