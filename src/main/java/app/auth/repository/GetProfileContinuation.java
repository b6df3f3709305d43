/*
 * Keeps the state that lets AuthRepositoryImpl.getProfile resume, with a slot for a saved
 * repository reference. invokeSuspend calls getProfile again with this object. The suspended
 * marker passes through, and other results are boxed with Result.box.
 */
package app.auth.repository;

import l6.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetProfileContinuation extends ContinuationImpl {
    public AuthRepositoryImpl savedRepository;
    public Object result;
    public int label;
    public final AuthRepositoryImpl repository;

    public GetProfileContinuation(AuthRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit of label is changed here.
        this.label |= Integer.MIN_VALUE;
        Object objGetProfile = this.repository.getProfile(this);
        return objGetProfile == CoroutineSingletons.COROUTINE_SUSPENDED ? objGetProfile : Result.box(objGetProfile);
    }
}
