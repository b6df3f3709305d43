/*
 * Suspended state for SettingsFlowMapper.request. On resume it stores the awaited step's outcome
 * in result, sets the sign bit of label to mark a resumption, and re-enters request with itself as
 * continuation.
 */
package app.zendavel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearContinuationA extends ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsFlowMapper repository;

    public ClearContinuationA(SettingsFlowMapper repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return repository.request(null, this);
    }
}
