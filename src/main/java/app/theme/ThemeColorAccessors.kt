/*
 * Exposes each AppColors value under many alias names, all read from the
 * ColorScheme.LocalAppColors composition local. The aliases come in pairs. One is a @Composable,
 * @ReadOnlyComposable function that turns the packed Long into a Color through packedColor. The
 * other is a plain function that reads the same local through a Composer and returns the raw Long,
 * which its caller must convert. Some roles also have a property form. Names that look alike can
 * read different fields, so the field after appColors() decides a colour, not the name.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

// Colour accessors of the app theme, read from the AppColors that AppTheme provides (ColorScheme.LocalAppColors).
// Each role has the names its callers use: a @Composable form returning Color, and for hand-written composer code a
// form taking the Composer and returning the packed colour.

/** The AppColors of the current theme. */
@Composable @ReadOnlyComposable
fun appColors(): AppColors = ColorScheme.LocalAppColors.current

/** The AppColors of the current theme, read through the given composer. */
@OptIn(InternalComposeApi::class)
fun appColors(composer: Composer): AppColors = composer.consume(ColorScheme.LocalAppColors)

/**
 * toULong keeps all 64 bits, so the stored Long comes back as the same packed Color even when its
 * top bit makes it negative; packedColor(v).value.toLong() equals v.
 */
internal fun packedColor(value: Long): Color = Color(value.toULong())

/** Content colour on primary-coloured buttons (the light palette's text colour). */
val ButtonContentColor: Color = packedColor(ThemePalette.lightText)

/** Content colour on accent fills as a packed value (the merge card's icon and Merge labels): as [ButtonContentColor]. */
val AccentColor: Long = ThemePalette.lightText

/** Content colour on the expense (saffron) button. */
val ExpenseButtonContentColor: Color = packedColor(ThemePalette.lightText)

/** The amber of expense actions (light saffron). */
val ExpenseAmber: Color = packedColor(ThemePalette.saffronLight)

/** Icons drawn on the accent gradient. */
val IconOnGradient: Color = Color.White

/** A translucent primary for the selected chip. */
@Composable @ReadOnlyComposable
fun selectedChipColor(): Color = packedColor(appColors().primary).copy(alpha = 0.14f)

/**
 * Every name from here down to sectionTitleColor reads textPrimary.
 */
@Composable @ReadOnlyComposable
fun textPrimary(): Color = packedColor(appColors().textPrimary)
/**
 * Returns the packed Long, not a Color. Wrap it with packedColor or Color(v.toULong()), because
 * Compose's Color(Long) would read it as 32-bit ARGB and give a different colour.
 */
fun textPrimary(composer: Composer): Long = appColors(composer).textPrimary
/**
 * The property and the function above give the same value; only some roles have a property form.
 */
val textPrimary: Color
    @Composable @ReadOnlyComposable get() = packedColor(appColors().textPrimary)

@Composable @ReadOnlyComposable
fun primaryTextColor(): Color = packedColor(appColors().textPrimary)
/**
 * composer.consume reads the nearest provided AppColors just as .current does, but works from
 * plain code that holds a Composer, which is why appColors(composer) opts into InternalComposeApi.
 */
fun primaryTextColor(composer: Composer): Long = appColors(composer).textPrimary

@Composable @ReadOnlyComposable
fun textPrimaryColor(): Color = packedColor(appColors().textPrimary)
fun textPrimaryColor(composer: Composer): Long = appColors(composer).textPrimary

@Composable @ReadOnlyComposable
fun textColor(): Color = packedColor(appColors().textPrimary)
fun textColor(composer: Composer): Long = appColors(composer).textPrimary

@Composable @ReadOnlyComposable
fun titleTextColor(): Color = packedColor(appColors().textPrimary)
fun titleTextColor(composer: Composer): Long = appColors(composer).textPrimary

@Composable @ReadOnlyComposable
fun contentColor(): Color = packedColor(appColors().textPrimary)
fun contentColor(composer: Composer): Long = appColors(composer).textPrimary

