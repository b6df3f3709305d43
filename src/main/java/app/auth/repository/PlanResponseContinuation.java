/*
 * Resumption state for BillingRepository.toPlanStatus, with a plan field kept across its
 * suspension.
 */
package app.auth.repository;

import com.galvivik.app.data.remote.dto.PlanResponse;

public final class PlanResponseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public PlanResponse plan;
    public Object result;
    public final BillingRepository this$0;

    public PlanResponseContinuation(BillingRepository billingRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = billingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE flags the resume; the toPlanStatus result is returned as is,
        // suspension marker or not.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.toPlanStatus(null, this);
    }
}
