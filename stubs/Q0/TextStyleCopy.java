// Stand-in helper for Q0.J_2: calls the compiled TextStyle.copy-p1EtxEg$default (a name javac and Kotlin cannot spell).
package Q0;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

public final class TextStyleCopy {
    private TextStyleCopy() {}

    private static final MethodHandle COPY;
    static {
        try {
            Class<?> c = Class.forName("androidx.compose.ui.text.TextStyle");
            MethodType t = null;
            for (java.lang.reflect.Method m : c.getDeclaredMethods()) {
                if (m.getName().equals("copy-p1EtxEg$default")) t = MethodType.methodType(m.getReturnType(), m.getParameterTypes());
            }
            COPY = MethodHandles.lookup().findStatic(c, "copy-p1EtxEg$default", t);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** style.copy(color, fontSize, fontWeight, lineHeight) with the real default mask (other parameters defaulted). */
    public static TextStyle copy(TextStyle style, long color, long fontSize, FontWeight fontWeight, long lineHeight, int mask) {
        try {
            // Every parameter other than the four named is fixed at null or zero, so it gets its
            // default only where the caller's mask flags it.
            return (TextStyle) COPY.invoke(style, color, fontSize, fontWeight, null, null, null, null, 0L, null, null, null, 0L,
                    null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, mask, null);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
