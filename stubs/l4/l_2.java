// Stand-in: l4.l_2 is androidx.core.view.WindowInsetsControllerCompat's impl base (h = setAppearanceLightStatusBars, g = setAppearanceLightNavigationBars); the u1 impl classes build it through the public WindowInsetsControllerCompat(window, decorView), which picks the impl by API level itself. Static a = Compose's Image(painter, ...) (R8-merged here).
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

    /** Image(painter, contentDescription = null, modifier, alignment, contentScale, alpha, colorFilter): R8 dropped the
     *  always-null contentDescription; $changed and $default keep the real positions. */
    public static void a(androidx.compose.ui.graphics.painter.Painter painter, androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment alignment,
            androidx.compose.ui.layout.ContentScale contentScale, float alpha, androidx.compose.ui.graphics.ColorFilter colorFilter,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.foundation.ImageKt.Image(painter, null, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults);
    }
}
