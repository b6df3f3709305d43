// Stand-in: S.U1 is androidx.compose.material3.SurfaceKt (a = Surface(modifier, shape, color, contentColor, tonalElevation,
// shadowElevation, border, content); compiled "Surface-T9BRK9s"; b = the clickable Surface(onClick, ...)).
package S;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function2;

public final class U1 {
    private U1() {}

    private static final MethodHandle SURFACE;
    static {
        try {
            SURFACE = MethodHandles.lookup().findStatic(SurfaceKt.class, "Surface-T9BRK9s", MethodType.methodType(void.class,
                    Modifier.class, Shape.class, long.class, long.class, float.class, float.class, BorderStroke.class,
                    Function2.class, Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content) */
    public static void a(Modifier modifier, Shape shape, long color, long contentColor, float tonalElevation, float shadowElevation,
            BorderStroke border, Function2 content, Composer composer, int changed, int defaults) {
        try {
            SURFACE.invokeExact(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            // A checked exception from the real Surface arrives wrapped in RuntimeException here,
            // while a direct Kotlin call would let it through unwrapped.
            throw new RuntimeException(t);
        }
    }

    /** The same Surface with shadowElevation given as an int (InsightCard passes 0) */
    public static void a(Modifier modifier, Shape shape, long color, long contentColor, float tonalElevation, int shadowElevation,
            BorderStroke border, Function2 content, Composer composer, int changed, int defaults) {
        // The real Surface has no int overload; this one widens the int to a float elevation, so 0
        // becomes 0.0 dp.
        a(modifier, shape, color, contentColor, tonalElevation, (float) shadowElevation, border, content, composer, changed, defaults);
    }

    /** Surface(onClick, modifier, enabled, shape, color, contentColor, tonalElevation, shadowElevation, border, interactionSource, content) */
    public static void b(kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled, Shape shape, long color, long contentColor,
            float tonalElevation, float shadowElevation, BorderStroke border, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
            Function2 content, Composer composer, int changed, int defaults) {
        material.ClickableSurfaceNamesC1.clickableSurface(onClick, modifier, enabled, shape, color, contentColor, tonalElevation, shadowElevation,
                border, interactionSource, content, composer, changed, defaults);
    }
}
