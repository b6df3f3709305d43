/*
 * Creates a new RetainedLifecycleImpl on each get call.
 */
package app.di;

public final class HelperProvider implements j6.e_2 {
    @Override
    public final Object get() {
        return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
}
