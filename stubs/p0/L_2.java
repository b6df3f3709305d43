// Stand-in: p0.L_2 (R8-merged statics) is RectangleShapeKt.RectangleShape (a) and ColorKt.toArgb (E).
package p0;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

public final class L_2 {
    private L_2() {}

    /** RectangleShape */
    public static final Shape a = RectangleShapeKt.getRectangleShape();

    private static final MethodHandle TO_ARGB;
    static {
        try {
            TO_ARGB = MethodHandles.lookup().findStatic(Class.forName("androidx.compose.ui.graphics.ColorKt"), "toArgb-8_81llA",
                    MethodType.methodType(int.class, long.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Color(value).toArgb() */
    public static int E(long color) {
        try {
            return (int) TO_ARGB.invokeExact(color);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            // A direct toArgb call would let checked throwables through unwrapped; here they come
            // wrapped in RuntimeException.
            throw new RuntimeException(t);
        }
    }
}
