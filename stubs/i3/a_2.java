// Stand-in: i3.a_2 (R8-merged statics) holds androidx.compose.ui.res.PainterResources_androidKt.painterResource as K.
// Icon getters merged into this class, Material rounded icons picked from the insight type InsightCard shows them for
// (guessed): y = AutoMirrored TrendingUp ("spending_spike"), B = Lightbulb (any other type), D = Speed ("daily_pace",
// "hidden_small_spend"). s = ContextCompat.checkSelfPermission.
package i3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class a_2 {
    private a_2() {}
    public static androidx.compose.ui.graphics.vector.ImageVector y() { return androidx.compose.material.icons.automirrored.rounded.TrendingUpKt.getTrendingUp(androidx.compose.material.icons.Icons.AutoMirrored.Rounded.INSTANCE); }
    public static androidx.compose.ui.graphics.vector.ImageVector B() { return androidx.compose.material.icons.rounded.LightbulbKt.getLightbulb(androidx.compose.material.icons.Icons.Rounded.INSTANCE); }
    public static androidx.compose.ui.graphics.vector.ImageVector D() { return androidx.compose.material.icons.rounded.SpeedKt.getSpeed(androidx.compose.material.icons.Icons.Rounded.INSTANCE); }
    /** painterResource(id) */
    public static Painter K(int id, Composer composer, int changed) { return PainterResources_androidKt.painterResource(id, composer, changed); }
    /** ContextCompat.checkSelfPermission(context, permission) */
    public static int s(android.content.Context context, String permission) { return androidx.core.content.ContextCompat.checkSelfPermission(context, permission); }
}
