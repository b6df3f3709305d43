/*
 * Maps many colour names onto a handful of fields of the current theme's AppColors, so screens can
 * pick whichever alias fits. Most colours come in up to three forms: a @ReadOnlyComposable
 * function, a @JvmStatic function that takes a Composer, and a property with a composable getter.
 * The composable forms call appColors() and convert the field with packedColor, returning a Color.
 * Most Composer forms call appColors(composer) and return the field's raw Long, so callers of the
 * two forms get different types for the same colour. Every alias reads its field afresh on each
 * call, and nothing is cached or shared between them.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** The same colour accessors as members, for callers that name them through ThemeColors. */
object ThemeColors {
    /** The AppColors of the current theme. */
    @Composable @ReadOnlyComposable
    fun current(): AppColors = appColors()

    /** The AppColors of the current theme, read through the given composer. */
    @JvmStatic fun current(composer: Composer): AppColors = appColors(composer)
    /**
     * textPrimary is the first of the aliases that read AppColors.textPrimary, which run through
     * sectionTitleColor and again in the property block below. Each alias is written out on its
     * own rather than delegating to another, so moving a name to a different field means changing
     * its function, its Composer overload and its property separately.
     */
    @Composable @ReadOnlyComposable
    fun textPrimary(): Color = packedColor(appColors().textPrimary)
    /**
     * Returns the Long stored in AppColors as it is, without packedColor, so a caller that needs a
     * Color must convert it the same way the composable forms do.
     */
    @JvmStatic fun textPrimary(composer: Composer): Long = appColors(composer).textPrimary
    val textPrimary: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textPrimary)
    /**
     * primaryTextColor, textPrimaryColor, textColor, titleTextColor and contentColor below all
     * return exactly what textPrimary returns; only the names differ.
     */
    @Composable @ReadOnlyComposable
    fun primaryTextColor(): Color = packedColor(appColors().textPrimary)
    @JvmStatic fun primaryTextColor(composer: Composer): Long = appColors(composer).textPrimary
    @Composable @ReadOnlyComposable
    fun textPrimaryColor(): Color = packedColor(appColors().textPrimary)
    @JvmStatic fun textPrimaryColor(composer: Composer): Long = appColors(composer).textPrimary
    @Composable @ReadOnlyComposable
    fun textColor(): Color = packedColor(appColors().textPrimary)
    @JvmStatic fun textColor(composer: Composer): Long = appColors(composer).textPrimary
    @Composable @ReadOnlyComposable
    fun titleTextColor(): Color = packedColor(appColors().textPrimary)
    @JvmStatic fun titleTextColor(composer: Composer): Long = appColors(composer).textPrimary
    @Composable @ReadOnlyComposable
    fun contentColor(): Color = packedColor(appColors().textPrimary)
    @JvmStatic fun contentColor(composer: Composer): Long = appColors(composer).textPrimary
    /**
     * Although the name matches a Material colour-scheme slot, onSurface reads
     * AppColors.textPrimary through appColors(), so it follows this app's palette and not a
     * Material colour scheme.
     */
    @Composable @ReadOnlyComposable
    fun onSurface(): Color = packedColor(appColors().textPrimary)
    @JvmStatic fun onSurface(composer: Composer): Long = appColors(composer).textPrimary
    @Composable @ReadOnlyComposable
    fun primaryText(): Color = packedColor(appColors().textPrimary)
    @JvmStatic fun primaryText(composer: Composer): Long = appColors(composer).textPrimary
    /**
     * contentPrimary, defaultTextColor and sectionTitleColor below continue the textPrimary
     * aliases, each with the same composable and Long-returning Composer pair.
     */
    @Composable @ReadOnlyComposable
    fun contentPrimary(): Color = packedColor(appColors().textPrimary)
    @JvmStatic fun contentPrimary(composer: Composer): Long = appColors(composer).textPrimary
    @Composable @ReadOnlyComposable
    fun defaultTextColor(): Color = packedColor(appColors().textPrimary)
    @JvmStatic fun defaultTextColor(composer: Composer): Long = appColors(composer).textPrimary
    @Composable @ReadOnlyComposable
    fun sectionTitleColor(): Color = packedColor(appColors().textPrimary)
    @JvmStatic fun sectionTitleColor(composer: Composer): Long = appColors(composer).textPrimary
    /**
     * textSecondary starts the aliases of AppColors.textSecondary, which include text roles such
     * as body, label and hint as well as icon tints. They run through hintColor here and again in
     * the property block.
     */
    @Composable @ReadOnlyComposable
    fun textSecondary(): Color = packedColor(appColors().textSecondary)
    @JvmStatic fun textSecondary(composer: Composer): Long = appColors(composer).textSecondary
    /**
     * Property twin of textSecondary(); it is read in composition only, because its getter is
     * composable.
     */
    val textSecondary: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textSecondary)
    @Composable @ReadOnlyComposable
    fun secondaryTextColor(): Color = packedColor(appColors().textSecondary)
    // A Color: its one caller (SettingsFieldContent) hands it to Text as a colour.
    @JvmStatic fun secondaryTextColor(composer: Composer): Color = packedColor(appColors(composer).textSecondary)
    /**
     * Its Composer overload returns Long, unlike the secondaryTextColor(composer) just above,
     * which returns Color, so the two Composer forms for the same field are not interchangeable at
     * a call site.
     */
    @Composable @ReadOnlyComposable
    fun textSecondaryColor(): Color = packedColor(appColors().textSecondary)
    @JvmStatic fun textSecondaryColor(composer: Composer): Long = appColors(composer).textSecondary
    @Composable @ReadOnlyComposable
    fun bodyTextColor(): Color = packedColor(appColors().textSecondary)
    @JvmStatic fun bodyTextColor(composer: Composer): Long = appColors(composer).textSecondary
    @Composable @ReadOnlyComposable
    fun labelColor(): Color = packedColor(appColors().textSecondary)
    @JvmStatic fun labelColor(composer: Composer): Long = appColors(composer).textSecondary
    /**
     * labelColor is one of the few textSecondary aliases given a property right beside its
     * functions; the rest of the textSecondary properties sit in the block further down.
     */
    val labelColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textSecondary)
    @Composable @ReadOnlyComposable
    fun supportingTextColor(): Color = packedColor(appColors().textSecondary)
    @JvmStatic fun supportingTextColor(composer: Composer): Long = appColors(composer).textSecondary
    @Composable @ReadOnlyComposable
    fun secondaryContentColor(): Color = packedColor(appColors().textSecondary)
    @JvmStatic fun secondaryContentColor(composer: Composer): Long = appColors(composer).textSecondary
    /**
     * onSurfaceVariant maps to textSecondary, one step lighter in role than onSurface, which maps
     * to textPrimary.
     */
    @Composable @ReadOnlyComposable
    fun onSurfaceVariant(): Color = packedColor(appColors().textSecondary)
    @JvmStatic fun onSurfaceVariant(composer: Composer): Long = appColors(composer).textSecondary
    @Composable @ReadOnlyComposable
    fun secondaryText(): Color = packedColor(appColors().textSecondary)
    @JvmStatic fun secondaryText(composer: Composer): Long = appColors(composer).textSecondary
    @Composable @ReadOnlyComposable
    fun sectionLabelColor(): Color = packedColor(appColors().textSecondary)
    @JvmStatic fun sectionLabelColor(composer: Composer): Long = appColors(composer).textSecondary
    /**
     * The icon tints secondaryIconTint, iconTint and iconTintColor share the secondary text
     * colour, so icons drawn with them match secondary text under any theme.
     */
    @Composable @ReadOnlyComposable
    fun secondaryIconTint(): Color = packedColor(appColors().textSecondary)
    @JvmStatic fun secondaryIconTint(composer: Composer): Long = appColors(composer).textSecondary
    @Composable @ReadOnlyComposable
    fun iconTint(): Color = packedColor(appColors().textSecondary)
    @JvmStatic fun iconTint(composer: Composer): Long = appColors(composer).textSecondary
    @Composable @ReadOnlyComposable
    fun iconTintColor(): Color = packedColor(appColors().textSecondary)
    @JvmStatic fun iconTintColor(composer: Composer): Long = appColors(composer).textSecondary
    /**
     * hintColor reads textSecondary, while hintText further down reads textMuted, so the two
     * similarly named hint aliases give different colours.
     */
    @Composable @ReadOnlyComposable
    fun hintColor(): Color = packedColor(appColors().textSecondary)
    @JvmStatic fun hintColor(composer: Composer): Long = appColors(composer).textSecondary
    /**
     * textMuted starts the aliases of AppColors.textMuted, the third text level. These cover
     * muted, tertiary, placeholder and hint text, plus the close-icon and handle tints.
     */
    @Composable @ReadOnlyComposable
    fun textMuted(): Color = packedColor(appColors().textMuted)
    @JvmStatic fun textMuted(composer: Composer): Long = appColors(composer).textMuted
    val textMuted: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textMuted)
    // Caption text (the photo requirements note) in the muted text colour.
    @Composable @ReadOnlyComposable
    fun captionColor(): Color = packedColor(appColors().textMuted)
    /**
     * captionColor just above has only a composable function, with no Composer overload or
     * property, so code that only holds a Composer must use one of these muted aliases instead.
     */
    @Composable @ReadOnlyComposable
    fun mutedTextColor(): Color = packedColor(appColors().textMuted)
    @JvmStatic fun mutedTextColor(composer: Composer): Long = appColors(composer).textMuted
    @Composable @ReadOnlyComposable
    fun textMutedColor(): Color = packedColor(appColors().textMuted)
    @JvmStatic fun textMutedColor(composer: Composer): Long = appColors(composer).textMuted
    @Composable @ReadOnlyComposable
    fun mutedColor(): Color = packedColor(appColors().textMuted)
    @JvmStatic fun mutedColor(composer: Composer): Long = appColors(composer).textMuted
    @Composable @ReadOnlyComposable
    fun mutedText(): Color = packedColor(appColors().textMuted)
    @JvmStatic fun mutedText(composer: Composer): Long = appColors(composer).textMuted
    /**
     * The tertiary names here, tertiaryTextColor, textTertiary and tertiaryText, all resolve to
     * textMuted, because AppColors is read for only three text levels: textPrimary, textSecondary
     * and textMuted.
     */
    @Composable @ReadOnlyComposable
    fun tertiaryTextColor(): Color = packedColor(appColors().textMuted)
    @JvmStatic fun tertiaryTextColor(composer: Composer): Long = appColors(composer).textMuted
    @Composable @ReadOnlyComposable
    fun textTertiary(): Color = packedColor(appColors().textMuted)
    @JvmStatic fun textTertiary(composer: Composer): Long = appColors(composer).textMuted
    @Composable @ReadOnlyComposable
    fun tertiaryText(): Color = packedColor(appColors().textMuted)
    @JvmStatic fun tertiaryText(composer: Composer): Long = appColors(composer).textMuted
    @Composable @ReadOnlyComposable
    fun mutedIconColor(): Color = packedColor(appColors().textMuted)
    @JvmStatic fun mutedIconColor(composer: Composer): Long = appColors(composer).textMuted
    @Composable @ReadOnlyComposable
    fun tertiaryIconTint(): Color = packedColor(appColors().textMuted)
    @JvmStatic fun tertiaryIconTint(composer: Composer): Long = appColors(composer).textMuted
    @Composable @ReadOnlyComposable
    fun mutedTint(): Color = packedColor(appColors().textMuted)
    @JvmStatic fun mutedTint(composer: Composer): Long = appColors(composer).textMuted
    /**
     * closeIconTint and handle below share the muted text colour, so a close icon and a handle
     * drawn with them always match muted text.
     */
    @Composable @ReadOnlyComposable
    fun closeIconTint(): Color = packedColor(appColors().textMuted)
    @JvmStatic fun closeIconTint(composer: Composer): Long = appColors(composer).textMuted
    @Composable @ReadOnlyComposable
    fun placeholder(): Color = packedColor(appColors().textMuted)
    @JvmStatic fun placeholder(composer: Composer): Long = appColors(composer).textMuted
    @Composable @ReadOnlyComposable
    fun hintText(): Color = packedColor(appColors().textMuted)
    @JvmStatic fun hintText(composer: Composer): Long = appColors(composer).textMuted
    @Composable @ReadOnlyComposable
    fun handle(): Color = packedColor(appColors().textMuted)
    @JvmStatic fun handle(composer: Composer): Long = appColors(composer).textMuted
    /**
     * inactiveColor is the only alias of AppColors.navInactive, so it is the one name through
     * which that field is read here.
     */
    @Composable @ReadOnlyComposable
    fun inactiveColor(): Color = packedColor(appColors().navInactive)
    @JvmStatic fun inactiveColor(composer: Composer): Long = appColors(composer).navInactive
    /**
     * cardColor starts the aliases of AppColors.surface; cards and the general surface share one
     * field, so they can only differ if a caller changes the colour after reading it.
     */
    @Composable @ReadOnlyComposable
    fun cardColor(): Color = packedColor(appColors().surface)
    @JvmStatic fun cardColor(composer: Composer): Long = appColors(composer).surface
    @Composable @ReadOnlyComposable
    fun cardBackgroundColor(): Color = packedColor(appColors().surface)
    @JvmStatic fun cardBackgroundColor(composer: Composer): Long = appColors(composer).surface
    @Composable @ReadOnlyComposable
    fun surfaceColor(): Color = packedColor(appColors().surface)
    @JvmStatic fun surfaceColor(composer: Composer): Long = appColors(composer).surface
    /**
     * surfaceColor and cardBackground are the surface aliases with a property declared next to
     * their functions; cardColor, cardBackgroundColor, cardSurfaceColor and surface get theirs in
     * the block below.
     */
    val surfaceColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().surface)
    @Composable @ReadOnlyComposable
    fun cardSurfaceColor(): Color = packedColor(appColors().surface)
    @JvmStatic fun cardSurfaceColor(composer: Composer): Long = appColors(composer).surface
    @Composable @ReadOnlyComposable
    fun cardBackground(): Color = packedColor(appColors().surface)
    @JvmStatic fun cardBackground(composer: Composer): Long = appColors(composer).surface
    val cardBackground: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().surface)
    @Composable @ReadOnlyComposable
    fun surface(): Color = packedColor(appColors().surface)
    @JvmStatic fun surface(composer: Composer): Long = appColors(composer).surface
    /**
     * chipColor and skeletonColor read AppColors.surfaceVariant, so chips and loading skeletons
     * share a fill that is separate from the card surface.
     */
    @Composable @ReadOnlyComposable
    fun chipColor(): Color = packedColor(appColors().surfaceVariant)
    @JvmStatic fun chipColor(composer: Composer): Long = appColors(composer).surfaceVariant
    @Composable @ReadOnlyComposable
    fun skeletonColor(): Color = packedColor(appColors().surfaceVariant)
    @JvmStatic fun skeletonColor(composer: Composer): Long = appColors(composer).surfaceVariant
    /**
     * borderColor starts the aliases of AppColors.border, used for card, chip and general
     * outlines.
     */
    @Composable @ReadOnlyComposable
    fun borderColor(): Color = packedColor(appColors().border)
    @JvmStatic fun borderColor(composer: Composer): Long = appColors(composer).border
    val borderColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().border)
    @Composable @ReadOnlyComposable
    fun cardBorderColor(): Color = packedColor(appColors().border)
    @JvmStatic fun cardBorderColor(composer: Composer): Long = appColors(composer).border
    @Composable @ReadOnlyComposable
    fun outlineColor(): Color = packedColor(appColors().border)
    @JvmStatic fun outlineColor(composer: Composer): Long = appColors(composer).border
    @Composable @ReadOnlyComposable
    fun chipBorderColor(): Color = packedColor(appColors().border)
    @JvmStatic fun chipBorderColor(composer: Composer): Long = appColors(composer).border
    /**
     * border has only a Composer overload, with no composable function or property, so composable
     * code reading this field uses borderColor, outline or another border alias.
     */
    @JvmStatic fun border(composer: Composer): Long = appColors(composer).border
    @Composable @ReadOnlyComposable
    fun cardBorder(): Color = packedColor(appColors().border)
    @JvmStatic fun cardBorder(composer: Composer): Long = appColors(composer).border
    val cardBorder: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().border)
    /**
     * outline reads AppColors.border, while outlineVariant below reads ringTrack, so the two
     * outline names draw from different fields.
     */
    @Composable @ReadOnlyComposable
    fun outline(): Color = packedColor(appColors().border)
    @JvmStatic fun outline(composer: Composer): Long = appColors(composer).border
    /**
     * dividerColor and divider read AppColors.ringTrack, not border, so dividers follow the
     * ring-track colour and change with it rather than with outlines.
     */
    @Composable @ReadOnlyComposable
    fun dividerColor(): Color = packedColor(appColors().ringTrack)
    @JvmStatic fun dividerColor(composer: Composer): Long = appColors(composer).ringTrack
    @Composable @ReadOnlyComposable
    fun divider(): Color = packedColor(appColors().ringTrack)
    @JvmStatic fun divider(composer: Composer): Long = appColors(composer).ringTrack
    /**
     * Takes primary and replaces its alpha with 0.16 rather than scaling it. For example, an
     * opaque primary gives the same hue at 16% opacity, and a primary that already had alpha 0.5
     * also ends at 0.16. There is no Composer overload or property for this one.
     */
    @Composable @ReadOnlyComposable
    fun primaryContainer(): Color = packedColor(appColors().primary).copy(alpha = 0.16f)
    /**
     * outlineVariant shares ringTrack with the divider aliases, so changing ringTrack in AppColors
     * moves dividers and outline variants together.
     */
    @Composable @ReadOnlyComposable
    fun outlineVariant(): Color = packedColor(appColors().ringTrack)
    @JvmStatic fun outlineVariant(composer: Composer): Long = appColors(composer).ringTrack
    /**
     * accentColor, accent and primary all read AppColors.primary. The accent property just below
     * and selectedText at the end of the object also read that same field.
     */
    @Composable @ReadOnlyComposable
    fun accentColor(): Color = packedColor(appColors().primary)
    @JvmStatic fun accentColor(composer: Composer): Long = appColors(composer).primary
    @Composable @ReadOnlyComposable
    fun accent(): Color = packedColor(appColors().primary)
    @JvmStatic fun accent(composer: Composer): Long = appColors(composer).primary
    val accent: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().primary)
    @Composable @ReadOnlyComposable
    fun primary(): Color = packedColor(appColors().primary)
    @JvmStatic fun primary(composer: Composer): Long = appColors(composer).primary
    /**
     * secondary is the only alias of AppColors.secondary.
     */
    @Composable @ReadOnlyComposable
    fun secondary(): Color = packedColor(appColors().secondary)
    @JvmStatic fun secondary(composer: Composer): Long = appColors(composer).secondary
    /**
     * highlight is the only name that reads AppColors.blue.
     */
    @Composable @ReadOnlyComposable
    fun highlight(): Color = packedColor(appColors().blue)
    @JvmStatic fun highlight(composer: Composer): Long = appColors(composer).blue
    /**
     * positiveColor starts the aliases of AppColors.emerald. Success, earned, income and positive
     * all share this single field, so restyling one of those meanings restyles all four.
     */
    @Composable @ReadOnlyComposable
    fun positiveColor(): Color = packedColor(appColors().emerald)
    @JvmStatic fun positiveColor(composer: Composer): Long = appColors(composer).emerald
    @Composable @ReadOnlyComposable
    fun successColor(): Color = packedColor(appColors().emerald)
    // A Color: its one caller (SettingsButtonContent) hands it to Text as a colour.
    @JvmStatic fun successColor(composer: Composer): Color = packedColor(appColors(composer).emerald)
    @Composable @ReadOnlyComposable
    fun earnedColor(): Color = packedColor(appColors().emerald)
    @JvmStatic fun earnedColor(composer: Composer): Long = appColors(composer).emerald
    /**
     * incomeColor and earnedColor give the same colour as successColor, so income amounts and
     * success messages cannot be told apart by colour through these aliases.
     */
    @Composable @ReadOnlyComposable
    fun incomeColor(): Color = packedColor(appColors().emerald)
    @JvmStatic fun incomeColor(composer: Composer): Long = appColors(composer).emerald
    @Composable @ReadOnlyComposable
    fun positive(): Color = packedColor(appColors().emerald)
    @JvmStatic fun positive(composer: Composer): Long = appColors(composer).emerald
    /**
     * positive is the only emerald alias with a property beside its functions; the other emerald
     * properties are in the lower block.
     */
    val positive: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().emerald)
    /**
     * negativeColor starts the aliases of AppColors.coral, which covers negative amounts, danger,
     * errors and expenses with one field.
     */
    @Composable @ReadOnlyComposable
    fun negativeColor(): Color = packedColor(appColors().coral)
    @JvmStatic fun negativeColor(composer: Composer): Long = appColors(composer).coral
    @Composable @ReadOnlyComposable
    fun dangerColor(): Color = packedColor(appColors().coral)
    @JvmStatic fun dangerColor(composer: Composer): Long = appColors(composer).coral
    @Composable @ReadOnlyComposable
    fun errorTextColor(): Color = packedColor(appColors().coral)
    @JvmStatic fun errorTextColor(composer: Composer): Long = appColors(composer).coral
    @Composable @ReadOnlyComposable
    fun errorColor(): Color = packedColor(appColors().coral)
    // A Color: its one caller (SettingsButtonContent) hands it to Text as a colour.
    @JvmStatic fun errorColor(composer: Composer): Color = packedColor(appColors(composer).coral)
    /**
     * errorTint, errorText and error continue the coral aliases, and their Composer overloads
     * return Long, unlike errorColor(composer) just above, which returns Color.
     */
    @Composable @ReadOnlyComposable
    fun errorTint(): Color = packedColor(appColors().coral)
    @JvmStatic fun errorTint(composer: Composer): Long = appColors(composer).coral
    @Composable @ReadOnlyComposable
    fun errorText(): Color = packedColor(appColors().coral)
    @JvmStatic fun errorText(composer: Composer): Long = appColors(composer).coral
    @Composable @ReadOnlyComposable
    fun error(): Color = packedColor(appColors().coral)
    @JvmStatic fun error(composer: Composer): Long = appColors(composer).coral
    /**
     * expenseColor matches negativeColor and errorColor, so expenses and error states share the
     * coral field.
     */
    @Composable @ReadOnlyComposable
    fun expenseColor(): Color = packedColor(appColors().coral)
    @JvmStatic fun expenseColor(composer: Composer): Long = appColors(composer).coral
    @Composable @ReadOnlyComposable
    fun negative(): Color = packedColor(appColors().coral)
    @JvmStatic fun negative(composer: Composer): Long = appColors(composer).coral
    /**
     * negative is the coral alias with a property right beside its functions; the other coral
     * properties follow in the block below.
     */
    val negative: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().coral)
    /**
     * warningColor and warning read AppColors.saffron; warning also has a property here, and
     * warningColor has one further down.
     */
    @Composable @ReadOnlyComposable
    fun warningColor(): Color = packedColor(appColors().saffron)
    @JvmStatic fun warningColor(composer: Composer): Long = appColors(composer).saffron
    @Composable @ReadOnlyComposable
    fun warning(): Color = packedColor(appColors().saffron)
    @JvmStatic fun warning(composer: Composer): Long = appColors(composer).saffron
    val warning: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().saffron)
    /**
     * tagColor is the only name that reads AppColors.violet.
     */
    @Composable @ReadOnlyComposable
    fun tagColor(): Color = packedColor(appColors().violet)
    @JvmStatic fun tagColor(composer: Composer): Long = appColors(composer).violet
    /**
     * From here down are the property forms of aliases whose functions appear above. Each one
     * repeats its function's field mapping instead of calling it, so the two must be kept in step
     * by hand.
     */
    val primaryTextColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textPrimary)
    val textPrimaryColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textPrimary)
    val textColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textPrimary)
    val titleTextColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textPrimary)
    val contentColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textPrimary)
    val onSurface: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textPrimary)
    val primaryText: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textPrimary)
    val contentPrimary: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textPrimary)
    val defaultTextColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textPrimary)
    val sectionTitleColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textPrimary)
    /**
     * The textSecondary properties start here and mirror the functions from secondaryTextColor to
     * hintColor, including the icon-tint names.
     */
    val secondaryTextColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textSecondary)
    val textSecondaryColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textSecondary)
    val bodyTextColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textSecondary)
    val supportingTextColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textSecondary)
    val secondaryContentColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textSecondary)
    val onSurfaceVariant: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textSecondary)
    val secondaryText: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textSecondary)
    val sectionLabelColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textSecondary)
    val secondaryIconTint: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textSecondary)
    val iconTint: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textSecondary)
    val iconTintColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textSecondary)
    val hintColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textSecondary)
    /**
     * The textMuted properties start here and cover the same names as the muted functions above,
     * through handle.
     */
    val mutedTextColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textMuted)
    val textMutedColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textMuted)
    val mutedColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textMuted)
    val mutedText: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textMuted)
    val tertiaryTextColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textMuted)
    val textTertiary: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textMuted)
    val tertiaryText: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textMuted)
    val mutedIconColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textMuted)
    val tertiaryIconTint: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textMuted)
    val mutedTint: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textMuted)
    val closeIconTint: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textMuted)
    val placeholder: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textMuted)
    val hintText: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textMuted)
    val handle: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textMuted)
    /**
     * Property form of inactiveColor, still the only reader of navInactive.
     */
    val inactiveColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().navInactive)
    /**
     * The surface properties for cardColor, cardBackgroundColor, cardSurfaceColor and surface give
     * the same colour as the surfaceColor and cardBackground properties declared earlier.
     */
    val cardColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().surface)
    val cardBackgroundColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().surface)
    val cardSurfaceColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().surface)
    val surface: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().surface)
    /**
     * chipColor and skeletonColor as properties, both reading surfaceVariant.
     */
    val chipColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().surfaceVariant)
    val skeletonColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().surfaceVariant)
    /**
     * The border properties continue here; borderColor and cardBorder got theirs next to their
     * functions above.
     */
    val cardBorderColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().border)
    val outlineColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().border)
    val chipBorderColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().border)
    val outline: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().border)
    /**
     * The ringTrack properties divider, dividerColor and outlineVariant follow, matching their
     * functions.
     */
    val dividerColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().ringTrack)
    val divider: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().ringTrack)
    val outlineVariant: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().ringTrack)
    /**
     * accentColor and primary as properties, both reading AppColors.primary, like the accent
     * property declared earlier.
     */
    val accentColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().primary)
    val primary: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().primary)
    val secondary: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().secondary)
    val highlight: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().blue)
    /**
     * The emerald properties for positiveColor, successColor, earnedColor and incomeColor start
     * here.
     */
    val positiveColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().emerald)
    val successColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().emerald)
    val earnedColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().emerald)
    val incomeColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().emerald)
    /**
     * The coral properties continue here; negative got its property earlier, beside its functions.
     */
    val negativeColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().coral)
    val dangerColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().coral)
    val errorTextColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().coral)
    val errorColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().coral)
    val errorTint: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().coral)
    val errorText: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().coral)
    val error: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().coral)
    val expenseColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().coral)
    /**
     * The property forms of warningColor and tagColor read saffron and violet, the same fields as
     * their functions.
     */
    val warningColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().saffron)
    val tagColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().violet)
    /**
     * valueColor has a composable function and a property but no Composer overload, and it reads
     * textPrimary, the same field as the primary text aliases.
     */
    @Composable @ReadOnlyComposable
    fun valueColor(): Color = packedColor(appColors().textPrimary)
    val valueColor: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textPrimary)
    /**
     * selectedText exists only as a property and reads AppColors.primary rather than a text field,
     * so selected text takes the accent colour.
     */
    val selectedText: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().primary)
    /** Content colour on the accent / primary colour (the light palette's text colour, as AppTheme's onPrimary). */
    val onAccent: Color get() = packedColor(ThemePalette.lightText)
    /**
     * Neither this getter nor onAccent above is composable or calls appColors(). Both read
     * ThemePalette.lightText directly, so they return one colour under every theme and can be read
     * outside composition. OnPrimary is the capitalised name for the same value as onAccent.
     */
    val OnPrimary: Color get() = packedColor(ThemePalette.lightText)
}