/**
 * Named after a Material role, yet read from AppColors.textPrimary rather than
 * MaterialTheme.colorScheme.
 */
@Composable @ReadOnlyComposable
fun onSurface(): Color = packedColor(appColors().textPrimary)
fun onSurface(composer: Composer): Long = appColors(composer).textPrimary

@Composable @ReadOnlyComposable
fun primaryText(): Color = packedColor(appColors().textPrimary)
fun primaryText(composer: Composer): Long = appColors(composer).textPrimary

@Composable @ReadOnlyComposable
fun contentPrimary(): Color = packedColor(appColors().textPrimary)
fun contentPrimary(composer: Composer): Long = appColors(composer).textPrimary

@Composable @ReadOnlyComposable
fun defaultTextColor(): Color = packedColor(appColors().textPrimary)
fun defaultTextColor(composer: Composer): Long = appColors(composer).textPrimary

@Composable @ReadOnlyComposable
fun sectionTitleColor(): Color = packedColor(appColors().textPrimary)
fun sectionTitleColor(composer: Composer): Long = appColors(composer).textPrimary

/**
 * From here down to hintColor, every name reads textSecondary.
 */
@Composable @ReadOnlyComposable
fun textSecondary(): Color = packedColor(appColors().textSecondary)
fun textSecondary(composer: Composer): Long = appColors(composer).textSecondary
val textSecondary: Color
    @Composable @ReadOnlyComposable get() = packedColor(appColors().textSecondary)

@Composable @ReadOnlyComposable
fun secondaryTextColor(): Color = packedColor(appColors().textSecondary)
fun secondaryTextColor(composer: Composer): Long = appColors(composer).textSecondary

@Composable @ReadOnlyComposable
fun textSecondaryColor(): Color = packedColor(appColors().textSecondary)
fun textSecondaryColor(composer: Composer): Long = appColors(composer).textSecondary

@Composable @ReadOnlyComposable
fun bodyTextColor(): Color = packedColor(appColors().textSecondary)
fun bodyTextColor(composer: Composer): Long = appColors(composer).textSecondary

@Composable @ReadOnlyComposable
fun labelColor(): Color = packedColor(appColors().textSecondary)
fun labelColor(composer: Composer): Long = appColors(composer).textSecondary
/**
 * labelColor, like textPrimary, exists as a function, a composer function and a property, and all
 * three give textSecondary.
 */
val labelColor: Color
    @Composable @ReadOnlyComposable get() = packedColor(appColors().textSecondary)

@Composable @ReadOnlyComposable
fun supportingTextColor(): Color = packedColor(appColors().textSecondary)
fun supportingTextColor(composer: Composer): Long = appColors(composer).textSecondary

@Composable @ReadOnlyComposable
fun secondaryContentColor(): Color = packedColor(appColors().textSecondary)
fun secondaryContentColor(composer: Composer): Long = appColors(composer).textSecondary

/**
 * Same value as AppTheme.onSurfaceVariant.
 */
@Composable @ReadOnlyComposable
fun onSurfaceVariant(): Color = packedColor(appColors().textSecondary)
fun onSurfaceVariant(composer: Composer): Long = appColors(composer).textSecondary

@Composable @ReadOnlyComposable
fun secondaryText(): Color = packedColor(appColors().textSecondary)
fun secondaryText(composer: Composer): Long = appColors(composer).textSecondary

@Composable @ReadOnlyComposable
fun sectionLabelColor(): Color = packedColor(appColors().textSecondary)
fun sectionLabelColor(composer: Composer): Long = appColors(composer).textSecondary

@Composable @ReadOnlyComposable
fun secondaryIconTint(): Color = packedColor(appColors().textSecondary)
fun secondaryIconTint(composer: Composer): Long = appColors(composer).textSecondary

/**
 * Plain icon tints use the secondary text colour, while the muted icon names further down use
 * textMuted.
 */
@Composable @ReadOnlyComposable
fun iconTint(): Color = packedColor(appColors().textSecondary)
fun iconTint(composer: Composer): Long = appColors(composer).textSecondary

