// Stand-in: app.ui.runtime.ComposableLambdaFactory is androidx.compose.runtime.internal.ComposableLambdaKt
// (composableLambda = rememberComposableLambda(key, tracked = true, block)), handed on through e0.g_2.
package app.ui.runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableLambdaFactory {
    private ComposableLambdaFactory() {}
    /** rememberComposableLambda(key, true, block) */
    public static ComposableLambda composableLambda(int key, Object block, Composer composer) { return e0.g_2.c(key, block, composer); }
}
