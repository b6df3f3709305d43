/*
 * Keeps the state that lets FundRepositoryImpl.withdraw resume. invokeSuspend calls withdraw again
 * with this object. A suspended marker is returned unchanged, and any other result is boxed with
 * Result.box.
 */
package app.auth.repository;

import l6.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WithdrawContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FundRepositoryImpl repository;

    public WithdrawContinuation(FundRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit of label changes; its lower bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        Object objWithdraw = this.repository.withdraw(null, null, 0.0d, null, false, this);
        return objWithdraw == CoroutineSingletons.COROUTINE_SUSPENDED ? objWithdraw : Result.box(objWithdraw);
    }
}
