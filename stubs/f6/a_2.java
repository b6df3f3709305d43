// Stand-in: f6.a_2 is Hilt's DefaultViewModelFactories.ActivityEntryPoint (getHiltInternalFactoryFactory), implemented by the activity component.
package f6;

public interface a_2 extends dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint {
}
