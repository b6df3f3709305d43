// Stand-in: B6.a_2 (R8-merged statics) holds an icon getter's cache field x (ImageVector built once).
// o is hilt-navigation-compose's createHiltViewModelFactory(owner) (the factory hiltViewModel() uses).
// F is kotlin.math.roundToInt(Double). v is the back arrow (Icons.AutoMirrored.Filled.ArrowBack; PaywallContent's "Back" icon).
// The other member merged into this class (d) is not written: its meaning is not known.
package B6;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class a_2 {
    private a_2() {}
    public static ImageVector x;

    /** createHiltViewModelFactory(viewModelStoreOwner) */
    public static androidx.lifecycle.ViewModelProvider.Factory o(androidx.lifecycle.ViewModelStoreOwner owner, androidx.compose.runtime.Composer composer) {
        return androidx.hilt.navigation.compose.HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
    }

    /** Icons.AutoMirrored.Filled.ArrowBack */
    public static ImageVector v() {
        return androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE);
    }

    /** roundToInt() of a Double */
    public static int F(double value) { return kotlin.math.MathKt.roundToInt(value); }
}
