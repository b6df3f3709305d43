/*
 * Resumption state for BillingRepository.fetchPlanStatus; each resume re-enters that method with
 * this object.
 */
package app.auth.repository;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FetchPlanContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public BillingRepository repository;
    public Object result;
    public final BillingRepository this$0;

    public FetchPlanContinuation(BillingRepository billingRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = billingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit flags the resume and keeps the stored state number in the low
        // bits.
        this.label |= Integer.MIN_VALUE;
        Object status = this.this$0.fetchPlanStatus(this);
        // Only a result other than the suspension marker is wrapped by l6.Result.box;
        // COROUTINE_SUSPENDED goes back unchanged.
        return status == CoroutineSingletons.COROUTINE_SUSPENDED ? status : l6.Result.box(status);
    }
}
