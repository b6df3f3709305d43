// Stand-in helper: calls the compiled clickable material3 Surface(onClick, modifier, enabled, shape, color, contentColor,
// tonalElevation, shadowElevation, border, interactionSource, content), "Surface-o_FOJdg", a name javac cannot spell.
// The callers' trimmed form carries one $changed word: the second ($changed1, the content's bits) is passed as 0,
// Compose's "uncertain", which compares the content at run time.
package material;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickableSurfaceNamesC1 {
    private ClickableSurfaceNamesC1() {}

    private static final MethodHandle SURFACE;
    static {
        try {
            SURFACE = MethodHandles.lookup().findStatic(SurfaceKt.class, "Surface-o_FOJdg", MethodType.methodType(void.class,
                    Function0.class, Modifier.class, boolean.class, Shape.class, long.class, long.class, float.class, float.class,
                    BorderStroke.class, MutableInteractionSource.class, Function2.class, Composer.class, int.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Surface(onClick, modifier, enabled, shape, color, contentColor, tonalElevation, shadowElevation, border, interactionSource, content) */
    public static void clickableSurface(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, long color, long contentColor,
            float tonalElevation, float shadowElevation, BorderStroke border, MutableInteractionSource interactionSource, Function2 content,
            Composer composer, int changed, int defaults) {
        try {
            SURFACE.invokeExact(onClick, modifier, enabled, shape, color, contentColor, tonalElevation, shadowElevation, border,
                    interactionSource, content, composer, changed, 0, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            // A direct call would let checked throwables through unwrapped; here they arrive
            // wrapped in RuntimeException.
            throw new RuntimeException(t);
        }
    }
}
