/*
 * Builds, once at class load, a single untracked composable lambda around
 * ScreenContent2.EMPTY_PLACEHOLDER under a fixed key.
 */
package app.expense.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;
public abstract class EmptyPlaceholderSpecHolder {
    public static final ComposableLambda spec = ComposableLambdaKt.composableLambdaInstance(364322071, false, ScreenContent2.EMPTY_PLACEHOLDER);
}
