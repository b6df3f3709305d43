// Stand-in: app.ui.common.StringUtils is kotlin.text.StringsKt (isBlank).
package app.ui.common;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
