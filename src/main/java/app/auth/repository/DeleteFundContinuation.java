/*
 * Keeps the state that lets FundRepositoryImpl.deleteFund resume, holding an id string, a
 * repository reference and a FundEntity across suspensions. invokeSuspend calls deleteFund again
 * with this object and boxes any result that is not the suspended marker.
 */
package app.auth.repository;

import com.galvivik.app.data.local.entity.FundEntity;
import l6.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteFundContinuation extends ContinuationImpl {
    public int label;
    public String savedId;
    public FundRepositoryImpl savedRepository;
    public FundEntity savedFund;
    public Object result;
    public final FundRepositoryImpl repository;

    public DeleteFundContinuation(FundRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object objDeleteFund = this.repository.deleteFund(null, this);
        // The suspended marker is left unboxed so the caller can still recognise it by identity.
        return objDeleteFund == CoroutineSingletons.COROUTINE_SUSPENDED ? objDeleteFund : Result.box(objDeleteFund);
    }
}
