// Stand-in: h2.w_2 is androidx.paging.HintHandlerKt (internal to paging); b = shouldPrioritizeOver.
package h2;

import androidx.paging.HintHandlerKt;
import androidx.paging.LoadType;
import androidx.paging.ViewportHint;

public final class w_2 {
    private w_2() {
    }

    /** ViewportHint.shouldPrioritizeOver(previous, loadType) */
    public static boolean b(Object hint, Object previous, LoadType loadType) {
        return HintHandlerKt.shouldPrioritizeOver((ViewportHint) hint, (ViewportHint) previous, loadType);
    }
}
