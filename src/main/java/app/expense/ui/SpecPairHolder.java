/*
 * Creates two untracked composable lambdas once at class load, one wrapping
 * ScreenContent2.CLOSE_ICON_BUTTON and one wrapping VoiceState.LISTENING, each under its own fixed
 * key.
 */
package app.expense.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;
public abstract class SpecPairHolder {
    public static final ComposableLambda spec1 = ComposableLambdaKt.composableLambdaInstance(1593163101, false, ScreenContent2.CLOSE_ICON_BUTTON);
    public static final ComposableLambda spec2 = ComposableLambdaKt.composableLambdaInstance(1289808732, false, VoiceState.LISTENING);
}
