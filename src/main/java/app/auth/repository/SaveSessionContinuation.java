/*
 * Keeps the state that lets AuthRepositoryImpl.saveSession resume, saving one value across the
 * suspension. invokeSuspend calls saveSession again with this object and returns its result
 * unboxed.
 */
package app.auth.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveSessionContinuation extends ContinuationImpl {
    public Object savedValue;
    public Object result;
    public int label;
    public final AuthRepositoryImpl repository;

    public SaveSessionContinuation(AuthRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit of label is set.
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveSession(null, this);
    }
}
