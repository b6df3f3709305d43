/*
 * Shows a first-launch onboarding flow built from a fixed list of three pages in a horizontal
 * pager, with a header, a footer and the page content between them. The pager state's current page
 * drives the dot indicator, the primary button's label and action, and the footnote under the
 * button. The Skip button and the primary button on the last page both finish the same way: they
 * call completeOnboarding on the view model and then the caller's onDone. Page accents are chosen
 * by page kind inside each page, but by page index in the indicator, so the two match only while
 * the list keeps its current order.
 */
package app.onboarding

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircleOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.galvivik.app.R
import app.theme.AppTheme
import app.ui.components.BrandLogo
import kotlinx.coroutines.launch

/**
 * Each page's kind selects its accent colour and its footnote icon, and whether the budget preview
 * card is shown; the icon field is a drawable used as the page's header art.
 */
private val pages = listOf(
    OnboardingPageInfo(
        kind = PageKind.SPENDING,
        title = "SEE IT CLEARLY",
        headline = "Know where your money goes",
        body = "RAAS turns everyday spending into a clear, useful picture - without the spreadsheet work.",
        footnote = "Private by design",
        icon = R.drawable.ic_money
    ),
    OnboardingPageInfo(
        kind = PageKind.VOICE,
        title = "SAY IT. RAAS SORTS IT.",
        headline = "Log spending in one sentence",
        body = "Speak naturally. RAAS detects the amount, category, date, and tags - then lets you review everything before saving.",
        footnote = "Audio is sent securely to transcribe your entry",
        icon = R.drawable.ic_mic
    ),
    OnboardingPageInfo(
        kind = PageKind.BUDGET,
        title = "STAY AHEAD",
        headline = "Spend with a plan,\nnot a guess",
        body = "Set a monthly target and RAAS keeps the remaining amount, safe daily pace, and useful alerts in view.",
        footnote = "Your first dashboard is ready",
        icon = R.drawable.ic_chart
    )
)

/** The onboarding pages in order, for the pager button's label (last page or not). */
object OnboardingPages {
    // The fully qualified name is needed because an unqualified pages inside this object would
    // resolve to this property and call its own getter without end; the getter returns the
    // top-level list itself.
    val pages: List<OnboardingPageInfo> get() = app.onboarding.pages
}

/**
 * First-launch onboarding: swipeable pages with a skip action in the header and a
 * primary button that advances to the next page or finishes onboarding.
 */
@Composable
fun OnboardingScreen(
    onDone: () -> Unit,
    viewModel: OnboardingViewModel = hiltViewModel()
) {
    // The page count is read through a lambda; with the list as shown it is 3, so currentPage
    // ranges from 0 to 2.
    val pagerState = rememberPagerState { pages.size }
    val scope = rememberCoroutineScope()
    // Read again on every recomposition from currentPage, which PagerState moves to the nearest
    // page while a swipe is in progress, so the footnote can change before the swipe settles.
    val page = pages[pagerState.currentPage]
    val colors = AppTheme.colors

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .statusBarsPadding()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 22.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BrandLogo(modifier = Modifier.weight(1f))
            // The view model call comes before onDone, in the same order as the last-page branch
            // of the primary button.
            TextButton(
                onClick = {
                    viewModel.completeOnboarding()
                    onDone()
                }
            ) { Text(text = "Skip") }
        }

        // weight(1f) gives the pager all the height left between the header row and the footer;
        // each page then fills that space.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.Top
        ) { index ->
            OnboardingPage(pages[index])
        }

        // Footer clears the navigation bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(horizontal = 28.dp)
                .padding(top = 6.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PageIndicator(pagerState.currentPage, pages.size)
            Surface(
                onClick = {
                    if (pagerState.currentPage < pages.lastIndex) {
                        // animateScrollToPage is a suspend function and onClick is not a
                        // coroutine, so the scroll runs in the composition's scope; on page 0 with
                        // lastIndex 2 it scrolls to page 1.
                        scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                    } else {
                        // Reached only on the last page; finishing is deferred to the caller after
                        // the view model has been told.
                        viewModel.completeOnboarding()
                        onDone()
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                shape = RoundedCornerShape(18.dp),
                color = colors.primary,
                shadowElevation = 4.dp
            ) {
                Box(contentAlignment = Alignment.Center) {
                    // Uses the same lastIndex test as the click branch, so the label "Get started"
                    // appears exactly when a click would finish onboarding.
                    Text(text = if (pagerState.currentPage == pages.lastIndex) "Get started" else "Next")
                }
            }
            Footnote(page)
        }
    }
}

