/*
 * Marks onboarding as done by setting onboardingCompleted to true in a MutablePreferences edit. It
 * captures no value, so every run writes the same true.
 */
package app.zendavel;

public final class FlagEmitter extends kotlin.coroutines.jvm.internal.SuspendLambda implements z6.e_2 {
    public Object preferences;
    public final UserPreferences repository;

    public FlagEmitter(UserPreferences repository, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Only repository is carried over; the edit arrives as value and is kept in preferences
        // for invokeSuspend.
        FlagEmitter flagEmitter = new FlagEmitter(this.repository, continuation);
        flagEmitter.preferences = value;
        return flagEmitter;
    }

    @Override
    public final Object invoke(Object preferenceWriter, Object continuation) {
        // The edit is handled at once: invokeSuspend runs inline, and invoke returns the Unit
        // value, never a suspension marker.
        FlagEmitter flagEmitter = (FlagEmitter) create((androidx.datastore.preferences.core.MutablePreferences) preferenceWriter, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = l6.z_2.a;
        flagEmitter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        k.e_2.v(result);
        androidx.datastore.preferences.core.MutablePreferences preferenceWriter = (androidx.datastore.preferences.core.MutablePreferences) this.preferences;
        Boolean bool = Boolean.TRUE;
        preferenceWriter.set(this.repository.onboardingCompleted, bool);
        return l6.z_2.a;
    }
}
