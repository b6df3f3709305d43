/*
 * Packs many small callbacks into one function object, chosen by an integer kind. Kinds 0 to 12
 * configure navigation: builder kinds pop the back stack to destination id 0 or to a named route
 * and pass another instance as the popUpTo block, which then marks the pop inclusive or saves
 * state. Kinds 13 to 28 map items to ids, keys, labels or derived numbers. Any other kind returns
 * Unit.
 */
package app.nav

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

import com.galvivik.app.domain.model.Category
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.Fund
import com.galvivik.app.domain.model.FundContribution
import com.galvivik.app.domain.model.SavingsPeriod

import app.fund.ui.FundItem

class NavigationLambda(private val kind: Int) : (Any?) -> Any? {

    /**
     * The casts to PopUpToBuilder.() -> Unit work because a lambda with a receiver compiles to the
     * same one-argument function type, with the receiver passed as obj.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? =
        when (kind) {
            // Kinds 0, 2, 4 and 7 are alike: each pops up to destination id 0 and pairs with an
            // inclusive kind (1, 3, 5, 8).
            0 -> {
                val navHost = obj as NavOptionsBuilder
                navHost.popUpTo(0, NavigationLambda(1) as PopUpToBuilder.() -> Unit)
                Unit
            }
            1 -> {
                val navOptions = obj as PopUpToBuilder
                navOptions.inclusive = true
                Unit
            }
            2 -> {
                val navHost2 = obj as NavOptionsBuilder
                navHost2.popUpTo(0, NavigationLambda(3) as PopUpToBuilder.() -> Unit)
                Unit
            }
            3 -> {
                val navOptions2 = obj as PopUpToBuilder
                navOptions2.inclusive = true
                Unit
            }
            4 -> {
                val navHost3 = obj as NavOptionsBuilder
                navHost3.popUpTo(0, NavigationLambda(5) as PopUpToBuilder.() -> Unit)
                Unit
            }
            5 -> {
                val navOptions3 = obj as PopUpToBuilder
                navOptions3.inclusive = true
                Unit
            }
            6 -> {
                val navHost4 = obj as NavOptionsBuilder
                // Kind 6 pops back to the "sign_up" route, and kind 9 makes the pop remove
                // "sign_up" as well.
                navHost4.popUpTo("sign_up", NavigationLambda(9) as PopUpToBuilder.() -> Unit)
                Unit
            }
            7 -> {
                val navHost5 = obj as NavOptionsBuilder
                navHost5.popUpTo(0, NavigationLambda(8) as PopUpToBuilder.() -> Unit)
                Unit
            }
            8 -> {
                val navOptions4 = obj as PopUpToBuilder
                navOptions4.inclusive = true
                Unit
            }
            9 -> {
                val navOptions5 = obj as PopUpToBuilder
                navOptions5.inclusive = true
                Unit
            }
            10 -> {
                val navHost6 = obj as NavOptionsBuilder
                // Kind 10 pops to "home" while kind 12 saves the popped destinations' state, and
                // launchSingleTop avoids stacking a second copy of the target.
                navHost6.popUpTo("home", NavigationLambda(12) as PopUpToBuilder.() -> Unit)
                navHost6.launchSingleTop = true
                Unit
            }
            11 -> {
                val navHost7 = obj as NavOptionsBuilder
                navHost7.launchSingleTop = true
                Unit
            }
            12 -> {
                val navOptions6 = obj as PopUpToBuilder
                navOptions6.saveState = true
                Unit
            }
            // Kinds 13, 14, 16, 19, 23, 24, 27 and 28 return the identifying key of each item
            // type.
            13 -> (obj as FundContribution).id
            14 -> (obj as FundItem).key
            15 -> if (obj as Boolean) "Recurring" else "One-time"
            16 -> (obj as Fund).id
            17 -> {
                // Kind 17 only checks the type: a non-Expense argument throws ClassCastException,
                // otherwise the result is Unit.
                obj as Expense
                Unit
            }
            // For example, 100f gives 40f.
            18 -> (obj as Float) * 0.4f
            19 -> (obj as Category).id
            // Kinds 20, 21, 25 and 26 negate, so 5 gives -5; Int.MIN_VALUE overflows and stays
            // Int.MIN_VALUE.
            20 -> -(obj as Int)
            21 -> -(obj as Int)
            // A null argument gives "loading_null", and 3 gives "loading_3".
            22 -> "loading_" + (obj as Int?)
            23 -> (obj as Expense).id
            24 -> (obj as Category).id
            25 -> -(obj as Int)
            26 -> -(obj as Int)
            27 -> (obj as Expense).id
            28 -> (obj as SavingsPeriod).monthKey
            else -> Unit
        }
}
