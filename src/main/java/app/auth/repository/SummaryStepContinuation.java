/*
 * Resumable state for TagRepositoryImpl.saveServerTag. Resuming stores the delivered value in
 * result, sets the sign bit of label, and re-enters saveServerTag with three null arguments and
 * this object.
 */
package app.auth.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SummaryStepContinuation extends ContinuationImpl {
    public final TagRepositoryImpl handler;
    public String nameA;
    public String nameB;
    public Object valueA;
    public Object valueB;
    public Object valueC;
    public int label;
    public Object result;

    public SummaryStepContinuation(TagRepositoryImpl owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.handler = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // The return value, suspension marker included, is passed back without boxing.
        return handler.saveServerTag(null, null, null, this);
    }
}
