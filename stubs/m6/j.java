// Stand-in: m6.j holds kotlin.collections.ArraysKt statics: asList (p), fill(array, element) over the whole array (D).
package m6;

import java.util.List;

public final class j {
    private j() {
    }

    public static <T> List<T> p(T[] array) {
        return kotlin.collections.ArraysKt.asList(array);
    }

    public static <T> void D(T[] array, T element) {
        kotlin.collections.ArraysKt.fill(array, element, 0, array.length);
    }
}
