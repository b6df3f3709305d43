/*
 * Shows the app's terms and privacy text in one modal dialog with two switchable tabs. The text
 * lives in two top-level lists of LegalItem. PolicyDialog picks one list, plus an accent color,
 * header icon, title and subtitle, from its selected LegalTab. It draws each item with
 * PolicySectionBody under a running number. PolicyRow draws the two tab chips; a click writes the
 * dialog's remembered selection, which recomposes the dialog with the other list. That selection
 * is the only state here, and closing is left to the caller's onDismiss.
 */
package app.expense.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AdminPanelSettings
import androidx.compose.material.icons.rounded.Block
import androidx.compose.material.icons.rounded.CloudSync
import androidx.compose.material.icons.rounded.DeleteSweep
import androidx.compose.material.icons.rounded.Handshake
import androidx.compose.material.icons.rounded.Policy
import androidx.compose.material.icons.rounded.PriceCheck
import androidx.compose.material.icons.rounded.VerifiedUser
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.amounts.AmountSections
import app.dashboard.primaryAccent
import app.dashboard.secondaryAccent
import app.instance.MediaTypeKt
import app.util.PercentFormatter
import app.widgets.AccessTimeIconCache
import icons.IconResources
import app.ui.UiHelpers
import app.ui.common.AppUiKt
import app.theme.appColors
import app.theme.bodyTextColor
import app.theme.selectedChipColor
import app.theme.titleTextColor

/**
 * One numbered section of legal text. bullets defaults to empty, and PolicySectionBody checks for
 * that to leave out the whole bullet block and its top spacer, so a section without bullets ends
 * at its body text.
 */
data class LegalItem(
    val icon: ImageVector,
    val title: String,
    val body: String,
    val bullets: List<String> = emptyList()
)

/**
 * Only TERMS is tested in PolicyDialog; every other value takes the privacy branch for accent,
 * icon, titles and section list.
 */
enum class LegalTab { TERMS, PRIVACY }

/**
 * Order in this list is display order, and it also sets the numbers: the first item is shown as
 * "1." and the eighth as "8.". The icons are resolved once, when this top-level value is first
 * initialized, not on each recomposition.
 */
val termsSections = listOf(
    LegalItem(
        Icons.Rounded.Handshake,
        "Agreement",
        "By creating a RAAS account or using the app, you agree to these Terms. " +
            "If you don't agree, please don't use RAAS. We may update these Terms " +
            "as the app evolves and will revise the date above when we do."
    ),
    LegalItem(
        UiHelpers.getPersonOutlineIcon(),
        "Your account",
        "You're responsible for keeping your account secure. Please:",
        listOf(
            "Give accurate sign-up details and keep your password private.",
            "Use the app yourself — accounts are personal, not shared.",
            "Tell us right away if you suspect unauthorized access."
        )
    ),
    LegalItem(
        Icons.Rounded.Block,
        "Acceptable use",
        "RAAS is a personal finance tool. Don't misuse it — for example by attempting " +
            "to break, overload, reverse-engineer, or resell the service, or by using " +
            "it for anything unlawful."
    ),
    LegalItem(
        AmountSections.aiIcon(),
        "AI & voice features",
        "Voice entry and AI insights are conveniences, not financial advice. AI can make " +
            "mistakes, so always review what it suggests before saving. You're responsible " +
            "for the accuracy of the expenses you record."
    ),
    LegalItem(
        AccessTimeIconCache.accessTimeIcon(),
        "Your content",
        "Your expenses, tags, and notes belong to you. You grant RAAS only the permission " +
            "needed to store, sync, and process them so the app can work for you."
    ),
    LegalItem(
        AmountSections.plansIcon(),
        "Plans & upgrades",
        "RAAS offers a free tier with a daily AI quota and optional paid plans for more. " +
            "Pricing and limits may change; we'll make any changes clear before they apply " +
            "to you."
    ),
    LegalItem(
        Icons.Rounded.PriceCheck,
        "Service \"as is\"",
        "We work hard to keep RAAS reliable, but it's provided \"as is\" without warranties. " +
            "To the extent the law allows, we aren't liable for indirect or incidental losses " +
            "arising from use of the app."
    ),
    LegalItem(
        UiHelpers.getShieldIcon(),
        "Ending use",
        "You can stop using RAAS and delete your account at any time from Settings. We may " +
            "suspend accounts that violate these Terms."
    )
)

