// Stand-in: H6.k_2 holds kotlin.text.StringsKt statics: isBlank (K0), take (a1).
package H6;

import kotlin.text.StringsKt;

public final class k_2 {
    private k_2() {
    }

    public static boolean K0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String a1(String text, int n) {
        return StringsKt.take(text, n);
    }
}
