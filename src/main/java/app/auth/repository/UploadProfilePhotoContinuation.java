/*
 * Keeps the state that lets AuthRepositoryImpl.uploadProfilePhoto resume, with a slot for a saved
 * repository reference. invokeSuspend calls uploadProfilePhoto again with this object. The
 * suspended marker is returned as is, and any other result is boxed with Result.box.
 */
package app.auth.repository;

import l6.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadProfilePhotoContinuation extends ContinuationImpl {
    public AuthRepositoryImpl savedRepository;
    public Object result;
    public int label;
    public final AuthRepositoryImpl repository;

    public UploadProfilePhotoContinuation(AuthRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit of label is set; the lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        Object objUploadProfilePhoto = this.repository.uploadProfilePhoto(null, this);
        return objUploadProfilePhoto == CoroutineSingletons.COROUTINE_SUSPENDED ? objUploadProfilePhoto : Result.box(objUploadProfilePhoto);
    }
}
