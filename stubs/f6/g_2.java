// Stand-in: f6.g_2 is Hilt's HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint (a = getViewModelKeys; getViewModelComponentBuilder), implemented by the activity component.
package f6;

import java.util.Map;

public interface g_2 extends dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
    /** getViewModelKeys() under its shortened name. */
    Map a();

    @Override
    @SuppressWarnings("unchecked")
    default Map<Class<?>, Boolean> getViewModelKeys() {
        return (Map<Class<?>, Boolean>) a();
    }
}
