package app.di;

public final class ActivityRetainedComponentImpl implements g6.a_2, g6.e_2, i6.a_2 {
    public final AppComponent singletonImpl;
    /**
     * Exposes this component to code that needs a reference to the retained component itself.
     */
    public final ActivityRetainedComponentImpl selfRef = this;
    public final j6.e_2 helperProvider;

    public ActivityRetainedComponentImpl(AppComponent singletonImpl) {
        this.singletonImpl = singletonImpl;
        // The helper provider is wrapped once at construction and shared for this component's
        // lifetime.
        this.helperProvider = j6.a_2.a(new HelperProvider());
    }
}
