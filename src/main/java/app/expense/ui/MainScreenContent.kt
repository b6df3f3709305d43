/*
 * Renders a set of small Compose UI pieces from one class. Each instance holds two untyped values
 * and an integer case, and invoke() switches on that case to draw one of several bodies: a
 * biometric prompt, an offline banner, a padded column wrapper, a fund split summary, a
 * heard-voice card, entry mode tabs, a live transcript, recent expense chips, an avatar, settings
 * rows, sort tabs or a theme wrapper. Callers must pair each case with values of exactly the types
 * that branch casts firstArg and secondArg to. A wrong outer type fails at the cast when the body
 * runs, while the element types of lists and the parameter types of functions are not checked
 * there. A companion function calls the payment-method picker directly with a Composer.
 */
package app.expense.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CalendarToday
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material.icons.rounded.Fingerprint
import androidx.compose.material.icons.rounded.FormatListBulleted
import androidx.compose.material.icons.rounded.GraphicEq
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.instance.ProfileAvatar as UserAvatar
import com.galvivik.app.domain.model.AppearanceProfile
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.Fund
import com.galvivik.app.domain.model.SplitResult
import app.ui.components.PrimaryButton
import entry.EntryModeTab
import app.dashboard.LiveVoiceEntity
import entry.Participant
import app.dashboard.detailColor as entityColor
import app.currency.formatCurrency
import app.tags.ui.TagDisplayMode as SortMode
import history.SortOption
import app.voice.EntryMode
import app.settings.PaymentMethodPicker
import app.settings.SettingsUiState
import recent.RecentExpenseChip
import app.theme.AppColors
import app.theme.AppShapes
import app.theme.AppTypography
import app.theme.appGradient
import app.theme.borderColor
import app.theme.surfaceColor
import app.theme.textPrimary
import app.theme.textSecondary
import app.theme.textTertiary

import java.util.Locale
import java.util.regex.Pattern

/**
 * Composable content holder: [caseIndex] selects which body is rendered,
 * [firstArg] and [secondArg] carry the values that body works on.
 */
