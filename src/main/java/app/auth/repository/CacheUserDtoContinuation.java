/*
 * Keeps the state that lets AuthRepositoryImpl.cacheUserDto resume, including a saved UserDto and
 * one other value. invokeSuspend calls cacheUserDto again with this object and returns its result
 * without boxing it.
 */
package app.auth.repository;

import com.galvivik.app.data.remote.dto.UserDto;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheUserDtoContinuation extends ContinuationImpl {
    public Object savedValue;
    public UserDto savedUser;
    public Object result;
    public int label;
    public final AuthRepositoryImpl repository;

    public CacheUserDtoContinuation(AuthRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit of label changes, so the method can tell it is resuming.
        this.label |= Integer.MIN_VALUE;
        return this.repository.cacheUserDto(null, this);
    }
}
