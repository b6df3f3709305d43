/*
 * Stores the captured string under the quickAddMode key of a MutablePreferences edit, through a
 * fresh instance that invoke runs synchronously.
 */
package app.zendavel;

public final class NameEmitter extends kotlin.coroutines.jvm.internal.SuspendLambda implements z6.e_2 {
    public Object preferences;
    public final UserPreferences repository;
    public final String $name;

    public NameEmitter(UserPreferences repository, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.$name = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The string kept in name travels to the copy unchanged; only the edit held in preferences
        // is new.
        NameEmitter nameEmitter = new NameEmitter(this.repository, this.$name, continuation);
        nameEmitter.preferences = value;
        return nameEmitter;
    }

    @Override
    public final Object invoke(Object preferenceWriter, Object continuation) {
        // invoke ignores whatever invokeSuspend returns and always reports the Unit value.
        NameEmitter nameEmitter = (NameEmitter) create((androidx.datastore.preferences.core.MutablePreferences) preferenceWriter, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = l6.z_2.a;
        nameEmitter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        k.e_2.v(result);
        androidx.datastore.preferences.core.MutablePreferences preferenceWriter = (androidx.datastore.preferences.core.MutablePreferences) this.preferences;
        // Replaces any earlier quickAddMode value. SettingsSnapshotEmitter leaves this key alone,
        // so it survives that clear.
        preferenceWriter.set(this.repository.quickAddMode, this.$name);
        return l6.z_2.a;
    }
}
