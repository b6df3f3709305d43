// Stand-in: app.lambda.ComposableLambdaFactory is androidx.compose.runtime.internal.ComposableLambdaKt
// (rememberLambda = rememberComposableLambda(key, tracked = true, block)), handed on through e0.g_2.
package app.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableLambdaFactory {
    private ComposableLambdaFactory() {}
    /** rememberComposableLambda(key, true, block) */
    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) { return e0.g_2.c(key, block, composer); }
}
