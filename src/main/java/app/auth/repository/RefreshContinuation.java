/*
 * Resumption state for BillingRepository.verifyPurchase; each resume re-enters it with null
 * arguments and this object.
 */
package app.auth.repository;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public BillingRepository repository;
    public Object result;
    public final BillingRepository this$0;

    public RefreshContinuation(BillingRepository billingRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = billingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object verified = this.this$0.verifyPurchase(null, null, this);
        // COROUTINE_SUSPENDED is passed back unchanged, and any other verifyPurchase result is
        // wrapped by l6.Result.box.
        return verified == CoroutineSingletons.COROUTINE_SUSPENDED ? verified : l6.Result.box(verified);
    }
}
