package app.expense.ui;

/**
 * A shared e0.b_2 for the empty placeholder, created once when the class loads.
 */
public abstract class EmptyPlaceholderSpecHolder {
    public static final e0.b_2 spec = new e0.b_2(ScreenContent2.EMPTY_PLACEHOLDER, false, 364322071);
}
