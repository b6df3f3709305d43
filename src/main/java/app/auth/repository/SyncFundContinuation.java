/*
 * Keeps the state that lets FundRepositoryImpl.syncFund resume, holding two strings and three
 * other values across suspensions. invokeSuspend calls syncFund again with this object and returns
 * its result unboxed.
 */
package app.auth.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncFundContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object firstValue;
    public Object secondValue;
    public Object thirdValue;
    public String firstString;
    public String secondString;
    public final FundRepositoryImpl repository;

    public SyncFundContinuation(FundRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR sets the sign bit and leaves the lower bits of label as they were.
        this.label |= Integer.MIN_VALUE;
        return this.repository.syncFund(null, null, null, this);
    }
}