@Composable @ReadOnlyComposable
fun iconTintColor(): Color = packedColor(appColors().textSecondary)
fun iconTintColor(composer: Composer): Long = appColors(composer).textSecondary

/**
 * hintColor reads textSecondary, while hintText below reads textMuted, so the two hint names give
 * different colours.
 */
@Composable @ReadOnlyComposable
fun hintColor(): Color = packedColor(appColors().textSecondary)
fun hintColor(composer: Composer): Long = appColors(composer).textSecondary

/**
 * From here down to handle, every name reads textMuted.
 */
@Composable @ReadOnlyComposable
fun textMuted(): Color = packedColor(appColors().textMuted)
fun textMuted(composer: Composer): Long = appColors(composer).textMuted
val textMuted: Color
    @Composable @ReadOnlyComposable get() = packedColor(appColors().textMuted)

@Composable @ReadOnlyComposable
fun mutedTextColor(): Color = packedColor(appColors().textMuted)
fun mutedTextColor(composer: Composer): Long = appColors(composer).textMuted

@Composable @ReadOnlyComposable
fun textMutedColor(): Color = packedColor(appColors().textMuted)
fun textMutedColor(composer: Composer): Long = appColors(composer).textMuted

@Composable @ReadOnlyComposable
fun mutedColor(): Color = packedColor(appColors().textMuted)
fun mutedColor(composer: Composer): Long = appColors(composer).textMuted

@Composable @ReadOnlyComposable
fun mutedText(): Color = packedColor(appColors().textMuted)
fun mutedText(composer: Composer): Long = appColors(composer).textMuted

@Composable @ReadOnlyComposable
fun tertiaryTextColor(): Color = packedColor(appColors().textMuted)
fun tertiaryTextColor(composer: Composer): Long = appColors(composer).textMuted

@Composable @ReadOnlyComposable
fun textTertiary(): Color = packedColor(appColors().textMuted)
fun textTertiary(composer: Composer): Long = appColors(composer).textMuted
/**
 * The tertiary text names read textMuted, not AppColors.tertiary, which AppTheme.Colors treats as
 * an accent.
 */
val textTertiary: Color
    @Composable @ReadOnlyComposable get() = packedColor(appColors().textMuted)

@Composable @ReadOnlyComposable
fun tertiaryText(): Color = packedColor(appColors().textMuted)
fun tertiaryText(composer: Composer): Long = appColors(composer).textMuted

@Composable @ReadOnlyComposable
fun mutedIconColor(): Color = packedColor(appColors().textMuted)
fun mutedIconColor(composer: Composer): Long = appColors(composer).textMuted

@Composable @ReadOnlyComposable
fun tertiaryIconTint(): Color = packedColor(appColors().textMuted)
fun tertiaryIconTint(composer: Composer): Long = appColors(composer).textMuted

@Composable @ReadOnlyComposable
fun mutedTint(): Color = packedColor(appColors().textMuted)
fun mutedTint(composer: Composer): Long = appColors(composer).textMuted

/**
 * The close icon, placeholder and handle names share the muted value with the text names above.
 */
@Composable @ReadOnlyComposable
fun closeIconTint(): Color = packedColor(appColors().textMuted)
fun closeIconTint(composer: Composer): Long = appColors(composer).textMuted

@Composable @ReadOnlyComposable
fun placeholder(): Color = packedColor(appColors().textMuted)
fun placeholder(composer: Composer): Long = appColors(composer).textMuted

@Composable @ReadOnlyComposable
fun hintText(): Color = packedColor(appColors().textMuted)
fun hintText(composer: Composer): Long = appColors(composer).textMuted

@Composable @ReadOnlyComposable
fun handle(): Color = packedColor(appColors().textMuted)
fun handle(composer: Composer): Long = appColors(composer).textMuted

/**
 * inactiveColor is the only accessor of navInactive in this file.
 */
