/*
 * Resume state for BillingManager.queryProductDetails. Besides result and label it carries
 * savedManager and savedList slots, and invokeSuspend calls queryProductDetails again with itself.
 */
package app.zendavel;

import java.util.List;

public final class ListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BillingManager savedManager;
    public List savedList;
    public Object result;
    public int label;
    public final BillingManager manager;

    public ListContinuation(BillingManager billingManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.manager = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit goes on and the state bits are kept: label 2 turns into 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.manager.queryProductDetails(null, this);
    }
}
