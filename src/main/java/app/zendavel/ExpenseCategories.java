/*
 * A fixed set of five expense category keys, created once when the class loads.
 */
package app.zendavel;

import java.util.Set;

public abstract class ExpenseCategories {

    public static final Set<String> categories = m6.B_2.k(new String[]{"travel", "transport_fuel", "food_dining", "entertainment", "shopping"});
}
