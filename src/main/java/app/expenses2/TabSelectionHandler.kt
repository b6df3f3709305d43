/*
 * Routes a tab selection to one of three callbacks by the tab's enum ordinal. The variant picks
 * which three of the ordinals 0 to 3 are live.
 */
package app.expenses2

import app.ui.components.MainTab as Tab

class TabSelectionHandler(
    val onFirstTab: () -> Unit,
    val onSecondTab: () -> Unit,
    val onThirdTab: () -> Unit,
    private val variant: Int,
) : (Tab) -> Unit {

    // Each variant maps a different set of tab positions to the three callbacks
    override fun invoke(tab: Tab) {
        // Variant 0 skips ordinal 2, variant 1 skips 1 and variant 2 skips 0. For example, with
        // variant 1 the tab at ordinal 2 calls onSecondTab.
        when (variant) {
            0 -> when (tab.ordinal) {
                0 -> onFirstTab()
                1 -> onSecondTab()
                3 -> onThirdTab()
                else -> {}
            }
            1 -> when (tab.ordinal) {
                0 -> onFirstTab()
                2 -> onSecondTab()
                3 -> onThirdTab()
                else -> {}
            }
            2 -> when (tab.ordinal) {
                1 -> onFirstTab()
                2 -> onSecondTab()
                3 -> onThirdTab()
                else -> {}
            }
            else -> when (tab.ordinal) {
                0 -> onFirstTab()
                1 -> onSecondTab()
                2 -> onThirdTab()
                // Ordinal 3 does nothing in this variant, and any ordinal above 3 throws.
                3 -> {}
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

}
