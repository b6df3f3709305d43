/*
 * Application base that performs its own field injection once in onCreate, before calling the
 * platform onCreate. It registers the two worker factories under their worker class names, then
 * stores the resulting WorkManager worker factory and the user preferences on the RaasApp
 * instance.
 */
package app.di;

import android.app.Application;

import app.zendavel.UserPreferences;

import com.galvivik.app.RaasApp;

public abstract class BaseApplication extends Application implements i6.b_2 {
    /**
     * Guards onCreate so that the injection runs only once, even if onCreate is entered again.
     */
    public boolean injected = false;
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new AppComponentSupplier(this));

    @Override
    public final Object c() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            RaasAppInjector injector = (RaasAppInjector) this.componentManager.generatedComponent();
            // These casts assume this object is a RaasApp and the generated component is an
            // AppComponent; otherwise they throw ClassCastException.
            RaasApp raasApp = (RaasApp) this;
            AppComponent appComponent = (AppComponent) injector;
            javax.inject.Provider monthlyIncomeFactory = appComponent.monthlyIncomeWorkerFactoryProvider;
            javax.inject.Provider syncFactory = appComponent.syncWorkerFactoryProvider;
            l4.c_2.g("com.galvivik.app.worker.MonthlyIncomeWorker", monthlyIncomeFactory);
            l4.c_2.g("com.galvivik.app.worker.SyncWorker", syncFactory);
            java.util.Map workerFactories = m4.m_2.a(2, new Object[]{"com.galvivik.app.worker.MonthlyIncomeWorker", monthlyIncomeFactory, "com.galvivik.app.worker.SyncWorker", syncFactory}, null);
            raasApp.dependencies = androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories);
            raasApp.userPreferences = (UserPreferences) appComponent.sharedPrefsProvider.get();
        }
        // Runs after injection, so the injected fields are already set when the superclass
        // onCreate executes.
        super.onCreate();
    }
}