/**
 * Lays out one page top to bottom: art that takes the spare height, then title, headline and body
 * text, plus a preview card on the budget page only.
 */
@Composable
private fun OnboardingPage(
    page: OnboardingPageInfo
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp)
            .padding(bottom = 4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Header art fills the width and takes the space left above the text.
        Image(
            painter = painterResource(page.icon),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentScale = ContentScale.Fit
        )
        Spacer(Modifier.height(4.dp))

        // The when is exhaustive over PageKind, so adding a kind will not compile until it is
        // given an accent here and in Footnote.
        val accent = when (page.kind) {
            PageKind.SPENDING -> AppTheme.colors.primary
            PageKind.VOICE -> AppTheme.colors.secondary
            PageKind.BUDGET -> AppTheme.colors.tertiary
        }

        Text(
            text = page.title,
            color = accent,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 15.sp
        )
        Spacer(Modifier.height(7.dp))
        Text(
            text = page.headline,
            color = AppTheme.onBackground,
            style = MaterialTheme.typography.displayMedium.copy(
                fontSize = 26.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 31.sp
            )
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = page.body,
            color = AppTheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium.copy(
                fontSize = 14.sp,
                lineHeight = 20.sp
            )
        )
        // The card sits below the body text, so on the budget page the weighted image above
        // shrinks to make room for it.
        if (page.kind == PageKind.BUDGET) {
            Spacer(Modifier.height(12.dp))
            BudgetPreviewCard()
        }
    }
}

/**
 * Shows the current page's footnote beside an icon; the spending and voice pages use their own
 * drawables, while the budget page has none and gets a check-circle vector tinted with the success
 * colour.
 */
@Composable
private fun Footnote(
    page: OnboardingPageInfo
) {
    val icon = when (page.kind) {
        PageKind.SPENDING -> R.drawable.ic_footnote_spending
        PageKind.VOICE -> R.drawable.ic_footnote_voice
        PageKind.BUDGET -> null
    }
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (icon != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                // Keep the icon's own colours.
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified
            )
        } else {
            Icon(
                imageVector = Icons.Rounded.CheckCircleOutline,
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = AppTheme.colors.success
            )
        }
        // fill = false lets the text take at most the width left after the icon without stretching
        // the row, so short footnotes stay centred and long ones wrap to at most two lines.
        Text(
            text = page.footnote,
            modifier = Modifier.weight(1f, fill = false),
            color = AppTheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/** Page dots, the current one widened in its page's accent, followed by an "x of y" counter. */
@Composable
private fun PageIndicator(
    current: Int,
    total: Int
) {
    // Accent is picked by index, not by page kind: 0 is primary, 1 is secondary, and every index
    // from 2 up is tertiary.
    val accent = when (current) {
        0 -> AppTheme.colors.primary
        1 -> AppTheme.colors.secondary
        else -> AppTheme.colors.tertiary
    }
    Row(
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            repeat(total) { i ->
                val selected = i == current
                // Each dot animates its own width, so on a move from page 0 to page 1 dot 0
                // shrinks from 20dp to 7dp while dot 1 grows from 7dp to 20dp over 180 ms.
                val width by animateDpAsState(
                    targetValue = if (selected) 20.dp else 7.dp,
                    animationSpec = tween(180),
                    label = "onboarding_dot"
                )
                // CircleShape on a 7dp-high box draws a round dot at 7dp wide and a pill at 20dp
                // wide.
                Box(
                    Modifier
                        .size(width = width, height = 7.dp)
                        .background(
                            color = if (selected) {
                                accent
                            } else {
                                // Unselected dots all share the muted colour at 35% alpha,
                                // whatever page they stand for.
                                AppTheme.muted.copy(alpha = 0.35f)
                            },
                            shape = CircleShape
                        )
                )
            }
        }
        // The counter is one-based: on currentPage 0 of 3 it reads "1 of 3".
        Text(
            text = "${current + 1} of $total",
            color = AppTheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * A static preview made of three rounded bars in the primary, secondary and tertiary colours; it
 * takes no data and only suggests the budget dashboard.
 */
@Composable
private fun BudgetPreviewCard() {
    val colors = AppTheme.colors
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        color = AppTheme.cardBackground,
        shadowElevation = 3.dp,
        border = BorderStroke(1.dp, AppTheme.cardBorder)
    ) {
        Row(
            modifier = Modifier.padding(14.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each bar has weight 1f, so the three split the card's inner width equally after the
            // two 8dp gaps.
            listOf(colors.primary, colors.secondary, colors.tertiary).forEach { color ->
                Box(
                    Modifier
                        .weight(1f)
                        .height(6.dp)
                        .background(color, CircleShape)
                )
            }
        }
    }
}
