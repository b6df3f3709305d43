/*
 * Keeps the state that lets AuthRepositoryImpl.syncSettings resume, holding a repository
 * reference, a SettingsResponse and an AppCurrency across suspensions. invokeSuspend calls
 * syncSettings again with this object and returns its result unboxed.
 */
package app.auth.repository;

import com.galvivik.app.data.remote.dto.SettingsResponse;
import com.galvivik.app.domain.model.AppCurrency;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncSettingsContinuation extends ContinuationImpl {
    public int label;
    public AuthRepositoryImpl savedRepository;
    public SettingsResponse savedSettings;
    public AppCurrency savedCurrency;
    public Object result;
    public final AuthRepositoryImpl repository;

    public SyncSettingsContinuation(AuthRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit of label changes, which marks a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.repository.syncSettings(this);
    }
}
