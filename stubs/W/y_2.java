// Stand-in: W.y_2 is androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller (v = coroutineScope), the
// remembered holder of rememberCoroutineScope; it hands its RememberObserver calls to the real one, which cancels
// the scope when the composition forgets it.
package W;

import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.RememberObserver;
import kotlinx.coroutines.CoroutineScope;

public final class y_2 implements RememberObserver {
    private final CompositionScopedCoroutineScopeCanceller canceller;
    public final CoroutineScope v;

    public y_2(CoroutineScope scope) {
        canceller = new CompositionScopedCoroutineScopeCanceller(scope);
        v = canceller.getCoroutineScope();
    }

    @Override public void onRemembered() { canceller.onRemembered(); }
    @Override public void onForgotten() { canceller.onForgotten(); }
    @Override public void onAbandoned() { canceller.onAbandoned(); }
}
