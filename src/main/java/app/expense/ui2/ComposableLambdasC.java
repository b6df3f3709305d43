/*
 * Builds three static b_2 wrappers when the class loads: two around TransactionListItems entries
 * and one around SavingsLabelContent.MANAGE_RECURRING_ITEM, each with false and its own fixed int.
 */
package app.expense.ui2;

import e0.b_2;

/**
 * Cache holder for the composable lambdas of the enclosing Compose scope.
 */
public abstract class ComposableLambdasC {

    public static final b_2 lambdaA;
    public static final b_2 lambdaB;
    public static final b_2 lambdaC;

    static {
        TransactionListItems monthlyBreakdown = TransactionListItems.monthlyBreakdown;
        lambdaA = new b_2(monthlyBreakdown, false, 1512888892);
        TransactionListItems nothingToTotal = TransactionListItems.nothingToTotal;
        lambdaB = new b_2(nothingToTotal, false, 1565243659);
        SavingsLabelContent manageRecurringItem = SavingsLabelContent.MANAGE_RECURRING_ITEM;
        lambdaC = new b_2(manageRecurringItem, false, -1265547415);
    }
}
