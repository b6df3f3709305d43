// Stand-in: m6.B_2 holds kotlin.collections.SetsKt.setOf(vararg) (k).
package m6;

import java.util.Set;

public final class B_2 {
    private B_2() {
    }

    @SafeVarargs
    public static <T> Set<T> k(T... elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }
}
