/*
 * Keeps the state that lets AuthRepositoryImpl.syncNow resume. invokeSuspend calls syncNow again
 * with this object and returns its result unboxed.
 */
package app.auth.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncNowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthRepositoryImpl repository;

    public SyncNowContinuation(AuthRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit of label is set.
        this.label |= Integer.MIN_VALUE;
        return this.repository.syncNow(this);
    }
}
