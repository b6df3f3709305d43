// Stand-in: h7.k_2 holds lifecycle-viewmodel-compose's viewModel() (g0 = viewModel(modelClass, owner, key = null, factory, extras)); S = the Material rounded Info icon
// (the fund-command hint's icon; which icon is guessed); its other merged icon getters are not written here.
package h7;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.InfoKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

public final class k_2 {
    private k_2() {
    }

    /** viewModel(modelClass, viewModelStoreOwner, key = null, factory, extras) */
    public static <VM extends ViewModel> VM g0(Class<VM> modelClass, ViewModelStoreOwner owner,
            ViewModelProvider.Factory factory, CreationExtras extras, Composer composer) {
        return ViewModelKt.viewModel(modelClass, owner, null, factory, extras, composer, 0, 0);
    }

    public static ImageVector S() {
        return InfoKt.getInfo(Icons.Rounded.INSTANCE);
    }
}
