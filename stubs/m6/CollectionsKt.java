// Stand-in: m6.CollectionsKt is kotlin.collections.CollectionsKt (joinToString with default arguments for the nulls).
package m6;

import kotlin.jvm.functions.Function1;

public final class CollectionsKt {
    private CollectionsKt() {
    }

    /** joinToString(separator, prefix, postfix, transform = ...); null arguments take joinToString's defaults. */
    public static String joinToString$default(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int mask) {
        // Ignores mask: nulls, not Kotlin's mask bits, pick the defaults.
        return kotlin.collections.CollectionsKt.joinToString(iterable,
                separator != null ? separator : ", ", prefix != null ? prefix : "", postfix != null ? postfix : "",
                -1, "...", transform);
    }
}
