// Stand-in: resources.PainterResources is androidx.compose.ui.res.PainterResources_androidKt (painterResource(id)).
package resources;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class PainterResources {
    private PainterResources() {}
    /** painterResource(id) */
    public static Painter painterResource(int id, Composer composer, int changed) { return PainterResources_androidKt.painterResource(id, composer, changed); }
}
