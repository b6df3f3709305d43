/*
 * Activity-level component for MainActivity. It lists the view-model class names it can create,
 * hands out builders for the view-model component, and joins the two into Hilt's internal
 * view-model factory. The names in a() are the same 23 that ActivityComponentImpl maps to
 * providers.
 */
package app.di;

import D.X_2;

public final class AppComponentImpl implements MainActivityInjector, f6.a_2, f6.g_2, i6.a_2, dagger.hilt.android.components.ActivityComponent {
    public final AppComponent singletonImpl;
    public final ActivityRetainedComponentImpl activityRetainedImpl;

    public AppComponentImpl(AppComponent singletonImpl, ActivityRetainedComponentImpl activityRetainedImpl) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
    }

    // Class-name keys of the view models this component can create
    public final j6.c_2 a() {
        // Every name maps to Boolean.TRUE, so the map carries the names alone. The 23 given here
        // equals the number of names added below, and those names must stay equal to the keys in
        // ActivityComponentImpl's map.
        l4.c_2.h("expectedSize", 23);
        X_2 builder = new X_2(23);
        Boolean bool = Boolean.TRUE;
        builder.k("app.voice.VoiceEntryViewModel", bool);
        builder.k("app.expenses2.AiInsightsViewModel", bool);
        builder.k("app.ui.ask.TagViewModel", bool);
        builder.k("app.ui.signup.AuthViewModel", bool);
        builder.k("app.expense.ui.ExpenseViewModel", bool);
        builder.k("app.expenses2.ExpenseListViewModel", bool);
        builder.k("app.fund.ui.FundDetailViewModel", bool);
        builder.k("app.fund.ui.FundsViewModel", bool);
        builder.k("app.expense.ui2.ExpenseOverviewViewModel", bool);
        builder.k("app.dashboard.DashboardViewModel", bool);
        builder.k("app.expense.ui2.HistoryViewModel", bool);
        builder.k("app.expense.ui.SettingsViewModel", bool);
        builder.k("app.expense.ui.IncomeViewModel", bool);
        builder.k("app.onboarding.OnboardingViewModel", bool);
        builder.k("profile.ProfileViewModel", bool);
        builder.k("app.expense.ui2.SavingsViewModel", bool);
        builder.k("app.nav.SessionViewModel", bool);
        builder.k("app.settings.SettingsViewModel", bool);
        builder.k("app.splash.SplashViewModel", bool);
        builder.k("app.tags.ui.TagDetailViewModel", bool);
        builder.k("app.tags.ui.TagsViewModel", bool);
        builder.k("ui.MainViewModel", bool);
        builder.k("app.ui.paywall.UpgradeViewModel", bool);
        // builder.e() yields the finished ImmutableMap, which is then wrapped in a j6.c_2 for the
        // caller.
        com.google.common.collect.ImmutableMap keyMap = builder.e();
        return new j6.c_2(keyMap);
    }

    @Override
    public final dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Each call returns a new ViewModelBuilder that shares the singleton and activity-retained
        // components held here.
        return new ViewModelBuilder(singletonImpl, activityRetainedImpl);
    }

    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Combines the view-model key set with a fresh ViewModelBuilder from the method above into
        // the factory Hilt uses for this activity's view models.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }
}
