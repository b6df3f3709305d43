// Stand-in: f6.e_2 is Hilt's HiltViewModelFactory.ViewModelFactoriesEntryPoint (getHiltViewModelMap, getHiltViewModelAssistedMap), implemented by the view-model component.
package f6;

public interface e_2 extends dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint {
}
