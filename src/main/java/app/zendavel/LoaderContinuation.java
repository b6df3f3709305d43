/*
 * Resume state for BillingManager.consumePurchase, with savedManager and savedString slots.
 * invokeSuspend stores the resumed value and calls consumePurchase again with itself.
 */
package app.zendavel;

public final class LoaderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BillingManager savedManager;
    public String savedString;
    public Object result;
    public int label;
    public final BillingManager manager;

    public LoaderContinuation(BillingManager billingManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.manager = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.manager.consumePurchase(null, this);
    }
}
