/*
 * Builds, once at class load, a single untracked composable lambda around
 * ScreenContent2.CLOSE_BUTTON under a fixed key.
 */
package app.expense.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;
public abstract class CloseButtonSpecHolder {
    public static final ComposableLambda spec = ComposableLambdaKt.composableLambdaInstance(-169609401, false, ScreenContent2.CLOSE_BUTTON);
}
