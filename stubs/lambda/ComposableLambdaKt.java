// Stand-in: lambda.ComposableLambdaKt is androidx.compose.runtime.internal.ComposableLambdaKt
// (rememberComposableLambda(key, block, composer) with tracked = true, handed on through e0.g_2).
package lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableLambdaKt {
    private ComposableLambdaKt() {}
    /** rememberComposableLambda(key, true, block) */
    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) { return e0.g_2.c(key, block, composer); }
}