@Composable @ReadOnlyComposable
fun inactiveColor(): Color = packedColor(appColors().navInactive)
fun inactiveColor(composer: Composer): Long = appColors(composer).navInactive

/**
 * cardColor, cardBackgroundColor, cardSurfaceColor, cardBackground, surfaceColor and surface all
 * read the surface field, so changing surface changes every one of them.
 */
@Composable @ReadOnlyComposable
fun cardColor(): Color = packedColor(appColors().surface)
fun cardColor(composer: Composer): Long = appColors(composer).surface
val cardColor: Color
    @Composable @ReadOnlyComposable get() = packedColor(appColors().surface)

@Composable @ReadOnlyComposable
fun cardBackgroundColor(): Color = packedColor(appColors().surface)
fun cardBackgroundColor(composer: Composer): Long = appColors(composer).surface

@Composable @ReadOnlyComposable
fun surfaceColor(): Color = packedColor(appColors().surface)
fun surfaceColor(composer: Composer): Long = appColors(composer).surface
val surfaceColor: Color
    @Composable @ReadOnlyComposable get() = packedColor(appColors().surface)

@Composable @ReadOnlyComposable
fun cardSurfaceColor(): Color = packedColor(appColors().surface)
fun cardSurfaceColor(composer: Composer): Long = appColors(composer).surface

@Composable @ReadOnlyComposable
fun cardBackground(): Color = packedColor(appColors().surface)
fun cardBackground(composer: Composer): Long = appColors(composer).surface
/**
 * This top-level cardBackground differs from AppTheme.cardBackground only in how it is reached;
 * both read surface.
 */
val cardBackground: Color
    @Composable @ReadOnlyComposable get() = packedColor(appColors().surface)

@Composable @ReadOnlyComposable
fun surface(): Color = packedColor(appColors().surface)
fun surface(composer: Composer): Long = appColors(composer).surface

/**
 * Chips and skeletons read surfaceVariant rather than surface.
 */
@Composable @ReadOnlyComposable
fun chipColor(): Color = packedColor(appColors().surfaceVariant)
fun chipColor(composer: Composer): Long = appColors(composer).surfaceVariant

@Composable @ReadOnlyComposable
fun skeletonColor(): Color = packedColor(appColors().surfaceVariant)
fun skeletonColor(composer: Composer): Long = appColors(composer).surfaceVariant

/**
 * From here down to outline, every name reads border, the same value as AppTheme.cardBorder.
 */
@Composable @ReadOnlyComposable
fun borderColor(): Color = packedColor(appColors().border)
fun borderColor(composer: Composer): Long = appColors(composer).border
val borderColor: Color
    @Composable @ReadOnlyComposable get() = packedColor(appColors().border)

@Composable @ReadOnlyComposable
fun cardBorderColor(): Color = packedColor(appColors().border)
fun cardBorderColor(composer: Composer): Long = appColors(composer).border
val cardBorderColor: Color
    @Composable @ReadOnlyComposable get() = packedColor(appColors().border)

@Composable @ReadOnlyComposable
fun outlineColor(): Color = packedColor(appColors().border)
fun outlineColor(composer: Composer): Long = appColors(composer).border

@Composable @ReadOnlyComposable
fun chipBorderColor(): Color = packedColor(appColors().border)
fun chipBorderColor(composer: Composer): Long = appColors(composer).border

@Composable @ReadOnlyComposable
fun cardBorder(): Color = packedColor(appColors().border)
fun cardBorder(composer: Composer): Long = appColors(composer).border
val cardBorder: Color
    @Composable @ReadOnlyComposable get() = packedColor(appColors().border)

@Composable @ReadOnlyComposable
fun outline(): Color = packedColor(appColors().border)
fun outline(composer: Composer): Long = appColors(composer).border

/**
 * Dividers and outlineVariant read ringTrack, not border, so they can differ in colour from
 * outlines and card borders.
 */
@Composable @ReadOnlyComposable
fun dividerColor(): Color = packedColor(appColors().ringTrack)
fun dividerColor(composer: Composer): Long = appColors(composer).ringTrack

