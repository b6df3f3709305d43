// Stand-in helper for Q0.J_2 (androidx.compose.ui.text.TextStyle): the R8-trimmed constructor call
// TextStyle(color, fontSize, fontWeight, fontFamily, fontFeatureSettings, letterSpacing, textAlign, lineHeight, mask),
// handed on to the real synthetic TextStyle(... 24 parameters, mask, DefaultConstructorMarker) that javac cannot call.
package Q0;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import java.lang.reflect.Constructor;

public final class TextStyleNew {
    private TextStyleNew() {}

    private static final Constructor<?> CTOR;
    static {
        Constructor<?> found = null;
        for (Constructor<?> c : TextStyle.class.getDeclaredConstructors()) {
            Class<?>[] p = c.getParameterTypes();
            if (p.length == 26 && p[0] == long.class && p[15] == int.class && p[25].getName().equals("kotlin.jvm.internal.DefaultConstructorMarker")) found = c;
        }
        if (found == null) throw new ExceptionInInitializerError("TextStyle default constructor not found");
        found.setAccessible(true);
        CTOR = found;
    }

    /** TextStyle(color, fontSize, fontWeight, fontFamily, fontFeatureSettings, letterSpacing, textAlign, lineHeight) with
     *  the real constructor's default mask (bits 0,1,2,5,6,7,15,17 are these parameters). */
    public static TextStyle create(long color, long fontSize, FontWeight fontWeight, FontFamily fontFamily, String fontFeatureSettings,
            long letterSpacing, int textAlign, long lineHeight, int mask) {
        try {
            return (TextStyle) CTOR.newInstance(color, fontSize, fontWeight, null, null, fontFamily, fontFeatureSettings, letterSpacing,
                    null, null, null, 0L, null, null, null, textAlign, 0, lineHeight, null, null, null, 0, 0, null, mask, null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
