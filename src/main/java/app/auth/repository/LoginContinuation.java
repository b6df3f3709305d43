/*
 * Keeps the state that lets AuthRepositoryImpl.login resume, saving one value across the
 * suspension. invokeSuspend calls login again with this object. The suspended marker passes
 * through, and anything else is boxed with Result.box.
 */
package app.auth.repository;

import l6.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginContinuation extends ContinuationImpl {
    public Object savedValue;
    public Object result;
    public int label;
    public final AuthRepositoryImpl repository;

    public LoginContinuation(AuthRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit keeps the lower bits of label intact.
        this.label |= Integer.MIN_VALUE;
        Object objLogin = this.repository.login(null, null, this);
        return objLogin == CoroutineSingletons.COROUTINE_SUSPENDED ? objLogin : Result.box(objLogin);
    }
}