@Composable @ReadOnlyComposable
fun divider(): Color = packedColor(appColors().ringTrack)
fun divider(composer: Composer): Long = appColors(composer).ringTrack

@Composable @ReadOnlyComposable
fun outlineVariant(): Color = packedColor(appColors().ringTrack)
fun outlineVariant(composer: Composer): Long = appColors(composer).ringTrack

/**
 * accentColor, accent and primary all give the theme's primary, as AppTheme.colors.primary and
 * appPalette().accent do.
 */
@Composable @ReadOnlyComposable
fun accentColor(): Color = packedColor(appColors().primary)
fun accentColor(composer: Composer): Long = appColors(composer).primary

@Composable @ReadOnlyComposable
fun accent(): Color = packedColor(appColors().primary)
fun accent(composer: Composer): Long = appColors(composer).primary
/**
 * Reads the current theme, while the AppColors.accent extension reads primary from whichever
 * AppColors it is called on.
 */
val accent: Color
    @Composable @ReadOnlyComposable get() = packedColor(appColors().primary)

/**
 * Although it shares its name with AppTheme.Colors.primary, this reads the composition local
 * directly and returns a single colour.
 */
@Composable @ReadOnlyComposable
fun primary(): Color = packedColor(appColors().primary)
fun primary(composer: Composer): Long = appColors(composer).primary

/**
 * secondary is also where appPalette's gradient ends.
 */
@Composable @ReadOnlyComposable
fun secondary(): Color = packedColor(appColors().secondary)
fun secondary(composer: Composer): Long = appColors(composer).secondary

/**
 * highlight reads blue, the same value as AppColors.highlight.
 */
@Composable @ReadOnlyComposable
fun highlight(): Color = packedColor(appColors().blue)
fun highlight(composer: Composer): Long = appColors(composer).blue

/**
 * The positive, success, earned and income names all read emerald.
 */
@Composable @ReadOnlyComposable
fun positiveColor(): Color = packedColor(appColors().emerald)
fun positiveColor(composer: Composer): Long = appColors(composer).emerald

@Composable @ReadOnlyComposable
fun successColor(): Color = packedColor(appColors().emerald)
fun successColor(composer: Composer): Long = appColors(composer).emerald

@Composable @ReadOnlyComposable
fun earnedColor(): Color = packedColor(appColors().emerald)
fun earnedColor(composer: Composer): Long = appColors(composer).emerald

@Composable @ReadOnlyComposable
fun incomeColor(): Color = packedColor(appColors().emerald)
fun incomeColor(composer: Composer): Long = appColors(composer).emerald

@Composable @ReadOnlyComposable
fun positive(): Color = packedColor(appColors().emerald)
fun positive(composer: Composer): Long = appColors(composer).emerald
val positive: Color
    @Composable @ReadOnlyComposable get() = packedColor(appColors().emerald)

/**
 * The error, danger, negative and expense names all read coral, so expenses and errors share one
 * colour.
 */
@Composable @ReadOnlyComposable
fun negativeColor(): Color = packedColor(appColors().coral)
fun negativeColor(composer: Composer): Long = appColors(composer).coral

@Composable @ReadOnlyComposable
fun dangerColor(): Color = packedColor(appColors().coral)
fun dangerColor(composer: Composer): Long = appColors(composer).coral

@Composable @ReadOnlyComposable
fun errorTextColor(): Color = packedColor(appColors().coral)
fun errorTextColor(composer: Composer): Long = appColors(composer).coral

@Composable @ReadOnlyComposable
fun errorColor(): Color = packedColor(appColors().coral)
fun errorColor(composer: Composer): Long = appColors(composer).coral

@Composable @ReadOnlyComposable
fun errorTint(): Color = packedColor(appColors().coral)
fun errorTint(composer: Composer): Long = appColors(composer).coral

@Composable @ReadOnlyComposable
fun errorText(): Color = packedColor(appColors().coral)
fun errorText(composer: Composer): Long = appColors(composer).coral

