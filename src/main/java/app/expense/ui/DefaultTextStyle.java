/*
 * Builds one shared ComposableLambda from StyleContent.DEFAULT_LABEL in the static initializer, so
 * every read of LabelStyle gets the same instance.
 */
package app.expense.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class DefaultTextStyle {

    public static final ComposableLambda LabelStyle;

    static {
        StyleContent content = StyleContent.DEFAULT_LABEL;
        LabelStyle = ComposableLambdaKt.composableLambdaInstance(213822750, false, content);
    }
}
