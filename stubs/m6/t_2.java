// Stand-in: m6.t_2 is kotlin.collections.EmptyMap (v = emptyMap()).
package m6;

import java.util.Map;

public final class t_2 {
    private t_2() {
    }

    public static final Map v = kotlin.collections.MapsKt.emptyMap();
}
