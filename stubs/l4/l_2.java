// Stand-in: l4.l_2 is androidx.core.view.WindowInsetsControllerCompat's impl base (h = setAppearanceLightStatusBars, g = setAppearanceLightNavigationBars); the u1 impl classes build it through the public WindowInsetsControllerCompat(window, decorView), which picks the impl by API level itself.
package l4;

import android.view.Window;
import androidx.core.view.WindowInsetsControllerCompat;

public class l_2 {
    private final WindowInsetsControllerCompat controller;

    public l_2(Window window) {
        this.controller = new WindowInsetsControllerCompat(window, window.getDecorView());
    }

    public final void h(boolean isLight) {
        controller.setAppearanceLightStatusBars(isLight);
    }

    public final void g(boolean isLight) {
        controller.setAppearanceLightNavigationBars(isLight);
    }
}
