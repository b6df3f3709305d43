/*
 * Resumable state for ExpenseRepositoryImpl.getRecentExpenses. Resuming keeps the delivered value
 * in result, sets the sign bit of label, and re-enters getRecentExpenses with null, 0 and this
 * object, returning its value unchanged.
 */
package app.auth.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageStepContinuation extends ContinuationImpl {
    public final ExpenseRepositoryImpl repository;
    public int label;
    public Object result;

    public PageStepContinuation(ExpenseRepositoryImpl owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return repository.getRecentExpenses(null, 0, this);
    }
}
