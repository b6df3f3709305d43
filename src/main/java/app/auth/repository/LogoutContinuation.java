/*
 * Keeps the state that lets AuthRepositoryImpl.logout resume, with a slot for a saved repository
 * reference. Each resumption calls logout again with this object. A suspended marker is returned
 * unboxed, and other results are boxed with Result.box.
 */
package app.auth.repository;

import l6.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LogoutContinuation extends ContinuationImpl {
    public AuthRepositoryImpl savedRepository;
    public Object result;
    public int label;
    public final AuthRepositoryImpl repository;

    public LogoutContinuation(AuthRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit of label changes, which marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        Object objLogout = this.repository.logout(this);
        return objLogout == CoroutineSingletons.COROUTINE_SUSPENDED ? objLogout : Result.box(objLogout);
    }
}
