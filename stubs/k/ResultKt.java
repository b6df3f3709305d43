// Stand-in: k.ResultKt holds kotlin.ResultKt (throwOnFailure, createFailure) merged with CollectionsKt list builders (createListBuilder, build).
package k;

import java.util.List;

public final class ResultKt {
    private ResultKt() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static List createListBuilder() {
        return kotlin.collections.CollectionsKt.createListBuilder();
    }

    public static List build(List builder) {
        return kotlin.collections.CollectionsKt.build(builder);
    }
}
