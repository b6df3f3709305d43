/*
 * Builds four static b_2 wrappers at class load around the loadingIncome, incomeError and noIncome
 * entries of TransactionListItems and the alternate ItemContentLambda.
 */
package app.expense.ui2;

import e0.b_2;

/**
 * Cache holder for the composable lambdas of the enclosing Compose scope.
 */
public abstract class ComposableLambdasB {

    public static final b_2 lambdaA;
    public static final b_2 lambdaB;
    public static final b_2 lambdaC;
    public static final b_2 lambdaD;

    static {
        TransactionListItems loadingIncome = TransactionListItems.loadingIncome;
        lambdaA = new b_2(loadingIncome, false, -505440277);

        // ITEM_CONTENT_ALT is used here where ComposableLambdas uses ITEM_CONTENT.
        ItemContentLambda itemContentAlt = ItemContentLambda.ITEM_CONTENT_ALT;
        lambdaB = new b_2(itemContentAlt, false, 626665259);

        TransactionListItems incomeError = TransactionListItems.incomeError;
        lambdaC = new b_2(incomeError, false, 322551907);
        TransactionListItems noIncome = TransactionListItems.noIncome;
        lambdaD = new b_2(noIncome, false, -1742528156);
    }
}
