// Stand-in: S.g1_2 is androidx.compose.material3.ProgressIndicatorKt (a = CircularProgressIndicator(modifier, color,
// strokeWidth, trackColor, strokeCap); compiled "CircularProgressIndicator-LxG7B9w").
package S;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

public final class g1_2 {
    private g1_2() {}

    private static final MethodHandle INDICATOR;
    static {
        try {
            INDICATOR = MethodHandles.lookup().findStatic(ProgressIndicatorKt.class, "CircularProgressIndicator-LxG7B9w",
                    MethodType.methodType(void.class, Modifier.class, long.class, float.class, long.class, int.class,
                            Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap) */
    public static void a(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, Composer composer, int changed, int defaults) {
        try {
            INDICATOR.invokeExact(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            // A checked exception from the real indicator is wrapped in RuntimeException here, not
            // passed through as a direct call would.
            throw new RuntimeException(t);
        }
    }
}
