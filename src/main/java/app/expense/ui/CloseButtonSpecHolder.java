package app.expense.ui;

/**
 * A shared e0.b_2 for the close button, created once when the class loads.
 */
public abstract class CloseButtonSpecHolder {
    public static final e0.b_2 spec = new e0.b_2(ScreenContent2.CLOSE_BUTTON, false, -169609401);
}
