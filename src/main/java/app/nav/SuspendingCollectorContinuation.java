/*
 * Continuation that lets the suspending invoke of FlowMapper be resumed: on resumption it keeps
 * the delivered value in result and calls this$0.invoke again, passing itself as the continuation.
 */
package app.nav;

import I1.FlowMapper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCollectorContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowMapper this$0;

    public SuspendingCollectorContinuation(FlowMapper flowMapper, Continuation continuation) {
        super(continuation);
        this.this$0 = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.invoke((Object) null, this);
    }
}
