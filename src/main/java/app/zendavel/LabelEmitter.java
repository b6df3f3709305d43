/*
 * Writes the captured string into the userPlan key of a MutablePreferences edit. invoke creates a
 * per-edit copy and runs invokeSuspend immediately.
 */
package app.zendavel;

public final class LabelEmitter extends kotlin.coroutines.jvm.internal.SuspendLambda implements z6.e_2 {
    public Object preferences;
    public final UserPreferences repository;
    public final String $label;

    public LabelEmitter(UserPreferences repository, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.$label = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The copy shares repository and the label; only the preferences field differs per edit.
        LabelEmitter labelEmitter = new LabelEmitter(this.repository, this.$label, continuation);
        labelEmitter.preferences = value;
        return labelEmitter;
    }

    @Override
    public final Object invoke(Object preferenceWriter, Object continuation) {
        // Casting here means a wrong argument type fails before any key is touched.
        LabelEmitter labelEmitter = (LabelEmitter) create((androidx.datastore.preferences.core.MutablePreferences) preferenceWriter, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = l6.z_2.a;
        labelEmitter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        k.e_2.v(result);
        androidx.datastore.preferences.core.MutablePreferences preferenceWriter = (androidx.datastore.preferences.core.MutablePreferences) this.preferences;
        // Overwrites any earlier userPlan value with the label exactly as passed.
        // SettingsSnapshotEmitter removes this same key.
        preferenceWriter.set(this.repository.userPlan, this.$label);
        return l6.z_2.a;
    }
}
