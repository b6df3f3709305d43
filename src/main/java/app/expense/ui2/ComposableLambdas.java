/*
 * Builds seven static b_2 wrappers when the class is first loaded, each around a shared content
 * object taken from TransactionListItems, ItemContentLambda or SavingsLabelContent. Callers read
 * the public static fields, and nothing writes them after the static block.
 */
package app.expense.ui2;

import e0.b_2;

/**
 * Cache holder for the composable lambdas of the enclosing Compose scope.
 */
public abstract class ComposableLambdas {

    public static final b_2 lambdaA;
    public static final b_2 lambdaB;
    public static final b_2 lambdaC;
    public static final b_2 lambdaD;
    public static final b_2 lambdaE;
    public static final b_2 lambdaF;
    public static final b_2 lambdaG;

    static {
        // Each wrapper is built with false and a fixed int that differs from every other int in
        // this class.
        TransactionListItems loadingHistory = TransactionListItems.loadingHistory;
        lambdaA = new b_2(loadingHistory, false, 717456030);

        ItemContentLambda itemContent = ItemContentLambda.ITEM_CONTENT;
        lambdaB = new b_2(itemContent, false, 1804122974);

        TransactionListItems historyError = TransactionListItems.historyError;
        lambdaC = new b_2(historyError, false, 30719270);
        TransactionListItems noMatchingHistory = TransactionListItems.noMatchingHistory;
        lambdaD = new b_2(noMatchingHistory, false, -374568507);
        SavingsLabelContent cancelAction = SavingsLabelContent.CANCEL_ACTION;
        lambdaE = new b_2(cancelAction, false, 1481275591);
        SavingsLabelContent rangeLabel = SavingsLabelContent.RANGE_LABEL;
        lambdaF = new b_2(rangeLabel, false, 1305789616);
        SavingsLabelContent allCategoriesItem = SavingsLabelContent.ALL_CATEGORIES_ITEM;
        lambdaG = new b_2(allCategoriesItem, false, 757034378);
    }
}
