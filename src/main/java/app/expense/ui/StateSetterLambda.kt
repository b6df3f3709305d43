/*
 * Turns one callback class into many state setters. Each instance holds a MutableState and a case
 * number, and invoke writes its argument into that state after the case's conversion. Depending on
 * the case, the argument is stored unchanged, formatted with AmountFormat.formatInput, lowercased
 * and trimmed, rejected when over 25 characters, or ignored while false is stored. The cast on
 * state is unchecked because of type erasure, so whoever builds the instance must pair each case
 * with a state of the matching type.
 */
package app.expense.ui

import androidx.compose.runtime.MutableState
import app.tags.ui.TagDto
import app.util.AmountFormat
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.SplitResult

/**
 * Shared one-argument callback that writes its argument into [state].
 * [caseIndex] selects which conversion or filter is applied first.
 */
class StateSetterLambda(
    val state: MutableState<*>,
    val caseIndex: Int,
) : (Any?) -> Unit {
    /**
     * Every case casts p1 to the type it expects, so an argument of the wrong type throws
     * ClassCastException before the state changes.
     */
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                (state as MutableState<String?>).value = AmountFormat.formatInput(p1 as String)
            }
            1 -> {
                (state as MutableState<Boolean?>).value = p1 as Boolean
            }
            2 -> {
                (state as MutableState<String?>).value = AmountFormat.formatInput(p1 as String)
            }
            3 -> {
                val v = p1 as String
                // A string longer than 25 characters is dropped rather than cut, so a 26-character
                // input leaves the previous value in place.
                if (v.length <= 25) (state as MutableState<String?>).value = v
            }
            4 -> {
                // The argument is only type-checked; whatever string arrives, the state is set to
                // false.
                p1 as String
                (state as MutableState<Boolean?>).value = false
            }
            5 -> {
                (state as MutableState<Expense?>).value = p1 as Expense
            }
            6 -> {
                (state as MutableState<String?>).value = p1 as String
            }
            7 -> {
                (state as MutableState<String?>).value = p1 as String
            }
            8 -> {
                (state as MutableState<String?>).value = p1 as String
            }
            9 -> {
                (state as MutableState<LegalTab?>).value = p1 as LegalTab
            }
            10 -> {
                // Lowercasing happens before trimming, so "  Food " is stored as "food".
                val cleaned = (p1 as String).lowercase().trim()
                (state as MutableState<String?>).value = cleaned
            }
            11 -> {
                (state as MutableState<String?>).value = p1 as String
            }
            12 -> {
                (state as MutableState<Boolean?>).value = p1 as Boolean
            }
            13 -> {
                (state as MutableState<String?>).value = p1 as String
            }
            14 -> {
                (state as MutableState<String?>).value = (p1 as String).lowercase().trim()
            }
            15 -> {
                (state as MutableState<Boolean?>).value = p1 as Boolean
            }
            16 -> {
                (state as MutableState<String?>).value = AmountFormat.formatInput(p1 as String)
            }
            17 -> {
                (state as MutableState<String?>).value = p1 as String
            }
            18 -> {
                (state as MutableState<String?>).value = AmountFormat.formatInput(p1 as String)
            }
            19 -> {
                (state as MutableState<Boolean?>).value = p1 as Boolean
            }
            20 -> {
                (state as MutableState<String?>).value = AmountFormat.formatInput(p1 as String)
            }
            21 -> {
                (state as MutableState<String?>).value = p1 as String
            }
            22 -> {
                // As in case 4, the split result is only type-checked and the state is set to
                // false.
                p1 as SplitResult
                (state as MutableState<Boolean?>).value = false
            }
            23 -> {
                (state as MutableState<Expense?>).value = p1 as Expense
            }
            24 -> {
                // Same 25-character limit as case 3.
                val v = p1 as String
                if (v.length <= 25) (state as MutableState<String?>).value = v
            }
            25 -> {
                (state as MutableState<Expense?>).value = p1 as Expense
            }
            26 -> {
                (state as MutableState<Expense?>).value = p1 as Expense
            }
            27 -> {
                (state as MutableState<String?>).value = AmountFormat.formatInput(p1 as String)
            }
            28 -> {
                (state as MutableState<String?>).value = p1 as String
            }
            else -> {
                (state as MutableState<TagDto?>).value = p1 as TagDto
            }
        }
    }
}
