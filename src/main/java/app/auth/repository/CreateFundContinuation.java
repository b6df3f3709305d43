/*
 * Keeps the state that lets FundRepositoryImpl.createFund resume. Its fields hold three strings,
 * an amount, two longs, a FundEntity, a repository reference and four more values, all of which
 * must survive a suspension point. invokeSuspend calls createFund again with this object and boxes
 * any result that is not the suspended marker.
 */
package app.auth.repository;

import com.galvivik.app.data.local.entity.FundEntity;
import l6.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateFundContinuation extends ContinuationImpl {
    public FundRepositoryImpl savedRepository;
    public String secondString;
    public String thirdString;
    public FundEntity savedFund;
    public double savedAmount;
    public long firstLong;
    public long secondLong;
    public Object result;
    public int label;
    public Object firstValue;
    public Object secondValue;
    public String firstString;
    public Object thirdValue;
    public Object fourthValue;
    public final FundRepositoryImpl repository;

    public CreateFundContinuation(FundRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting Integer.MIN_VALUE turns on the sign bit and leaves the lower bits of label as
        // they were.
        this.label |= Integer.MIN_VALUE;
        Object objCreateFund = this.repository.createFund(null, null, 0.0d, null, null, 0L, 0L, null, null, this);
        // The suspended marker is matched by identity and returned unboxed, so the caller suspends
        // as well.
        return objCreateFund == CoroutineSingletons.COROUTINE_SUSPENDED ? objCreateFund : Result.box(objCreateFund);
    }
}
