/*
 * Keeps the state that lets AuthRepositoryImpl.register resume, with a slot for a saved repository
 * reference. invokeSuspend calls register again with this object. A suspended marker passes
 * straight through, and a finished result is boxed with Result.box.
 */
package app.auth.repository;

import l6.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RegisterContinuation extends ContinuationImpl {
    public AuthRepositoryImpl savedRepository;
    public Object result;
    public int label;
    public final AuthRepositoryImpl repository;

    public RegisterContinuation(AuthRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit of label is set here.
        this.label |= Integer.MIN_VALUE;
        Object objRegister = this.repository.register(null, null, null, this);
        return objRegister == CoroutineSingletons.COROUTINE_SUSPENDED ? objRegister : Result.box(objRegister);
    }
}
