/*
 * Resumable state for ExpenseRepositoryImpl.hasSalaryIncome. Resuming keeps the delivered value in
 * result, sets the sign bit of label, and re-enters hasSalaryIncome with null, 0L, 0L and this
 * object, returning its value unchanged.
 */
package app.auth.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TotalStepContinuation extends ContinuationImpl {
    public final ExpenseRepositoryImpl repository;
    public int label;
    public Object result;

    public TotalStepContinuation(ExpenseRepositoryImpl owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return repository.hasSalaryIncome(null, 0L, 0L, this);
    }
}
