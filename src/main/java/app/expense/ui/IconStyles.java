package app.expense.ui;

import app.composable.ComposableLambda;

/**
 * Holds a shared composable lambda for icon styling, created once when the class loads.
 */
public abstract class IconStyles {

    public static final ComposableLambda IconStyle;

    static {
        StyleContent icon = StyleContent.ICON;
        IconStyle = new ComposableLambda(icon, false, -1031299570);
    }
}
