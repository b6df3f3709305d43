/*
 * Acts as the view-model-scoped component. It creates one SingletonProviderSwitch per view model,
 * each tagged with an id from 0 to 22, and exposes them in a map keyed by view-model class name.
 * The saved-state handle passed in is kept so that a view model needing it can receive it when its
 * switch runs. Which view model a provider builds depends only on its id, as decided in
 * SingletonProviderSwitch.get, and not on the name of the field holding it.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

public final class ActivityComponentImpl implements f6.e_2, i6.a_2, dagger.hilt.android.components.ViewModelComponent {
    public final AppComponent singletonImpl;
    public final SingletonProviderSwitch sessionProvider;
    public final SingletonProviderSwitch syncStateProvider;
    public final SingletonProviderSwitch historyProvider;
    public final SingletonProviderSwitch importProvider;
    public final SingletonProviderSwitch errorProvider;
    public final SingletonProviderSwitch incomeProvider;
    public final SingletonProviderSwitch settingsProvider;
    public final SingletonProviderSwitch goalProvider;
    public final SingletonProviderSwitch aiRequestProvider;
    public final SingletonProviderSwitch profileProvider;
    public final SingletonProviderSwitch budgetProvider;
    public final SingletonProviderSwitch stateProvider;
    public final SingletonProviderSwitch exportProvider;
    public final SingletonProviderSwitch notificationProvider;
    public final SingletonProviderSwitch userProfileProvider;
    public final SingletonProviderSwitch authProvider;
    public final SingletonProviderSwitch jobSchedulerProvider;
    public final SingletonProviderSwitch cloudProvider;
    public final SingletonProviderSwitch backupProvider;
    public final SingletonProviderSwitch syncProvider;
    public final SingletonProviderSwitch voiceProvider;
    public final SingletonProviderSwitch reportProvider;
    /**
     * Saved-state handle for this component; SingletonProviderSwitch with id 6 passes it to
     * FundDetailViewModel.
     */
    public final SavedStateHandle lifecycle;
    public final SingletonProviderSwitch schedulerProvider;

    /**
     * Each switch receives this component and the same AppComponent, so any switch can reach both
     * the singleton providers and the saved-state handle. Ids must stay in step with the cases in
     * SingletonProviderSwitch.get: for example, id 0 in syncProvider builds VoiceEntryViewModel
     * there. An id without a case throws AssertionError only when that provider's get runs, not
     * here.
     */
    public ActivityComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle n) {
        this.singletonImpl = appComponent;
        this.lifecycle = n;
        this.syncProvider = new SingletonProviderSwitch(appComponent, this, 0);
        this.aiRequestProvider = new SingletonProviderSwitch(appComponent, this, 1);
        this.voiceProvider = new SingletonProviderSwitch(appComponent, this, 2);
        this.settingsProvider = new SingletonProviderSwitch(appComponent, this, 3);
        this.userProfileProvider = new SingletonProviderSwitch(appComponent, this, 4);
        this.stateProvider = new SingletonProviderSwitch(appComponent, this, 5);
        this.jobSchedulerProvider = new SingletonProviderSwitch(appComponent, this, 6);
        this.schedulerProvider = new SingletonProviderSwitch(appComponent, this, 7);
        this.sessionProvider = new SingletonProviderSwitch(appComponent, this, 8);
        this.authProvider = new SingletonProviderSwitch(appComponent, this, 9);
        this.syncStateProvider = new SingletonProviderSwitch(appComponent, this, 10);
        this.errorProvider = new SingletonProviderSwitch(appComponent, this, 11);
        this.incomeProvider = new SingletonProviderSwitch(appComponent, this, 12);
        this.profileProvider = new SingletonProviderSwitch(appComponent, this, 13);
        this.goalProvider = new SingletonProviderSwitch(appComponent, this, 14);
        this.historyProvider = new SingletonProviderSwitch(appComponent, this, 15);
        this.budgetProvider = new SingletonProviderSwitch(appComponent, this, 16);
        this.reportProvider = new SingletonProviderSwitch(appComponent, this, 17);
        this.notificationProvider = new SingletonProviderSwitch(appComponent, this, 18);
        this.exportProvider = new SingletonProviderSwitch(appComponent, this, 19);
        this.importProvider = new SingletonProviderSwitch(appComponent, this, 20);
        this.backupProvider = new SingletonProviderSwitch(appComponent, this, 21);
        this.cloudProvider = new SingletonProviderSwitch(appComponent, this, 22);
    }

    /**
     * The view-model providers keyed by class name, the same keys AppComponentImpl lists; Hilt's
     * view-model factory looks the requested class up here.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        // Sized for the 23 entries below. buildOrThrow rejects a duplicated key, so adding a name
        // twice fails when this map is built.
        com.google.common.collect.ImmutableMap.Builder builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(23);
        // Each key pairs with the provider whose id builds that class, so the field names here do
        // not describe their view models: syncProvider (id 0) yields VoiceEntryViewModel, and
        // cloudProvider (id 22) yields UpgradeViewModel.
        builder.put("app.voice.VoiceEntryViewModel", syncProvider);
        builder.put("app.expenses2.AiInsightsViewModel", aiRequestProvider);
        builder.put("app.ui.ask.TagViewModel", voiceProvider);
        builder.put("app.ui.signup.AuthViewModel", settingsProvider);
        builder.put("app.expense.ui.ExpenseViewModel", userProfileProvider);
        builder.put("app.expenses2.ExpenseListViewModel", stateProvider);
        builder.put("app.fund.ui.FundDetailViewModel", jobSchedulerProvider);
        builder.put("app.fund.ui.FundsViewModel", schedulerProvider);
        builder.put("app.expense.ui2.ExpenseOverviewViewModel", sessionProvider);
        builder.put("app.dashboard.DashboardViewModel", authProvider);
        builder.put("app.expense.ui2.HistoryViewModel", syncStateProvider);
        builder.put("app.expense.ui.SettingsViewModel", errorProvider);
        builder.put("app.expense.ui.IncomeViewModel", incomeProvider);
        builder.put("app.onboarding.OnboardingViewModel", profileProvider);
        builder.put("profile.ProfileViewModel", goalProvider);
        builder.put("app.expense.ui2.SavingsViewModel", historyProvider);
        builder.put("app.nav.SessionViewModel", budgetProvider);
        builder.put("app.settings.SettingsViewModel", reportProvider);
        builder.put("app.splash.SplashViewModel", notificationProvider);
        builder.put("app.tags.ui.TagDetailViewModel", exportProvider);
        builder.put("app.tags.ui.TagsViewModel", importProvider);
        builder.put("ui.MainViewModel", backupProvider);
        builder.put("app.ui.paywall.UpgradeViewModel", cloudProvider);
        // The keys are class-name strings, and LazyClassKeyMap lets the map be queried with Class
        // keys by matching those names. Renaming or moving a view model class therefore needs the
        // same string change here and in AppComponentImpl.
        return dagger.internal.LazyClassKeyMap.of(builder.buildOrThrow());
    }

    /** No view model here is created with assisted arguments. */
    @Override
    public final java.util.Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return com.google.common.collect.ImmutableMap.of();
    }
}
