/*
 * Creates a single ComposableLambda from StyleContent.ICON when the class initialises, so
 * IconStyle always returns that one instance.
 */
package app.expense.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class IconStyles {

    public static final ComposableLambda IconStyle;

    static {
        StyleContent icon = StyleContent.ICON;
        IconStyle = ComposableLambdaKt.composableLambdaInstance(-1031299570, false, icon);
    }
}
