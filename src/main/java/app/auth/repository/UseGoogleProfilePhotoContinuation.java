/*
 * Keeps the state that lets AuthRepositoryImpl.useGoogleProfilePhoto resume, with a slot for a
 * saved repository reference. Each resumption calls the method again with this object. A suspended
 * marker passes through unboxed, and a finished result is boxed with Result.box.
 */
package app.auth.repository;

import l6.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UseGoogleProfilePhotoContinuation extends ContinuationImpl {
    public AuthRepositoryImpl savedRepository;
    public Object result;
    public int label;
    public final AuthRepositoryImpl repository;

    public UseGoogleProfilePhotoContinuation(AuthRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR flags a resumption by setting the sign bit of label.
        this.label |= Integer.MIN_VALUE;
        Object objUseGoogleProfilePhoto = this.repository.useGoogleProfilePhoto(this);
        return objUseGoogleProfilePhoto == CoroutineSingletons.COROUTINE_SUSPENDED ? objUseGoogleProfilePhoto : Result.box(objUseGoogleProfilePhoto);
    }
}
