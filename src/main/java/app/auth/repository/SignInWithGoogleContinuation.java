/*
 * Keeps the state that lets AuthRepositoryImpl.signInWithGoogle resume, holding a saved
 * AuthResponse, a flag and one other value. invokeSuspend calls the method again with this object.
 * Its declared Serializable result is compared by identity with the suspended marker and boxed
 * with Result.box otherwise.
 */
package app.auth.repository;

import com.galvivik.app.data.remote.dto.AuthResponse;
import l6.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;

public final class SignInWithGoogleContinuation extends ContinuationImpl {
    public int label;
    public Object savedValue;
    public AuthResponse savedResponse;
    public boolean savedFlag;
    public Object result;
    public final AuthRepositoryImpl repository;

    public SignInWithGoogleContinuation(AuthRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags a resumption and keeps the lower bits of label.
        this.label |= Integer.MIN_VALUE;
        Serializable objSignInWithGoogle = this.repository.signInWithGoogle(null, this);
        return objSignInWithGoogle == CoroutineSingletons.COROUTINE_SUSPENDED ? objSignInWithGoogle : Result.box(objSignInWithGoogle);
    }
}
