package app.di;

import android.content.Context;

import app.zendavel.NetworkMonitor;
import app.zendavel.RecurringIncomeWorker;

import com.galvivik.app.MainActivity;

public final class MainActivityMembersInjector implements e.a_2 {
    public final BaseInjectActivity activity;

    public MainActivityMembersInjector(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(Context context) {
        BaseInjectActivity baseInjectActivity = this.activity;
        // The flag makes injection run at most once even if this is invoked again.
        if (!baseInjectActivity.injectionDone) {
            baseInjectActivity.injectionDone = true;
            // The component is assumed to be an AppComponentImpl; a different implementation fails
            // the cast.
            MainActivityInjector injector = (MainActivityInjector) baseInjectActivity.generatedComponent();
            MainActivity mainActivity = (MainActivity) baseInjectActivity;
            AppComponent appComponent = ((AppComponentImpl) injector).singletonImpl;
            mainActivity.networkObserver = (NetworkMonitor) appComponent.dataStoreProvider.get();
            mainActivity.monthlyIncomeManager = (RecurringIncomeWorker) appComponent.coreServiceProvider.get();
        }
    }
}
