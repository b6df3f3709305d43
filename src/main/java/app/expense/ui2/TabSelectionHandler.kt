/*
 * Turns a tab selection into one of four callbacks, so the handler can be passed wherever a (Tab)
 * -> Unit is expected.
 */
package app.expense.ui2

import app.ui.components.MainTab as Tab

class TabSelectionHandler(
    private val onFirstTabClick: () -> Unit,
    private val onSecondTabClick: () -> Unit,
    private val onThirdTabClick: () -> Unit,
    private val onFourthTabClick: () -> Unit,
) : (Tab) -> Unit {
    override fun invoke(tab: Tab) {
        // Dispatch follows Tab's declaration order, so reordering its constants changes which
        // callback runs; ordinals above 3 do nothing.
        when (tab.ordinal) {
            0 -> onFirstTabClick()
            1 -> onSecondTabClick()
            2 -> onThirdTabClick()
            3 -> onFourthTabClick()
        }
    }
}
