/*
 * Keeps the strings, amount, flag, long and other values that FundRepositoryImpl.recordTransaction
 * needs across a suspension. invokeSuspend stores the resumed value, flags label and calls
 * recordTransaction again with this object. It returns that result unboxed.
 */
package app.auth.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for FundRepositoryImpl.recordTransaction; the method's exceptions
 * propagate from here.
 */
public final class RecordTransactionContinuation extends ContinuationImpl {
    public String thirdString;
    public double savedAmount;
    public boolean savedFlag;
    public long savedLong;
    public Object result;
    public int label;
    public Object firstValue;
    public String firstString;
    public Object secondValue;
    public String secondString;
    public Object thirdValue;
    public final FundRepositoryImpl repository;

    public RecordTransactionContinuation(FundRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR sets the sign bit and keeps the lower bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.repository.recordTransaction(null, null, 0.0d, null, null, null, false, this);
    }
}