@Suppress("UNCHECKED_CAST")
class MainScreenContent(
    val firstArg: Any?,
    val caseIndex: Int,
    val secondArg: Any?
) : @Composable () -> Unit {
    /**
     * Builds the offline banner (case 1) with the arguments reordered: onRetry becomes firstArg
     * and colors becomes secondArg, matching the casts in that branch. A null onRetry hides the
     * Retry button.
     */
    constructor(
        colors: AppColors,
        onRetry: (() -> Unit)?
    ) : this(onRetry, 1, colors)

    /**
     * Case 6: shows the live speech text and highlights every phrase that a detected entity came
     * from, or shows a hint while nothing has been said.
     */
    @Composable
    private fun LiveTranscript() {
        // firstArg must be the current recognised text and secondArg the entity list; the list
        // cast is unchecked, so a list of another element type fails only when an element is read.
        val liveText = this.firstArg as String
        val transcript = this.secondArg as List<LiveVoiceEntity>
        Column(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 9.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "Live transcript",
                    modifier = Modifier.weight(1f),
                    color = textPrimary,
                    style = MaterialTheme.typography.titleSmall
                )
                Icon(
                    imageVector = Icons.Rounded.GraphicEq,
                    contentDescription = null,
                    modifier = Modifier.size(17.dp),
                    tint = MaterialTheme.colorScheme.secondary
                )
            }
            // Blank text, which includes whitespace only, shows the prompt instead of an empty
            // highlighted line.
            if (liveText.isBlank()) {
                Text(
                    text = "Start speaking. Detected details will appear here.",
                    color = textTertiary,
                    style = MaterialTheme.typography.bodyMedium
                )
            } else {
                // Styles are laid over the full text after it is appended, so every range index
                // refers to positions in liveText itself.
                val highlightedText = buildAnnotatedString {
                    append(liveText)
                    // Only entities flagged for highlighting are used. Phrases that differ only in
                    // letter case are matched once, because the search below ignores case anyway
                    // and a duplicate would add the same style twice.
                    transcript
                        .filter { it.highlightInTranscript }
                        .distinctBy { it.sourceText.lowercase(Locale.ROOT) }
                        .forEach { entity ->
                            val phrase = entity.sourceText
                            // Every case-insensitive occurrence of the phrase in the live text
                            val ranges = if (phrase.isBlank()) {
                                // A blank phrase yields no ranges, so it adds no style at all,
                                // including zero-length ones.
                                emptyList()
                            } else {
                                // Pattern.quote makes the phrase match literally, so characters
                                // such as '.', '$' or '(' in spoken amounts are not read as regex
                                // syntax. For example, the phrase "lunch" in "Lunch 20 at the
                                // cafe" matches range 0..4.
                                Regex(Pattern.quote(phrase), RegexOption.IGNORE_CASE)
                                    .findAll(liveText)
                                    .map { it.range }
                                    .toList()
                            }
                            for (range in ranges) {
                                // IntRange.last is inclusive, but the end index of addStyle is
                                // exclusive, hence last + 1: the range 0..4 styles characters 0 up
                                // to 5, which is all of "Lunch".
                                addStyle(
                                    SpanStyle(
                                        color = entityColor(entity),
                                        fontWeight = FontWeight.SemiBold,
                                        background = entityColor(entity).copy(alpha = 0.13f)
                                    ),
                                    range.first,
                                    range.last + 1
                                )
                            }
                        }
                }
                // Long transcripts are cut to two lines with an ellipsis, so highlights past the
                // second line are not visible.
                Text(
                    text = highlightedText,
                    color = textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }

    /**
     * Case 9: one appearance choice, with a dot that is filled with the primary colour only when
     * this profile is the one currently set in the settings state.
     */
    @Composable
    private fun AppearanceOption() {
        // firstArg is the settings state and secondArg the profile this row stands for. The row
        // itself has no click handler.
        val state = this.firstArg as SettingsUiState
        val profile = this.secondArg as AppearanceProfile
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Selection is decided by comparing the stored appearanceProfile with profile.value,
            // not with the profile object.
            Box(
                modifier = Modifier.size(12.dp).background(
                    color = if (state.appearanceProfile == profile.value) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        borderColor
                    },
                    shape = CircleShape
                )
            )
            Spacer(modifier = Modifier.width(10.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = profile.label,
                    color = textPrimary,
                    style = MaterialTheme.typography.titleSmall
                )
                Text(
                    text = profile.subtitle,
                    color = textSecondary,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }

    /**
     * Case 10: the profile card at the top of settings, with the avatar, the name, the email and
     * an edit button.
     */
    @Composable
    private fun ProfileHeader() {
        // firstArg is the edit callback and secondArg the settings state. Both the avatar and the
        // "Edit profile" surface call the same callback.
        val onEditProfile = this.firstArg as () -> Unit
        val state = this.secondArg as SettingsUiState
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The 72dp box makes the avatar itself tappable, and the edit badge is stacked on
                // its bottom-end corner.
                Box(modifier = Modifier.size(72.dp).clickable(onClick = onEditProfile)) {
                    // A blank user name falls back to a fixed default label for the avatar, and
                    // the title below uses the same fallback, so both always show the same name.
                    UserAvatar(state.userName.ifBlank { "RAAS User" }, state.profileImageUrl, Modifier.fillMaxSize())
                    // The badge border uses the surface colour, so the badge looks cut out of the
                    // avatar edge.
                    Surface(
                        modifier = Modifier.align(Alignment.BottomEnd),
                        shape = CircleShape,
                        color = MaterialTheme.colorScheme.primary,
                        border = BorderStroke(3.dp, surfaceColor)
                    ) {
                        Icon(imageVector = Icons.Rounded.Edit, contentDescription = null)
                    }
                }
                Spacer(modifier = Modifier.width(14.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = "YOUR PROFILE",
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelSmall
                    )
                    Text(
                        text = state.userName.ifBlank { "RAAS User" },
                        color = textPrimary,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleLarge
                    )
                    // The email is shown as stored, even if it is empty, and is cut to one line.
                    Text(
                        text = state.userEmail,
                        color = textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            Surface(
                onClick = onEditProfile,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                color = MaterialTheme.colorScheme.primary.copy(alpha = 0.1f),
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary.copy(alpha = 0.35f))
            ) {
                Text(text = "Edit profile")
            }
        }
    }

    /**
     * Case 11: the Save action of the profile name editor.
     */
    @Composable
    private fun SaveProfileAction() {
        // firstArg is the save callback and secondArg the editable name state that the text field
        // shares.
        val onSave = this.firstArg as (String) -> Unit
        val nameState = this.secondArg as MutableState<String>
        // The button is disabled while the name is empty or whitespace only. When it is enabled,
        // the value is passed exactly as typed, without trimming.
        TextButton(
            onClick = { onSave(nameState.value) },
            enabled = nameState.value.isNotBlank()
        ) {
            Text(text = "Save")
        }
    }

    /**
     * Case 12: two equal-width tabs that pick how tags are listed.
     */
    @Composable
    private fun SortOptions() {
        // firstArg may be null, and then neither tab shows as selected. secondArg receives the
        // mode of the tapped tab.
        val selectedSort = this.firstArg as SortMode?
        val onSortSelected = this.secondArg as (SortMode) -> Unit
        Row(
            modifier = Modifier.padding(4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Each tab compares the current mode with its own constant and reports that constant
            // back on tap, so the caller owns the selection state.
            SortOption(
                "By date",
                Icons.Rounded.CalendarToday,
                selectedSort == SortMode.BY_DATE,
                { onSortSelected(SortMode.BY_DATE) },
                Modifier.weight(1f)
            )
            SortOption(
                "Complete list",
                Icons.Rounded.FormatListBulleted,
                selectedSort == SortMode.COMPLETE_LIST,
                { onSortSelected(SortMode.COMPLETE_LIST) },
                Modifier.weight(1f)
            )
        }
    }

    /**
     * Draws the body chosen by caseIndex. Every branch reads firstArg and secondArg again on each
     * recomposition, so the instance carries no other state.
     */
    @Composable
    override operator fun invoke() {
        when (this.caseIndex) {
            // Case 0: a biometric login offer. firstArg is the enable callback and secondArg the
            // skip callback.
            0 -> {
                val onEnable = this.firstArg as () -> Unit
                val onSkip = this.secondArg as () -> Unit
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(14.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The circle uses the app gradient colours at 18% alpha, a faint tint behind
                    // the fingerprint icon.
                    Box(
                        modifier = Modifier.size(84.dp).background(
                            brush = Brush.linearGradient(appGradient().colors.map { it.copy(alpha = 0.18f) }),
                            shape = CircleShape
                        ),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = Icons.Rounded.Fingerprint,
                            contentDescription = null,
                            modifier = Modifier.size(34.dp),
                            tint = MaterialTheme.colorScheme.primary
                        )
                    }
                    Text(
                        text = "Enable biometric login",
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.headlineSmall
                    )
                    Text(
                        text = "Unlock faster with your fingerprint or face ID. You can change this anytime in Settings.",
                        color = textSecondary,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    PrimaryButton("Enable biometric", onEnable)
                    TextButton(onClick = onSkip) {
                        Text(text = "Not now")
                    }
                }
            }
            // Case 1: the offline notice, normally built through the secondary constructor. The
            // warning colour comes from the passed AppColors, not from the Material theme.
            1 -> {
                val onRetry = this.firstArg as (() -> Unit)?
                val colors = this.secondArg as AppColors
                Row(
                    modifier = Modifier.padding(horizontal = 13.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier.size(32.dp)
                            .background(colors.warning.copy(alpha = 0.14f), CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(2131230888),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = colors.warning
                        )
                    }
                    Spacer(modifier = Modifier.size(11.dp))
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = "You're offline",
                            color = textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleSmall.copy(fontSize = 13.sp)
                        )
                        Text(
                            text = "Keep adding expenses \u2014 they'll sync automatically when you're back online.",
                            color = textSecondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = MaterialTheme.typography.bodySmall.copy(fontSize = 11.5.sp, lineHeight = 15.sp)
                        )
                    }
                    // Retry, and the spacer before it, appear only when a retry callback was
                    // given. Otherwise the text column takes the full remaining width.
                    if (onRetry != null) {
                        Spacer(modifier = Modifier.size(8.dp))
                        Surface(
                            onClick = onRetry,
                            shape = CircleShape,
                            color = colors.warning.copy(alpha = 0.1f)
                        ) {
                            Text(text = "Retry")
                        }
                    }
                }
            }
            // Case 2: wraps the caller's ColumnScope content in a column with the given padding
            // and a 10dp gap between children.
            2 -> {
                val contentPadding = this.firstArg as PaddingValues
                val content = this.secondArg as @Composable ColumnScope.() -> Unit
                Column(
                    modifier = Modifier.padding(contentPadding),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    content()
                }
            }
            // Case 3: lists how a split put money into funds, one row per allocation with the fund
            // name and the formatted amount.
            3 -> {
                val result = this.firstArg as SplitResult
                val funds = this.secondArg as List<Fund>
                Column(modifier = Modifier.padding(12.dp)) {
                    for (allocation in result.allocations) {
                        // Allocations whose fundId matches no fund in secondArg are skipped
                        // silently. If ids repeat, the first matching fund supplies the name.
                        val fund = funds.firstOrNull { it.id == allocation.fundId }
                        if (fund != null) {
                            Row(modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
                                Text(
                                    text = fund.name,
                                    modifier = Modifier.weight(1f),
                                    color = textSecondary,
                                    style = MaterialTheme.typography.labelMedium.copy(fontSize = 12.sp)
                                )
                                Text(
                                    text = formatCurrency(allocation.amount),
                                    color = textPrimary,
                                    style = MaterialTheme.typography.labelMedium.copy(
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                )
                            }
                        }
                    }
                    // Leftover amounts of 0.5 or less are not shown. For example, 0.3 unallocated
                    // hides the line, while 12.0 shows "12.00 left over" in the formatCurrency
                    // form.
                    if (result.unallocated > 0.5) {
                        Text(
                            text = "${formatCurrency(result.unallocated)} left over (all funds full)",
                            modifier = Modifier.padding(top = 4.dp),
                            color = textTertiary,
                            style = MaterialTheme.typography.labelSmall.copy(fontSize = 10.sp)
                        )
                    }
                }
            }
            // Case 4: a card repeating the recognised phrase, with the contribution's note below
            // it.
            4 -> {
                val heardText = this.firstArg as String
                val contribution = this.secondArg as ContributionModel
                Column(
                    modifier = Modifier.padding(14.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Text(
                        text = "RAAS HEARD",
                        color = textSecondary,
                        style = MaterialTheme.typography.labelSmall.copy(
                            fontSize = 9.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                    Text(
                        text = heardText,
                        color = textPrimary,
                        style = MaterialTheme.typography.titleSmall.copy(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                    val note = contribution.note
                    // A null note adds no line, so the card then holds only the label and the
                    // heard text.
                    if (note != null) {
                        Text(
                            text = note,
                            color = textSecondary,
                            style = MaterialTheme.typography.bodySmall.copy(fontSize = 12.sp)
                        )
                    }
                }
            }
            // Case 5: a two-tab switch between voice and manual entry. secondArg is called with
            // the tapped mode.
            5 -> {
                val selectedMode = this.firstArg as EntryMode?
                val onModeSelected = this.secondArg as (EntryMode) -> Unit
                Row(modifier = Modifier.padding(4.dp)) {
                    // Each Triple gives the mode, its tab label and the drawable id passed on to
                    // EntryModeTab.
                    for ((mode, label, iconRes) in listOf(
                        Triple(EntryMode.VOICE, "Smart Voice", 2131230880),
                        Triple(EntryMode.MANUAL, "Manual", 2131230868)
                    )) {
                        // With a null selectedMode no tab matches, so both tabs stay transparent.
                        val selected = selectedMode == mode
                        // Weight 1f on both tabs splits the row width evenly, and fillMaxHeight
                        // keeps them the same height.
                        Surface(
                            onClick = { onModeSelected(mode) },
                            modifier = Modifier.weight(1f).fillMaxHeight(),
                            shape = RoundedCornerShape(10.dp),
                            color = if (selected) {
                                // The selected tint depends on the mode: manual uses primary at
                                // 22% alpha and voice uses secondary at 12% alpha.
                                if (mode == EntryMode.MANUAL) {
                                    MaterialTheme.colorScheme.primary.copy(alpha = 0.22f)
                                } else {
                                    MaterialTheme.colorScheme.secondary.copy(alpha = 0.12f)
                                }
                            } else {
                                Color.Transparent
                            }
                        ) {
                            EntryModeTab(iconRes, label, selected)
                        }
                    }
                }
            }
            6 -> LiveTranscript()
            // Case 7: a titled strip of recent expenses that the user can tap to enter again. An
            // empty list leaves only the title.
            7 -> {
                val recentExpenses = this.firstArg as List<Expense>
                val onRepeat = this.secondArg as (Expense) -> Unit
                Column(
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(7.dp)
                ) {
                    Text(
                        text = "Repeat recent",
                        color = textPrimary,
                        style = MaterialTheme.typography.titleSmall
                    )
                    // The row scrolls sideways, and rememberScrollState keeps the offset across
                    // recompositions of this body.
                    Row(
                        modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(7.dp)
                    ) {
                        for (expense in recentExpenses) {
                            // Each chip captures its own expense, so a tap sends exactly that item
                            // to onRepeat.
                            Surface(
                                onClick = { onRepeat(expense) },
                                shape = RoundedCornerShape(10.dp),
                                color = surfaceColor,
                                border = BorderStroke(1.dp, borderColor)
                            ) {
                                RecentExpenseChip(expense)
                            }
                        }
                    }
                }
            }
            // Case 8: a 36dp avatar for a participant, using the passed name with the
            // participant's photo URL.
            8 -> {
                val name = this.firstArg as String
                val participant = this.secondArg as Participant
                UserAvatar(name, participant.photoUrl, Modifier.size(36.dp))
            }
            9 -> AppearanceOption()
            10 -> ProfileHeader()
            11 -> SaveProfileAction()
            12 -> SortOptions()
            else -> MaterialTheme(
                colorScheme = this.firstArg as ColorScheme,
                shapes = AppShapes,
                typography = AppTypography,
                content = this.secondArg as @Composable () -> Unit
            )
        }
    }

    /**
     * Holds a static entry point that draws the payment-method picker with a Composer supplied by
     * the caller.
     */
    companion object {
        /** The payment-method choice (PaymentMethodPicker), in the form ContentLambda calls it; the modifier slot is unused. */
        @JvmStatic
        fun paymentMethodPicker(selected: String, onSelect: (String) -> Any?, modifier: Modifier?, composer: Composer, changed: Int) {
            // Wraps onSelect so the picker gets a callback whose result is dropped. The incoming
            // changed flags are not used, and 0 is passed instead, so nothing is marked as
            // unchanged and skipping cannot rely on them.
            val content: @Composable () -> Unit = { PaymentMethodPicker(selected) { onSelect(it) } }
            (content as (Composer, Int) -> Unit)(composer, 0)
        }
    }
}