/**
 * Same structure as termsSections and numbered the same way, starting again at 1 when the Privacy
 * tab is selected. Only the "How we secure it" entry carries bullets, so it is the only section
 * here that draws the dot list.
 */
val privacySections = listOf(
    LegalItem(
        Icons.Rounded.Policy,
        "Our promise",
        "RAAS is private by design. We collect only what's needed to run the app and never " +
            "sell your data. This policy explains what we keep and why."
    ),
    LegalItem(
        AccessTimeIconCache.accessTimeIcon(),
        "Expense data",
        "The expenses, amounts, tags, dates, and notes you record are stored to power your " +
            "history, insights, and budgets. They sync to your account so you don't lose them " +
            "when you switch devices."
    ),
    LegalItem(
        PercentFormatter.micIcon(),
        "Voice & microphone",
        "The microphone is used only while you're actively recording an entry. Your audio is " +
            "sent securely to our AI to transcribe it, and a copy may be kept briefly so we can " +
            "check and improve recognition accuracy."
    ),
    LegalItem(
        AmountSections.aiIcon(),
        "AI processing",
        "To understand voice entries and generate insights, the relevant text is sent to an AI " +
            "provider for processing. We send only what's needed and don't use your data to " +
            "train public models."
    ),
    LegalItem(
        Icons.Rounded.VerifiedUser,
        "Account & sign-in",
        "We store your name and email to identify your account. If you use Google Sign-In, we " +
            "receive your basic profile from Google to set up that account — never your Google " +
            "password."
    ),
    LegalItem(
        IconResources.securityIcon(),
        "How we secure it",
        "Your data is protected with industry-standard safeguards:",
        listOf(
            "Encrypted in transit over HTTPS.",
            "Sensitive values like API keys are stored encrypted on the server.",
            "Optional biometric lock keeps the app private on your device."
        )
    ),
    LegalItem(
        MediaTypeKt.noSharingIcon(),
        "What we don't do",
        "We don't sell your financial data, and we don't share it with advertisers. We share " +
            "data only with the service providers needed to run RAAS (such as hosting and AI), " +
            "under confidentiality obligations."
    ),
    LegalItem(
        Icons.Rounded.CloudSync,
        "Sync & storage",
        "RAAS is offline-first: entries are saved on your device immediately and synced to " +
            "your account when you're online, so your records stay backed up and consistent."
    ),
    LegalItem(
        Icons.Rounded.DeleteSweep,
        "Retention & deletion",
        "We keep your data while your account is active. Delete an expense and it's removed " +
            "on the next sync; delete your account from Settings and your associated data is " +
            "removed from our systems."
    ),
    LegalItem(
        Icons.Rounded.AdminPanelSettings,
        "Your rights",
        "You can view, edit, export (by sharing entries), and delete your data from within " +
            "the app. For any other privacy request, just email us."
    )
)

/**
 * The caller controls whether the dialog is shown at all; this function only reports a close
 * request through onDismiss and never hides itself.
 */
