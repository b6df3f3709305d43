/*
 * Builds, once at class load, a single untracked composable lambda around VoiceState.IDLE under a
 * fixed key.
 */
package app.expense.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;
public abstract class IdleVoiceSpecHolder {
    public static final ComposableLambda spec = ComposableLambdaKt.composableLambdaInstance(-1430597033, false, VoiceState.IDLE);
}
