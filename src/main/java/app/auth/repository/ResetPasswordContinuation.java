/*
 * Keeps the state that lets AuthRepositoryImpl.resetPassword resume. invokeSuspend calls
 * resetPassword again with this object. A suspended marker passes through unboxed, and a finished
 * result is boxed with Result.box.
 */
package app.auth.repository;

import l6.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResetPasswordContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthRepositoryImpl repository;

    public ResetPasswordContinuation(AuthRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting Integer.MIN_VALUE changes only the sign bit of label.
        this.label |= Integer.MIN_VALUE;
        Object objResetPassword = this.repository.resetPassword(null, null, this);
        return objResetPassword == CoroutineSingletons.COROUTINE_SUSPENDED ? objResetPassword : Result.box(objResetPassword);
    }
}
