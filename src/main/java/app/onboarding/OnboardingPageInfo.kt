/*
 * Onboarding pages as plain data: each page pairs a PageKind with its four texts and a drawable
 * resource id.
 */
package app.onboarding

import androidx.annotation.DrawableRes

/** What an onboarding page is about; drives its accent, footnote icon and the budget preview. */
enum class PageKind {
    SPENDING,
    VOICE,
    BUDGET,
}

/** One onboarding page's texts and illustration. */
data class OnboardingPageInfo(
    val kind: PageKind,
    val title: String,
    val headline: String,
    val body: String,
    val footnote: String,
    @DrawableRes val icon: Int,
)
