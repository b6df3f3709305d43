// Stand-in: U.j is androidx.compose.material3.pulltorefresh.PullToRefreshKt as R8 left it: a = PullToRefreshBox(
// isRefreshing, onRefresh, modifier, state, contentAlignment, indicator, content) without its $default word; a null
// state, contentAlignment or indicator takes the real default.
package U;

import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class j {
    private j() {}

    /** PullToRefreshBox(isRefreshing, onRefresh, modifier, state, contentAlignment, indicator, content) */
    @SuppressWarnings("unchecked")
    public static void a(boolean isRefreshing, Function0 onRefresh, Modifier modifier, PullToRefreshState state, Alignment contentAlignment,
            Function3 indicator, Function3 content, Composer composer, int changed) {
        // Modifier is never marked defaulted (value 4 stays clear), so a caller must pass a real
        // one, where PullToRefreshBox would default it.
        int defaults = (state == null ? 8 : 0) | (contentAlignment == null ? 16 : 0) | (indicator == null ? 32 : 0);
        PullToRefreshKt.PullToRefreshBox(isRefreshing, onRefresh, modifier, state, contentAlignment, indicator, content, composer, changed, defaults);
    }
}
