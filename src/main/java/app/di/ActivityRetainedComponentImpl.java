/*
 * Activity-retained component that hands out activity component builders and a retained lifecycle
 * object obtained from its helper provider.
 */
package app.di;

public final class ActivityRetainedComponentImpl implements g6.a_2, g6.e_2, i6.a_2, dagger.hilt.android.components.ActivityRetainedComponent {
    public final AppComponent singletonImpl;
    public final ActivityRetainedComponentImpl selfRef = this;
    public final dagger.internal.Provider helperProvider;

    public ActivityRetainedComponentImpl(AppComponent singletonImpl) {
        this.singletonImpl = singletonImpl;
        // The lifecycle comes from HelperProvider wrapped by j6.a_2.a.
        // getActivityRetainedLifecycle casts whatever that wrapper returns.
        this.helperProvider = j6.a_2.a(new HelperProvider());
    }

    @Override
    public final dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        // selfRef is this same instance, so every activity builder shares one retained component.
        return new ActivityBuilder(singletonImpl, selfRef);
    }

    @Override
    public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (dagger.hilt.android.ActivityRetainedLifecycle) helperProvider.get();
    }
}
