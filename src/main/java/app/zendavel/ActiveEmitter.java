/*
 * Writes the captured flag into the syncWifiOnly preference key of a MutablePreferences edit.
 * invoke builds a fresh instance that holds the edit, runs invokeSuspend at once and returns
 * without suspending.
 */
package app.zendavel;

public final class ActiveEmitter extends kotlin.coroutines.jvm.internal.SuspendLambda implements z6.e_2 {
    public Object preferences;
    public final UserPreferences repository;
    public final boolean $active;

    public ActiveEmitter(UserPreferences repository, boolean z, kotlin.coroutines.Continuation continuation) {
        // Arity 2: the lambda takes the edit plus the continuation.
        super(2, continuation);
        this.repository = repository;
        this.$active = z;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // A new instance per call keeps each edit in its own object, while repository and the flag
        // are shared.
        ActiveEmitter activeEmitter = new ActiveEmitter(this.repository, this.$active, continuation);
        activeEmitter.preferences = value;
        return activeEmitter;
    }

    @Override
    public final Object invoke(Object preferenceWriter, Object continuation) {
        // An argument that is not a MutablePreferences fails this cast with ClassCastException
        // before anything is written.
        ActiveEmitter activeEmitter = (ActiveEmitter) create((androidx.datastore.preferences.core.MutablePreferences) preferenceWriter, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = l6.z_2.a;
        activeEmitter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        k.e_2.v(result);
        androidx.datastore.preferences.core.MutablePreferences preferenceWriter = (androidx.datastore.preferences.core.MutablePreferences) this.preferences;
        Boolean valueOf = Boolean.valueOf(this.$active);
        preferenceWriter.set(this.repository.syncWifiOnly, valueOf);
        return l6.z_2.a;
    }
}
