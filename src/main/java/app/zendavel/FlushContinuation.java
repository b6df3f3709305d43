/*
 * Keeps the state of a suspended mapper.i call, with its resume value in result and its step in
 * label, and re-enters mapper.i with itself when resumed.
 */
package app.zendavel;

public final class FlushContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsFlowMapper mapper;

    public FlushContinuation(SettingsFlowMapper settingsFlowMapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.mapper = settingsFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.mapper.i(null, this);
    }
}
