// Stand-in: app.resources.IconResources is androidx.compose.ui.res.PainterResources_androidKt (painter = painterResource(id)).
package app.resources;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class IconResources {
    private IconResources() {}
    /** painterResource(id) */
    public static Painter painter(int id, Composer composer, int changed) { return PainterResources_androidKt.painterResource(id, composer, changed); }
}
