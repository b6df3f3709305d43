/*
 * Sets the soundOnUnlock preference to the captured boolean inside a MutablePreferences edit.
 * invoke creates a per-edit instance and runs invokeSuspend straight away.
 */
package app.zendavel;

public final class ToggleEmitter extends kotlin.coroutines.jvm.internal.SuspendLambda implements z6.e_2 {
    public Object preferences;
    public final UserPreferences repository;
    public final boolean $enabled;

    public ToggleEmitter(UserPreferences repository, boolean z, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.$enabled = z;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // enabled is copied so the new instance writes the same value the factory captured.
        ToggleEmitter toggleEmitter = new ToggleEmitter(this.repository, this.$enabled, continuation);
        toggleEmitter.preferences = value;
        return toggleEmitter;
    }

    @Override
    public final Object invoke(Object preferenceWriter, Object continuation) {
        // Like the other emitters, invoke does not suspend: the cast, the write and the Unit
        // return all happen in this call.
        ToggleEmitter toggleEmitter = (ToggleEmitter) create((androidx.datastore.preferences.core.MutablePreferences) preferenceWriter, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = l6.z_2.a;
        toggleEmitter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        k.e_2.v(result);
        androidx.datastore.preferences.core.MutablePreferences preferenceWriter = (androidx.datastore.preferences.core.MutablePreferences) this.preferences;
        // Boolean.valueOf yields the cached TRUE or FALSE object. This key keeps its value through
        // SettingsSnapshotEmitter's clear.
        Boolean valueOf = Boolean.valueOf(this.$enabled);
        preferenceWriter.set(this.repository.soundOnUnlock, valueOf);
        return l6.z_2.a;
    }
}
