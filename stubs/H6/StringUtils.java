// Stand-in: H6.StringUtils is kotlin.text.StringsKt (isBlank).
package H6;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
