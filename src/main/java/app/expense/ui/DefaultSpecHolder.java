package app.expense.ui;

/**
 * A shared e0.b_2 for the add-expense button. It is built once when the class loads.
 */
public abstract class DefaultSpecHolder {
    public static final e0.b_2 defaultSpec = new e0.b_2(ScreenContent2.ADD_EXPENSE_BUTTON, false, -60304319);
}
