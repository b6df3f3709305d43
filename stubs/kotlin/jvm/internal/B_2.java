// Stand-in: kotlin.jvm.internal.B_2 is androidx.compose.ui.graphics.vector.PathBuilder as R8 left it: v = the nodes,
// j moveTo, h lineTo, i lineToRelative, f horizontalLineTo, g horizontalLineToRelative, e curveToRelative,
// l reflectiveCurveToRelative, c close, d curveTo, m verticalLineTo, n verticalLineToRelative, k reflectiveCurveTo.
package kotlin.jvm.internal;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import java.util.List;

public final class B_2 {
    private final PathBuilder builder = new PathBuilder();
    public final List<PathNode> v = builder.getNodes();

    public void j(float x, float y) { builder.moveTo(x, y); }
    public void h(float x, float y) { builder.lineTo(x, y); }
    public void i(float dx, float dy) { builder.lineToRelative(dx, dy); }
    public void f(float x) { builder.horizontalLineTo(x); }
    public void g(float dx) { builder.horizontalLineToRelative(dx); }
    public void e(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) { builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3); }
    public void l(float dx1, float dy1, float dx2, float dy2) { builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2); }
    public void c() { builder.close(); }
    public void d(float x1, float y1, float x2, float y2, float x3, float y3) { builder.curveTo(x1, y1, x2, y2, x3, y3); }
    public void m(float y) { builder.verticalLineTo(y); }
    public void n(float dy) { builder.verticalLineToRelative(dy); }
    public void k(float x1, float y1, float x2, float y2) { builder.reflectiveCurveTo(x1, y1, x2, y2); }
}
