// Stand-in: S.j0_2 is androidx.compose.material3.DividerKt (d = HorizontalDivider(modifier, thickness, color); compiled "HorizontalDivider-9IZ8Weo").
package S;

import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

public final class j0_2 {
    private j0_2() {}

    private static final MethodHandle DIVIDER;
    static {
        try {
            DIVIDER = MethodHandles.lookup().findStatic(DividerKt.class, "HorizontalDivider-9IZ8Weo", MethodType.methodType(void.class,
                    Modifier.class, float.class, long.class, Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** HorizontalDivider(modifier, thickness, color) */
    public static void d(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        try {
            DIVIDER.invokeExact(modifier, thickness, color, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            // Checked exceptions from the real divider arrive wrapped in RuntimeException, unlike
            // a direct Kotlin call.
            throw new RuntimeException(t);
        }
    }
}
