/*
 * Resumption state for ExpenseRepositoryImpl.mergeRemoteExpense; the expense, key and owner fields
 * are left for that method to fill.
 */
package app.auth.repository;

import com.galvivik.app.data.remote.dto.ExpenseResponse;

public final class ExpenseSaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ExpenseResponse expense;
    public String key;
    public int label;
    public ExpenseRepositoryImpl owner;
    public Object result;
    public final ExpenseRepositoryImpl this$0;

    public ExpenseSaveContinuation(ExpenseRepositoryImpl expenseRepositoryImpl, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = expenseRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is OR-ed in, so the state number in the low bits survives; the merge result
        // is returned unwrapped, suspension marker included.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.mergeRemoteExpense(null, null, this);
    }
}
