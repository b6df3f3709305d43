/*
 * Resumable state for ExpenseRepositoryImpl.deleteExpense. Resuming stores the delivered value in
 * result, sets the sign bit of label while keeping its lower bits, and re-enters deleteExpense
 * with a null first argument and this object.
 */
package app.auth.repository;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringStepContinuation extends ContinuationImpl {
    public final ExpenseRepositoryImpl repository;
    public String name;
    public ExpenseRepositoryImpl repositoryRef;
    public int label;
    public Object result;

    public StringStepContinuation(ExpenseRepositoryImpl owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        Object returned = repository.deleteExpense(null, this);
        // The suspension marker is returned untouched so the caller also suspends; only a finished
        // value goes through l6.Result.box.
        if (returned == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return returned;
        }
        return l6.Result.box(returned);
    }
}
