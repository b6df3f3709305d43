// Stand-in: e0.g_2 is androidx.compose.runtime.internal.ComposableLambdaKt (c = rememberComposableLambda(key, tracked = true, block)).
package e0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class g_2 {
    private g_2() {}

    /** rememberComposableLambda(key, true, block); 54 is the $changed the Compose compiler passes (key and tracked static). */
    public static ComposableLambda c(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
