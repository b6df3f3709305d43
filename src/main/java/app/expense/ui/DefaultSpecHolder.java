/*
 * Builds, once at class load, a single untracked composable lambda around
 * ScreenContent2.ADD_EXPENSE_BUTTON under a fixed key.
 */
package app.expense.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;
public abstract class DefaultSpecHolder {
    public static final ComposableLambda defaultSpec = ComposableLambdaKt.composableLambdaInstance(-60304319, false, ScreenContent2.ADD_EXPENSE_BUTTON);
}
