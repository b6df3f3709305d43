/*
 * Clears the account-related keys from a MutablePreferences edit: invoke makes a per-edit instance
 * and runs invokeSuspend, which removes nine keys and returns. Settings such as themeMode,
 * quickAddMode, soundOnUnlock, syncWifiOnly, monthlyIncome and onboardingCompleted are not
 * touched, so they survive the clear.
 */
package app.zendavel;

public final class SettingsSnapshotEmitter extends kotlin.coroutines.jvm.internal.SuspendLambda implements z6.e_2 {
    public Object preferences;
    public final UserPreferences repository;

    public SettingsSnapshotEmitter(UserPreferences repository, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // There is no captured value; only repository is copied, so each edit gets its own
        // preferences field.
        SettingsSnapshotEmitter settingsSnapshotEmitter = new SettingsSnapshotEmitter(this.repository, continuation);
        settingsSnapshotEmitter.preferences = value;
        return settingsSnapshotEmitter;
    }

    @Override
    public final Object invoke(Object preferenceWriter, Object continuation) {
        // The removal runs inline; invoke does not suspend and returns the Unit value.
        SettingsSnapshotEmitter settingsSnapshotEmitter = (SettingsSnapshotEmitter) create((androidx.datastore.preferences.core.MutablePreferences) preferenceWriter, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = l6.z_2.a;
        settingsSnapshotEmitter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        k.e_2.v(result);
        androidx.datastore.preferences.core.MutablePreferences preferenceWriter = (androidx.datastore.preferences.core.MutablePreferences) this.preferences;
        UserPreferences prefsRepository = this.repository;
        // Removes the stored account and sync entries
        preferenceWriter.remove(prefsRepository.userId);
        preferenceWriter.remove(prefsRepository.userName);
        preferenceWriter.remove(prefsRepository.userEmail);
        preferenceWriter.remove(prefsRepository.userGoogleId);
        preferenceWriter.remove(prefsRepository.profileImageUrl);
        preferenceWriter.remove(prefsRepository.googleProfileImageUrl);
        preferenceWriter.remove(prefsRepository.profileImageSource);
        // The last sync time is dropped along with the profile keys, so a later read finds no
        // timestamp.
        preferenceWriter.remove(prefsRepository.lastSyncTimestamp);
        // userPlan is cleared here too, so a plan written by LabelEmitter does not outlive this
        // run.
        preferenceWriter.remove(prefsRepository.userPlan);
        return l6.z_2.a;
    }
}
