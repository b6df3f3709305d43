/*
 * Lets MappedFlow.emit resume. invokeSuspend records the resumed value, flags label and calls emit
 * again with this object, returning whatever emit returns.
 */
package app.auth.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for MappedFlow.emit; same shape as FirstMapContinuation.
 */
public final class SecondMapContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappedFlow mappedFlow;

    public SecondMapContinuation(MappedFlow mappedFlow, Continuation completion) {
        super(completion);
        this.mappedFlow = mappedFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR touches only the sign bit of label.
        this.label |= Integer.MIN_VALUE;
        return this.mappedFlow.emit(null, this);
    }
}
