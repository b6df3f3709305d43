// Stand-in: m6.s_2 is kotlin.collections.EmptyList (v = emptyList()).
package m6;

import java.util.List;

public final class s_2 {
    private s_2() {
    }

    public static final List v = kotlin.collections.CollectionsKt.emptyList();
}
