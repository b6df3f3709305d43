// Stand-in: m6.l_2 holds kotlin.collections.CollectionsKt.listOf(vararg) (B), getLastIndex(list) (A) and throwIndexOverflow() (E).
package m6;

import java.util.List;

public final class l_2 {
    private l_2() {
    }

    @SafeVarargs
    public static <T> List<T> B(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static int A(List<?> list) {
        return kotlin.collections.CollectionsKt.getLastIndex(list);
    }

    /** CollectionsKt.throwIndexOverflow(): the index of a forEachIndexed loop passed Int.MAX_VALUE. */
    public static void E() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