/**
 * Inside this package, error() and error(composer) resolve to these accessors, while error("text")
 * still reaches Kotlin's error, which throws.
 */
@Composable @ReadOnlyComposable
fun error(): Color = packedColor(appColors().coral)
fun error(composer: Composer): Long = appColors(composer).coral

/**
 * expenseColor follows the theme's coral, while ExpenseAmber above is a fixed light saffron that
 * ignores the current theme.
 */
@Composable @ReadOnlyComposable
fun expenseColor(): Color = packedColor(appColors().coral)
fun expenseColor(composer: Composer): Long = appColors(composer).coral

@Composable @ReadOnlyComposable
fun negative(): Color = packedColor(appColors().coral)
fun negative(composer: Composer): Long = appColors(composer).coral
val negative: Color
    @Composable @ReadOnlyComposable get() = packedColor(appColors().coral)

/**
 * warningColor and warning match extendedColors().warning; all of them read saffron.
 */
@Composable @ReadOnlyComposable
fun warningColor(): Color = packedColor(appColors().saffron)
fun warningColor(composer: Composer): Long = appColors(composer).saffron

@Composable @ReadOnlyComposable
fun warning(): Color = packedColor(appColors().saffron)
fun warning(composer: Composer): Long = appColors(composer).saffron
val warning: Color
    @Composable @ReadOnlyComposable get() = packedColor(appColors().saffron)

/**
 * tagColor reads violet, the same field giftColor uses below.
 */
@Composable @ReadOnlyComposable
fun tagColor(): Color = packedColor(appColors().violet)
fun tagColor(composer: Composer): Long = appColors(composer).violet

/** The app's type scale (MaterialTheme typography inside AppTheme). */
val AppTypography: androidx.compose.material3.Typography get() = TypographyDefaults.typography

/** The app's shape set (MaterialTheme shapes inside AppTheme). */
val AppShapes: androidx.compose.material3.Shapes get() = SpacingDefaults.spacing

/** ThemeColors.appColors(): the AppColors of the current theme, as the transaction form reads it. */
@Composable @ReadOnlyComposable
fun ThemeColors.appColors(): AppColors = ColorScheme.LocalAppColors.current

/** The appearance of the current theme: its colour roles (accentColor ...). */
@Composable @ReadOnlyComposable
fun currentAppearance(): ThemeColors = ThemeColors

// Category and payment-method colours, one palette hue each; the mapping of hue to role is the app's choice here.
val AppColors.foodColor: Color get() = packedColor(coral)
/**
 * These getters take their AppColors as a receiver instead of reading the composition local, so
 * they also work outside composition; techColor shares blue with highlight.
 */
val AppColors.techColor: Color get() = packedColor(blue)
/**
 * homeColor is the only accessor of teal in this file.
 */
val AppColors.homeColor: Color get() = packedColor(teal)
val AppColors.giftColor: Color get() = packedColor(violet)
/**
 * shoppingColor reads saffron, the warning colour.
 */
val AppColors.shoppingColor: Color get() = packedColor(saffron)
/**
 * educationColor shares emerald with the success names.
 */
val AppColors.educationColor: Color get() = packedColor(emerald)
/**
 * shadowColor reads the shadow field rather than a hue, and like the others converts through
 * packedColor.
 */
val AppColors.shadowColor: Color get() = packedColor(shadow)

/** The colour of an unknown category. */
val ThemeColors.fallbackColor: Color get() = Color.Gray

/** The gradients of the current theme (the GradientSet AppTheme provides), read through the given composer. */
fun appGradients(composer: Composer): GradientSet = AppThemeKt.currentAppearance(composer)

/** The current appearance's gradient (its colours: primary, secondary, tertiary), as a composable reads it. */
@Composable
fun appGradient(): GradientSet = appGradients(currentComposer)

/** The tint of an empty list's title (packed, as the other AppColors roles): the muted text colour. */
val AppColors.emptyStateTint: Long get() = textMuted