@Composable
fun PolicyDialog(tab: LegalTab, onDismiss: () -> Unit) {
    val colors = appColors()
    // The dialog opens on the requested tab; the user can switch between the two inside it.
    var selectedTab by remember { mutableStateOf(tab) }
    // Every tab-dependent value below is derived from this one flag, so switching tabs swaps
    // accent, header icon, title, subtitle and section list together in one recomposition.
    val isTerms = selectedTab == LegalTab.TERMS
    // The same two accents are passed to the tab chips, so the header badge and section numbers
    // always match the color of the selected chip.
    val accent = if (isTerms) colors.primaryAccent else colors.secondaryAccent
    val icon = if (isTerms) UiHelpers.getShieldIcon() else AppUiKt.privacyIcon()
    val title = if (isTerms) "Terms & Conditions" else "Privacy Policy"
    val subtitle = if (isTerms) "The simple agreement for using RAAS."
    else "How we protect the money data you trust us with."
    // The remembered scroll state is not keyed to the tab, so switching lists keeps the current
    // scroll offset rather than jumping back to the top.
    val sections = if (isTerms) termsSections else privacySections

    // Back press and taps outside use the dialog's default dismiss behavior and go to onDismiss,
    // the same callback as the Close button.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            shape = RoundedCornerShape(20.dp),
            color = MaterialTheme.colorScheme.surface
        ) {
            // The 560dp cap covers the whole card, scrolling text and Close button together;
            // shorter content makes the card shrink to fit rather than padding it out to the cap.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 560.dp)
            ) {
                // weight with fill = false lets this scrolling column take only the height its
                // content needs, up to what is left after the Close button is measured. This keeps
                // the button visible below long text instead of being pushed off the capped card.
                // Padding comes after verticalScroll, so it sits inside the scrolled content and
                // scrolls with it.
                Column(
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 22.dp)
                        .padding(top = 14.dp, bottom = 8.dp)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Badge background is the accent at 13% alpha, the same tint used for each
                        // section's icon badge in PolicySectionBody, with a slightly larger 44dp
                        // size for the header.
                        Box(
                            modifier = Modifier
                                .size(44.dp)
                                .background(accent.copy(alpha = 0.13f), RoundedCornerShape(12.dp)),
                            contentAlignment = Alignment.Center
                        ) {
                            // The icon is decorative, so it has no content description; the title
                            // next to it carries the meaning for accessibility.
                            Icon(
                                icon, contentDescription = null,
                                modifier = Modifier.size(21.dp),
                                tint = accent
                            )
                        }
                        Spacer(Modifier.width(12.dp))
                        Column {
                            Text(
                                title,
                                style = MaterialTheme.typography.titleLarge,
                                fontWeight = FontWeight.SemiBold,
                                color = titleTextColor()
                            )
                            Text(
                                subtitle,
                                style = MaterialTheme.typography.bodySmall,
                                color = bodyTextColor()
                            )
                        }
                    }

                    Spacer(Modifier.height(12.dp))
                    // Both chips get weight(1f), so they split the row equally after the 8dp gap.
                    // Each passes its own fixed accent, not the current one, so an unselected chip
                    // still turns its own color when selected.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // The selected flag and click action both work through selectedTab;
                        // writing it here is the only way the tab changes after the dialog opens.
                        PolicyRow(
                            "Terms",
                            UiHelpers.getShieldIcon(),
                            selectedTab == LegalTab.TERMS,
                            colors.primaryAccent,
                            { selectedTab = LegalTab.TERMS },
                            Modifier.weight(1f)
                        )
                        PolicyRow(
                            "Privacy",
                            AppUiKt.privacyIcon(),
                            selectedTab == LegalTab.PRIVACY,
                            colors.secondaryAccent,
                            { selectedTab = LegalTab.PRIVACY },
                            Modifier.weight(1f)
                        )
                    }
                    Spacer(Modifier.height(16.dp))

                    // index is zero-based, so index + 1 gives the displayed number shown before
                    // each title.
                    sections.forEachIndexed { index, section ->
                        PolicySectionBody(index + 1, section, accent)
                        // The spacer is only added between sections: with the 10 privacy sections
                        // that is 9 spacers, and none after the last item, so the inner column's
                        // bottom padding alone separates the text from the Close button.
                        if (index < sections.lastIndex) Spacer(Modifier.height(16.dp))
                    }
                }

                // Sits outside the scrolling column, so it stays in place while the sections
                // scroll.
                TextButton(
                    onClick = onDismiss,
                    modifier = Modifier.align(Alignment.End).padding(8.dp)
                ) { Text("Close") }
            }
        }
    }
}

