package app.expense.ui;

import app.composable.ComposableLambda;

/**
 * Holds a shared composable lambda for the default label style, built once when the class loads.
 */
public abstract class DefaultTextStyle {

    public static final ComposableLambda LabelStyle;

    static {
        StyleContent content = StyleContent.DEFAULT_LABEL;
        // The false flag and fixed int key are passed through unchanged to ComposableLambda.
        LabelStyle = new ComposableLambda(content, false, 213822750);
    }
}
