/*
 * Single provider class behind every view model in ActivityComponentImpl. The id fixed at
 * construction picks one case in get, which fetches that view model's dependencies from the app
 * component's providers and returns a new instance. The ids 0 to 22 line up with the class names
 * in ActivityComponentImpl's map, so changing an id, reordering cases or adding a view model means
 * updating the constructor calls and the map together. Case 6 alone uses the activity component's
 * saved-state handle; every other dependency comes through the app component.
 */
package app.di;

import androidx.work.WorkManager;

import app.expense.ui.ExpenseViewModel;
import app.expense.ui.IncomeViewModel;

import app.voice.VoiceEntryViewModel;

import app.fund.ui.FundsViewModel;
import app.fund.ui.FundDetailViewModel;

import app.expense.ui2.ExpenseOverviewViewModel;
import app.expense.ui2.HistoryViewModel;

import app.dashboard.DashboardViewModel;

import android.content.Context;

import app.zendavel.AppContextHolder;
import app.zendavel.SecureStore;
import app.zendavel.ChannelHolder;
import app.zendavel.BillingManager;
import app.zendavel.InfoHolder;
import app.zendavel.NetworkMonitor;
import app.zendavel.UserPreferences;
import app.zendavel.RecurringIncomeWorker;
import app.zendavel.VoiceRecorder;
import app.billing.task.TagDao;
import app.auth.repository.AuthRepository;
import app.auth.repository.BillingRepository;
import app.auth.repository.ExpenseRepository;
import app.auth.repository.FundRepository;
import app.auth.repository.TagRepository;

import com.galvivik.app.data.remote.api.AiApiService;
import com.galvivik.app.data.remote.api.SettingsApiService;
import com.galvivik.app.data.remote.api.VoiceApiService;
import com.galvivik.app.worker.SyncScheduler;

public final class SingletonProviderSwitch implements j6.e_2 {
    /**
     * Source of the saved-state handle for case 6 and, in case 0, of the application module's
     * context.
     */
    public final ActivityComponentImpl activityImpl;
    public final AppComponent singletonImpl;
    /**
     * Holds a value from 0 to 22, set by ActivityComponentImpl; any other value fails only when
     * get runs.
     */
    public final int switchId;

    /**
     * Holds the app component for dependency lookups and the activity component for case-specific
     * state. Construction does no work until get is called.
     */
    public SingletonProviderSwitch(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, int i) {
        this.singletonImpl = appComponent;
        this.activityImpl = activityComponentImpl;
        this.switchId = i;
    }

