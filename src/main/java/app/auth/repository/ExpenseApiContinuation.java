/*
 * Resumable state for ExpenseRepositoryImpl.syncPendingChanges. Resuming records the delivered
 * value in result and sets the sign bit of label while keeping its lower bits. It then calls
 * syncPendingChanges again with this object as the only argument.
 */
package app.auth.repository;

import com.galvivik.app.data.remote.api.ExpenseApiService;
import com.galvivik.app.domain.model.Expense;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExpenseApiContinuation extends ContinuationImpl {
    public final ExpenseRepositoryImpl repository;

    public ExpenseApiContinuation(ExpenseRepositoryImpl owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = owner;
    }

    public ExpenseRepositoryImpl repositoryRef;
    public ExpenseApiService apiService;
    public Object valueA;
    public Object valueB;
    public String name;
    public Expense expense;
    public String key;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        Object returned = repository.syncPendingChanges(this);
        // COROUTINE_SUSPENDED is a single enum constant, so an identity check is enough. It goes
        // back unchanged so the caller suspends as well, and only a finished value passes through
        // l6.Result.box.
        if (returned == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return returned;
        }
        return l6.Result.box(returned);
    }
}
