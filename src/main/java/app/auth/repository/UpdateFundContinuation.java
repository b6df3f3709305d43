/*
 * Keeps the state that lets FundRepositoryImpl.updateFund resume. Its fields hold two boxed Longs,
 * an Integer, two strings, a flag, a repository reference and five other values. invokeSuspend
 * calls updateFund again with this object and boxes any result that is not the suspended marker.
 */
package app.auth.repository;

import l6.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateFundContinuation extends ContinuationImpl {
    public Long firstLong;
    public Long secondLong;
    public Integer savedInteger;
    public String firstString;
    public String secondString;
    public FundRepositoryImpl savedRepository;
    public boolean savedFlag;
    public Object result;
    public int label;
    public Object firstValue;
    public Object secondValue;
    public Object thirdValue;
    public Object fourthValue;
    public Object fifthValue;
    public final FundRepositoryImpl repository;

    public UpdateFundContinuation(FundRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting Integer.MIN_VALUE turns on the sign bit and leaves the lower bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        Object objUpdateFund = this.repository.updateFund(null, null, null, null, null, null, null, null, false, null, null, this);
        // The suspended marker is returned unboxed so the caller can detect it by identity.
        return objUpdateFund == CoroutineSingletons.COROUTINE_SUSPENDED ? objUpdateFund : Result.box(objUpdateFund);
    }
}