    // Each switch id creates one view model
    @Override
    public final Object get() {
        ActivityComponentImpl activityComponentImpl = this.activityImpl;
        AppComponent appComponent = this.singletonImpl;
        // Every call builds a new view model; the providers it reads decide whether the
        // dependencies themselves are shared between calls.
        switch (this.switchId) {
            // Id 0 builds VoiceEntryViewModel, the case with the most dependencies. It takes eight
            // provider-supplied objects, then a new VoiceInputManager and VoiceRecorder built on
            // the spot, then three more providers, all passed to the constructor in that same
            // order.
            case 0: {
                ExpenseRepository expenseRepository = (ExpenseRepository) appComponent.expenseRepositoryProvider.get();
                TagRepository tagRepository = (TagRepository) appComponent.tagRepositoryProvider.get();
                AiApiService aiApiService = (AiApiService) appComponent.aiApiServiceProvider.get();
                VoiceApiService voiceApiService = (VoiceApiService) appComponent.voiceApiServiceProvider.get();
                SettingsApiService settingsApiService = (SettingsApiService) appComponent.settingsApiServiceProvider.get();
                AuthRepository authRepository = (AuthRepository) appComponent.authRepositoryProvider.get();
                UserPreferences prefsRepository = (UserPreferences) appComponent.sharedPrefsProvider.get();
                SecureStore appPreferences = (SecureStore) appComponent.preferencesProvider.get();
                // Reaches the application context through the activity component's singletonImpl.
                // For switches created in ActivityComponentImpl's constructor, that is the same
                // AppComponent held here, so this matches the appComponent.applicationModule.a_3
                // used by cases 9 and 22.
                Context helperContext = activityComponentImpl.singletonImpl.applicationModule.a_3;
                j6.d_2.a(helperContext);
                // The voice input manager and recorder are created fresh for each view model
                // instead of being taken from a provider.
                app.speech.VoiceInputManager contextHelper = new app.speech.VoiceInputManager(helperContext);
                Context recorderContext = activityComponentImpl.singletonImpl.applicationModule.a_3;
                j6.d_2.a(recorderContext);
                VoiceRecorder voiceRecorder = new VoiceRecorder(recorderContext);
                WorkManager workManager = (WorkManager) appComponent.workManagerProvider.get();
                SyncScheduler syncScheduler = (SyncScheduler) appComponent.syncSchedulerProvider.get();
                InfoHolder networkMonitor = (InfoHolder) appComponent.networkMonitorProvider.get();
                return new VoiceEntryViewModel(expenseRepository, tagRepository, aiApiService, voiceApiService, settingsApiService, authRepository, prefsRepository, appPreferences, contextHelper, voiceRecorder, workManager, syncScheduler, networkMonitor);
            }
            case 1:
                return new app.expenses2.AiInsightsViewModel((AiApiService) appComponent.aiApiServiceProvider.get());
            case 2:
                return new app.ui.ask.TagViewModel((AiApiService) appComponent.aiApiServiceProvider.get(), (TagRepository) appComponent.tagRepositoryProvider.get(), (AuthRepository) appComponent.authRepositoryProvider.get(), (InfoHolder) appComponent.networkMonitorProvider.get());
            case 3:
                return new app.ui.signup.AuthViewModel((AuthRepository) appComponent.authRepositoryProvider.get());
            case 4:
                return new ExpenseViewModel((ExpenseRepository) appComponent.expenseRepositoryProvider.get(), (TagRepository) appComponent.tagRepositoryProvider.get(), (AuthRepository) appComponent.authRepositoryProvider.get());
            case 5:
                return new app.expenses2.ExpenseListViewModel((ExpenseRepository) appComponent.expenseRepositoryProvider.get(), (AuthRepository) appComponent.authRepositoryProvider.get());
            // Id 6 is the only case that passes the activity component's saved-state handle, here
            // to FundDetailViewModel.
            case 6:
                return new FundDetailViewModel((FundRepository) appComponent.fundRepositoryProvider.get(), (AuthRepository) appComponent.authRepositoryProvider.get(), activityComponentImpl.lifecycle);
            // Id 7 passes the fund and auth repositories plus the same WorkManager, SyncScheduler
            // and InfoHolder trio that case 0 passes.
            case 7:
                return new FundsViewModel((FundRepository) appComponent.fundRepositoryProvider.get(), (AuthRepository) appComponent.authRepositoryProvider.get(), (WorkManager) appComponent.workManagerProvider.get(), (SyncScheduler) appComponent.syncSchedulerProvider.get(), (InfoHolder) appComponent.networkMonitorProvider.get());
            // Id 8's argument order is expense, auth, tag, AI service, WorkManager, SyncScheduler,
            // which differs from the expense, tag, auth order used by case 4.
            case 8: {
                Object tag = ExpenseOverviewViewModel.Companion;
                return new ExpenseOverviewViewModel((ExpenseRepository) appComponent.expenseRepositoryProvider.get(), (AuthRepository) appComponent.authRepositoryProvider.get(), (TagRepository) appComponent.tagRepositoryProvider.get(), (AiApiService) appComponent.aiApiServiceProvider.get(), (WorkManager) appComponent.workManagerProvider.get(), (SyncScheduler) appComponent.syncSchedulerProvider.get());
            }
            // Id 9 builds DashboardViewModel. Its TagDao comes from the static
            // AppComponent.getTagDao call instead of a provider field, and it also receives the
            // application context.
            case 9: {
                Object tag = DashboardViewModel.TAG;
                ExpenseRepository expenseRepository = (ExpenseRepository) appComponent.expenseRepositoryProvider.get();
                TagRepository tagRepository = (TagRepository) appComponent.tagRepositoryProvider.get();
                AuthRepository authRepository = (AuthRepository) appComponent.authRepositoryProvider.get();
                UserPreferences prefsRepository = (UserPreferences) appComponent.sharedPrefsProvider.get();
                TagDao tagDao = AppComponent.getTagDao(appComponent);
                WorkManager workManager = (WorkManager) appComponent.workManagerProvider.get();
                SyncScheduler syncScheduler = (SyncScheduler) appComponent.syncSchedulerProvider.get();
                AiApiService aiApiService = (AiApiService) appComponent.aiApiServiceProvider.get();
                SettingsApiService settingsApiService = (SettingsApiService) appComponent.settingsApiServiceProvider.get();
                NetworkMonitor appDataStore = (NetworkMonitor) appComponent.dataStoreProvider.get();
                Context context = appComponent.applicationModule.a_3;
                j6.d_2.a(context);
                return new DashboardViewModel(expenseRepository, tagRepository, authRepository, prefsRepository, tagDao, workManager, syncScheduler, aiApiService, settingsApiService, appDataStore, context);
            }
            // Ids 10 and 15 take identical dependencies (expense and auth repositories,
            // WorkManager, SyncScheduler) yet build different view models, History and Savings.
            case 10:
                return new HistoryViewModel((ExpenseRepository) appComponent.expenseRepositoryProvider.get(), (AuthRepository) appComponent.authRepositoryProvider.get(), (WorkManager) appComponent.workManagerProvider.get(), (SyncScheduler) appComponent.syncSchedulerProvider.get());
            // Ids 11, 13 and 21 each need only the user preferences object.
            case 11:
                return new app.expense.ui.SettingsViewModel((UserPreferences) appComponent.sharedPrefsProvider.get());
            case 12:
                return new IncomeViewModel((RecurringIncomeWorker) appComponent.coreServiceProvider.get(), (WorkManager) appComponent.workManagerProvider.get(), (SyncScheduler) appComponent.syncSchedulerProvider.get(), (UserPreferences) appComponent.sharedPrefsProvider.get());
            case 13:
                return new app.onboarding.OnboardingViewModel((UserPreferences) appComponent.sharedPrefsProvider.get());
            case 14:
                return new profile.ProfileViewModel((UserPreferences) appComponent.sharedPrefsProvider.get(), (AuthRepository) appComponent.authRepositoryProvider.get(), (BillingRepository) appComponent.billingRepositoryProvider.get());
            case 15:
                return new app.expense.ui2.SavingsViewModel((ExpenseRepository) appComponent.expenseRepositoryProvider.get(), (AuthRepository) appComponent.authRepositoryProvider.get(), (WorkManager) appComponent.workManagerProvider.get(), (SyncScheduler) appComponent.syncSchedulerProvider.get());
            // Id 16 reads dataStoreProvider cast to NetworkMonitor and networkMonitorProvider cast
            // to InfoHolder. These casts must match what those providers return, or get throws
            // ClassCastException.
            case 16:
                return new app.nav.SessionViewModel((ChannelHolder) appComponent.utilityProvider.get(), (NetworkMonitor) appComponent.dataStoreProvider.get(), (InfoHolder) appComponent.networkMonitorProvider.get(), (UserPreferences) appComponent.sharedPrefsProvider.get());
            // Id 17 builds the view model in app.settings, which is distinct from the
            // app.expense.ui.SettingsViewModel built by id 11.
            case 17:
                return new app.settings.SettingsViewModel((UserPreferences) appComponent.sharedPrefsProvider.get(), (SecureStore) appComponent.preferencesProvider.get(), (AiApiService) appComponent.aiApiServiceProvider.get(), (SettingsApiService) appComponent.settingsApiServiceProvider.get(), (WorkManager) appComponent.workManagerProvider.get(), (AuthRepository) appComponent.authRepositoryProvider.get(), (AppContextHolder) appComponent.appInfoProvider.get(), (RecurringIncomeWorker) appComponent.coreServiceProvider.get());
            case 18:
                return new app.splash.SplashViewModel((AuthRepository) appComponent.authRepositoryProvider.get(), (ExpenseRepository) appComponent.expenseRepositoryProvider.get(), (NetworkMonitor) appComponent.dataStoreProvider.get(), (UserPreferences) appComponent.sharedPrefsProvider.get());
            case 19:
                return new app.tags.ui.TagDetailViewModel((ExpenseRepository) appComponent.expenseRepositoryProvider.get(), (AuthRepository) appComponent.authRepositoryProvider.get());
            case 20:
                return new app.tags.ui.TagsViewModel((TagRepository) appComponent.tagRepositoryProvider.get(), (AuthRepository) appComponent.authRepositoryProvider.get(), (UserPreferences) appComponent.sharedPrefsProvider.get());
            case 21:
                return new ui.MainViewModel((UserPreferences) appComponent.sharedPrefsProvider.get());
            // Id 22 builds UpgradeViewModel from the billing repository, the billing manager and
            // the application context.
            case 22: {
                BillingRepository billingRepository = (BillingRepository) appComponent.billingRepositoryProvider.get();
                BillingManager billingManager = (BillingManager) appComponent.billingManagerProvider.get();
                Context context = appComponent.applicationModule.a_3;
                j6.d_2.a(context);
                return new app.ui.paywall.UpgradeViewModel(billingRepository, billingManager, context);
            }
            // Reached for any id outside 0 to 22; for example, a switch made with id 23 throws
            // AssertionError(23) at its first get.
            default:
                throw new AssertionError(this.switchId);
        }
    }
}
