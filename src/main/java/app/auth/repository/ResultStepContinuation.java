/*
 * Resumable state for a suspended FlowMapper call. Resuming stores the delivered value in result,
 * marks label, and re-enters the owning FlowMapper with this object as its continuation.
 */
package app.auth.repository;

import mapping.FlowMapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultStepContinuation extends ContinuationImpl {
    public final FlowMapper context;
    public Object result;
    public int label;

    public ResultStepContinuation(FlowMapper owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.context = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set; the lower bits of label keep their value.
        label |= 0x80000000;
        return context.invoke(null, this);
    }
}
