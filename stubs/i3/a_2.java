// Stand-in: i3.a_2 (R8-merged statics) holds androidx.compose.ui.res.PainterResources_androidKt.painterResource as K.
// The icon getters merged into this class (y, B, D, s) are not written: which icon each returns is not known.
package i3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class a_2 {
    private a_2() {}
    /** painterResource(id) */
    public static Painter K(int id, Composer composer, int changed) { return PainterResources_androidKt.painterResource(id, composer, changed); }
    /** ContextCompat.checkSelfPermission(context, permission) */
    public static int s(android.content.Context context, String permission) { return androidx.core.content.ContextCompat.checkSelfPermission(context, permission); }
}
