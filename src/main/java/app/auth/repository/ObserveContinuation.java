/*
 * Resumption state for FlowMapper.invoke; a resume stores the value in result and re-enters invoke
 * with a null element and this continuation.
 */
package app.auth.repository;

import mapping.FlowMapper;

public final class ObserveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final FlowMapper this$0;

    public ObserveContinuation(FlowMapper flowMapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.invoke((Object) null, this);
    }
}
