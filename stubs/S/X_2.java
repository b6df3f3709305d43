// Stand-in: S.X_2 is androidx.compose.material3.IconKt (b = Icon(ImageVector, ...), a = Icon(Painter, ...); compiled "Icon-ww6aTOc").
package S;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

public final class X_2 {
    private X_2() {}

    private static final MethodHandle ICON_VECTOR;
    private static final MethodHandle ICON_PAINTER;
    static {
        try {
            ICON_VECTOR = MethodHandles.lookup().findStatic(IconKt.class, "Icon-ww6aTOc", MethodType.methodType(void.class,
                    ImageVector.class, String.class, Modifier.class, long.class, Composer.class, int.class, int.class));
            ICON_PAINTER = MethodHandles.lookup().findStatic(IconKt.class, "Icon-ww6aTOc", MethodType.methodType(void.class,
                    Painter.class, String.class, Modifier.class, long.class, Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            // If either compiled Icon is missing, class loading fails here and every later use of
            // this class fails too.
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Icon(imageVector, contentDescription, modifier, tint) */
    public static void b(ImageVector imageVector, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        try {
            ICON_VECTOR.invokeExact(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            // Checked exceptions from the real Icon come wrapped in RuntimeException, unlike a
            // direct call.
            throw new RuntimeException(t);
        }
    }

    /** Icon(painter, contentDescription, modifier, tint) */
    public static void a(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        try {
            ICON_PAINTER.invokeExact(painter, contentDescription, modifier, tint, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
