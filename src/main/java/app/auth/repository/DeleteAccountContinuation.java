/*
 * Keeps the state that lets AuthRepositoryImpl.deleteAccount resume, with a slot for a saved
 * repository reference. Each resumption calls deleteAccount again with this object. A suspended
 * marker passes through, and anything else is boxed with Result.box.
 */
package app.auth.repository;

import l6.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteAccountContinuation extends ContinuationImpl {
    public AuthRepositoryImpl savedRepository;
    public Object result;
    public int label;
    public final AuthRepositoryImpl repository;

    public DeleteAccountContinuation(AuthRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR changes only the sign bit and keeps the lower bits of label intact.
        this.label |= Integer.MIN_VALUE;
        Object objDeleteAccount = this.repository.deleteAccount(this);
        return objDeleteAccount == CoroutineSingletons.COROUTINE_SUSPENDED ? objDeleteAccount : Result.box(objDeleteAccount);
    }
}
