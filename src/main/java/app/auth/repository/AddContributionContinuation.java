/*
 * Keeps the state that lets FundRepositoryImpl.addContribution resume after a suspension. Each
 * resumption calls addContribution again with this object. A suspended marker passes straight
 * through, and any other result is boxed with Result.box.
 */
package app.auth.repository;

import l6.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddContributionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FundRepositoryImpl repository;

    public AddContributionContinuation(FundRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR sets only the sign bit of label and keeps its lower bits, which marks the coming
        // call as a resumption.
        this.label |= Integer.MIN_VALUE;
        Object objAddContribution = this.repository.addContribution(null, null, 0.0d, null, this);
        return objAddContribution == CoroutineSingletons.COROUTINE_SUSPENDED ? objAddContribution : Result.box(objAddContribution);
    }
}
