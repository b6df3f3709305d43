/*
 * Resumable state for AuthRepositoryImpl.clearSession. Resuming keeps the delivered value in
 * result, sets the sign bit of label while keeping its lower bits, and calls clearSession again
 * with this object, returning its value unchanged.
 */
package app.auth.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RootStepContinuation extends ContinuationImpl {
    public final AuthRepositoryImpl owner;
    public AuthRepositoryImpl stepRef;
    public int label;
    public Object result;

    public RootStepContinuation(AuthRepositoryImpl owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.clearSession(this);
    }
}
