/*
 * Resume state for BillingManager.queryPurchases. It keeps a savedManager slot, stores the resumed
 * value and calls queryPurchases again with itself.
 */
package app.zendavel;

public final class ProvideContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BillingManager savedManager;
    public Object result;
    public int label;
    public final BillingManager manager;

    public ProvideContinuation(BillingManager billingManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.manager = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set and the state kept: label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.manager.queryPurchases(this);
    }
}
