/*
 * Resumable state for ExpenseRepositoryImpl.toCreateRequest. Resuming stores the delivered value
 * in result, sets the sign bit of label while keeping its lower bits, and re-enters
 * toCreateRequest with a null first argument and this object.
 */
package app.auth.repository;

import com.galvivik.app.domain.model.Expense;
import com.galvivik.app.domain.model.Tag;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

public final class TagExpenseContinuation extends ContinuationImpl {
    public final ExpenseRepositoryImpl repository;
    public int label;
    public ExpenseRepositoryImpl repositoryRef;
    public Collection tags;
    public Iterator iterator;
    public Tag tag;
    public Expense expense;
    public Object result;

    public TagExpenseContinuation(ExpenseRepositoryImpl owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // The return value, suspension marker included, is passed back without boxing.
        return repository.toCreateRequest(null, this);
    }
}
