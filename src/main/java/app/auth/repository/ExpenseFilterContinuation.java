/*
 * Resumable state for ExpenseRepositoryImpl.updateExpense. Resuming stores the delivered value in
 * result, sets the sign bit of label while keeping its lower bits, and re-enters updateExpense
 * with a null first argument and this object.
 */
package app.auth.repository;

import com.galvivik.app.domain.model.Expense;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class ExpenseFilterContinuation extends ContinuationImpl {
    public final ExpenseRepositoryImpl repository;

    public ExpenseFilterContinuation(ExpenseRepositoryImpl owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = owner;
    }

    public ExpenseRepositoryImpl repositoryRef;
    public Expense expense;
    public Iterator iterator;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        Object returned = repository.updateExpense(null, this);
        // The suspension marker is returned untouched so the caller also suspends; only a finished
        // value goes through l6.Result.box.
        if (returned == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return returned;
        }
        return l6.Result.box(returned);
    }
}