// Numbered section: tinted icon badge, "n. Title", body text and optional bullet list.
@Composable
private fun PolicySectionBody(number: Int, section: LegalItem, accent: Color) {
    // Top alignment keeps the icon badge level with the number and title even when the body wraps
    // to several lines.
    Row(verticalAlignment = Alignment.Top) {
        Box(
            modifier = Modifier
                .size(38.dp)
                .background(accent.copy(alpha = 0.13f), RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                section.icon, contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = accent
            )
        }
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text column all the width left after the 38dp badge and 12dp
        // spacer, so long body text wraps within the card instead of being measured at full width.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The number uses the accent color while the title uses the regular title color,
                // both in semibold titleSmall, so only the color tells them apart.
                Text(
                    "$number.",
                    color = accent,
                    style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.SemiBold)
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    section.title,
                    color = titleTextColor(),
                    style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.SemiBold)
                )
            }
            Spacer(Modifier.height(4.dp))
            Text(
                section.body,
                color = bodyTextColor(),
                style = MaterialTheme.typography.bodySmall.copy(fontSize = 13.sp, lineHeight = 19.sp)
            )
            // Empty lists skip both the 7dp spacer and the column, so sections without bullets add
            // no extra height.
            if (section.bullets.isNotEmpty()) {
                Spacer(Modifier.height(7.dp))
                Column(verticalArrangement = Arrangement.spacedBy(5.dp)) {
                    section.bullets.forEach { bullet ->
                        Row(verticalAlignment = Alignment.Top) {
                            // At the default font scale, the 6dp top padding plus half of the 6dp
                            // dot puts the dot's center at 9dp, half of the 18sp bullet line
                            // height, so it lines up with the first line of a wrapped bullet.
                            Box(
                                Modifier
                                    .padding(top = 6.dp)
                                    .size(6.dp)
                                    .background(accent.copy(alpha = 0.7f), CircleShape)
                            )
                            Spacer(Modifier.width(9.dp))
                            Text(
                                bullet,
                                color = bodyTextColor(),
                                style = MaterialTheme.typography.bodySmall.copy(
                                    fontSize = 12.5.sp,
                                    lineHeight = 18.sp
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}

// Tab chip; the selected one gets a filled background, an accent border and a light shadow.
@Composable
private fun PolicyRow(
    title: String,
    icon: ImageVector,
    selected: Boolean,
    tint: Color,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // An unselected chip is transparent, so it shows the dialog surface behind it and is marked
    // only by its gray icon and label.
    val containerColor = if (selected) selectedChipColor() else Color.Transparent
    // The border uses the chip's own tint at 40% alpha; a null border means unselected chips draw
    // no outline at all.
    val border = if (selected) BorderStroke(1.dp, tint.copy(alpha = 0.4f)) else null
    val elevation = if (selected) 2.dp else 0.dp
    // Using the clickable Surface overload makes the whole 40dp chip the tap target, and clicking
    // an already selected chip just writes the same tab again.
    Surface(
        onClick = onClick,
        modifier = modifier.height(40.dp),
        shape = RoundedCornerShape(9.dp),
        color = containerColor,
        shadowElevation = elevation,
        border = border
    ) {
        // fillMaxSize together with Center arrangement keeps the icon and label centered in the
        // chip's weighted width, whatever the label length.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon and label switch between the chip tint and the body text color together, so
            // both show the selection the same way.
            Icon(
                icon, contentDescription = null,
                tint = if (selected) tint else bodyTextColor(),
                modifier = Modifier.size(16.dp)
            )
            Spacer(Modifier.width(6.dp))
            Text(
                title,
                style = MaterialTheme.typography.labelLarge,
                fontWeight = FontWeight.Medium,
                color = if (selected) tint else bodyTextColor()
            )
        }
    }
}
