/*
 * Stores which Legal tab to open when a Legal-card link is tapped.
 */
package settings

import androidx.compose.runtime.MutableState
import app.expense.ui.LegalTab

/**
 * A link of the settings list's Legal card (ContentLambda case 8): [kind] 7 picks the privacy policy, 8 the terms;
 * the pick is put in [state], where the list screen opens that page.
 */
class SettingsStateAction(private val state: MutableState<*>, private val kind: Int) : z6.a_2 {
    /**
     * Only kind 7 picks PRIVACY; every other kind, not just 8, picks TERMS.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        (state as MutableState<LegalTab?>).value = if (kind == 7) LegalTab.PRIVACY else LegalTab.TERMS
        return Unit
    }
}
