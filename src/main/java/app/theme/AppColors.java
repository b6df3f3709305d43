/*
 * Holds one complete colour palette as an immutable value: a dark-mode flag and twenty-two colour
 * slots, each a packed long. equals, hashCode and toString walk the slots in constructor order,
 * and equals and toString treat the colours through Color2, so palettes with equal colours compare
 * equal. A block of static accessors takes a Compose Composer and returns colours of the palette
 * in effect; each one except extendedColors delegates directly to ThemeColorAccessorsKt. The
 * nested Extended type pairs two of the current palette's colours.
 */
package app.theme;

import app.graphics.Color2;

import app.hashing.HashUtils;

import app.strings.StringBuilders;

import com.google.android.gms.internal.play_billing.StringConcatHelper;

/// 一套界面配色：明暗标志加各个颜色槽位，颜色以 `long` 存放。
public final class AppColors {

    /**
     * Compared and hashed first, before any colour slot.
     */
    public final boolean isDark;

    /**
     * Each slot holds a packed colour; equality and printing go through Color2 rather than
     * treating the value as a plain number.
     */
    public final long background;
    public final long backgroundSoft;
    public final long backgroundWarm;
    public final long surface;
    public final long surfaceVariant;
    public final long surfaceElevated;
    public final long border;
    public final long ringTrack;
    public final long primary;
    public final long secondary;
    public final long tertiary;
    public final long saffron;
    public final long teal;
    public final long coral;
    public final long emerald;
    public final long violet;
    public final long blue;
    public final long textPrimary;
    public final long textSecondary;
    public final long textMuted;
    public final long navInactive;
    public final long shadow;

    /**
     * All twenty-two colour parameters are long and positional, so swapping two arguments compiles
     * without error; callers must keep this exact order, which equals, hashCode and toString also
     * follow.
     */
    public AppColors(boolean isDark,
                     long background, long backgroundSoft, long backgroundWarm,
                     long surface, long surfaceVariant, long surfaceElevated,
                     long border, long ringTrack,
                     long primary, long secondary, long tertiary,
                     long saffron, long teal, long coral, long emerald,
                     long violet, long blue,
                     long textPrimary, long textSecondary, long textMuted,
                     long navInactive, long shadow) {
        this.isDark = isDark;
        this.background = background;
        this.backgroundSoft = backgroundSoft;
        this.backgroundWarm = backgroundWarm;
        this.surface = surface;
        this.surfaceVariant = surfaceVariant;
        this.surfaceElevated = surfaceElevated;
        this.border = border;
        this.ringTrack = ringTrack;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.saffron = saffron;
        this.teal = teal;
        this.coral = coral;
        this.emerald = emerald;
        this.violet = violet;
        this.blue = blue;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.textMuted = textMuted;
        this.navInactive = navInactive;
        this.shadow = shadow;
    }

    /// 逐字段比较；颜色经 [Color2#colorEquals] 比较。
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also rejects null, and because the class is final no subclass can make the
        // comparison asymmetric.
        if (!(other instanceof AppColors)) return false;
        AppColors o = (AppColors) other;
        // The flag is checked before the colours, and the first differing slot ends the
        // comparison.
        if (isDark != o.isDark) return false;
        if (!Color2.colorEquals(background, o.background)) return false;
        if (!Color2.colorEquals(backgroundSoft, o.backgroundSoft)) return false;
        if (!Color2.colorEquals(backgroundWarm, o.backgroundWarm)) return false;
        if (!Color2.colorEquals(surface, o.surface)) return false;
        if (!Color2.colorEquals(surfaceVariant, o.surfaceVariant)) return false;
        if (!Color2.colorEquals(surfaceElevated, o.surfaceElevated)) return false;
        if (!Color2.colorEquals(border, o.border)) return false;
        if (!Color2.colorEquals(ringTrack, o.ringTrack)) return false;
        if (!Color2.colorEquals(primary, o.primary)) return false;
        if (!Color2.colorEquals(secondary, o.secondary)) return false;
        if (!Color2.colorEquals(tertiary, o.tertiary)) return false;
        if (!Color2.colorEquals(saffron, o.saffron)) return false;
        if (!Color2.colorEquals(teal, o.teal)) return false;
        if (!Color2.colorEquals(coral, o.coral)) return false;
        if (!Color2.colorEquals(emerald, o.emerald)) return false;
        if (!Color2.colorEquals(violet, o.violet)) return false;
        if (!Color2.colorEquals(blue, o.blue)) return false;
        if (!Color2.colorEquals(textPrimary, o.textPrimary)) return false;
        if (!Color2.colorEquals(textSecondary, o.textSecondary)) return false;
        if (!Color2.colorEquals(textMuted, o.textMuted)) return false;
        if (!Color2.colorEquals(navInactive, o.navInactive)) return false;
        if (!Color2.colorEquals(shadow, o.shadow)) return false;
        return true;
    }

    /// 从 `isDark` 起逐字段经 [HashUtils#combine] 累积，最后加上 `shadow` 的哈希。
    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; the result is
        // multiplied by 31 to seed the chain.
        int r = (isDark ? 1231 : 1237) * 31;
        // Each step folds the running hash with multiplier 31 and the next colour through
        // HashUtils.combine; every slot compared in equals must also feed this chain, or palettes
        // that differ only in that slot always collide.
        r = HashUtils.combine(r, 31, background);
        r = HashUtils.combine(r, 31, backgroundSoft);
        r = HashUtils.combine(r, 31, backgroundWarm);
        r = HashUtils.combine(r, 31, surface);
        r = HashUtils.combine(r, 31, surfaceVariant);
        r = HashUtils.combine(r, 31, surfaceElevated);
        r = HashUtils.combine(r, 31, border);
        r = HashUtils.combine(r, 31, ringTrack);
        r = HashUtils.combine(r, 31, primary);
        r = HashUtils.combine(r, 31, secondary);
        r = HashUtils.combine(r, 31, tertiary);
        r = HashUtils.combine(r, 31, saffron);
        r = HashUtils.combine(r, 31, teal);
        r = HashUtils.combine(r, 31, coral);
        r = HashUtils.combine(r, 31, emerald);
        r = HashUtils.combine(r, 31, violet);
        r = HashUtils.combine(r, 31, blue);
        r = HashUtils.combine(r, 31, textPrimary);
        r = HashUtils.combine(r, 31, textSecondary);
        r = HashUtils.combine(r, 31, textMuted);
        r = HashUtils.combine(r, 31, navInactive);
        // shadow is hashed through Color2.composeHashCode and added without a further multiply,
        // which closes the chain; a new slot must be added both here and in equals.
        return Color2.composeHashCode(shadow) + r;
    }

    @Override
    public String toString() {
        // Every colour is turned into text through Color2.colorToString up front, then appended in
        // constructor order.
        String background = Color2.colorToString(this.background);
        String backgroundSoft = Color2.colorToString(this.backgroundSoft);
        String backgroundWarm = Color2.colorToString(this.backgroundWarm);
        String surface = Color2.colorToString(this.surface);
        String surfaceVariant = Color2.colorToString(this.surfaceVariant);
        String surfaceElevated = Color2.colorToString(this.surfaceElevated);
        String border = Color2.colorToString(this.border);
        String ringTrack = Color2.colorToString(this.ringTrack);
        String primary = Color2.colorToString(this.primary);
        String secondary = Color2.colorToString(this.secondary);
        String tertiary = Color2.colorToString(this.tertiary);
        String saffron = Color2.colorToString(this.saffron);
        String teal = Color2.colorToString(this.teal);
        String coral = Color2.colorToString(this.coral);
        String emerald = Color2.colorToString(this.emerald);
        String violet = Color2.colorToString(this.violet);
        String blue = Color2.colorToString(this.blue);
        String textPrimary = Color2.colorToString(this.textPrimary);
        String textSecondary = Color2.colorToString(this.textSecondary);
        String textMuted = Color2.colorToString(this.textMuted);
        String navInactive = Color2.colorToString(this.navInactive);
        String shadow = Color2.colorToString(this.shadow);
        StringBuilder sb = new StringBuilder("RaasColors(isDark=");
        sb.append(isDark);
        sb.append(", background=");
        sb.append(background);
        sb.append(", backgroundSoft=");
        // Each appendAll call gets a value, the next label, the following value and the label
        // after it, so labels and values keep alternating across the calls.
        StringConcatHelper.appendAll(sb, backgroundSoft, ", backgroundWarm=", backgroundWarm, ", surface=");
        StringConcatHelper.appendAll(sb, surface, ", surfaceVariant=", surfaceVariant, ", surfaceElevated=");
        StringConcatHelper.appendAll(sb, surfaceElevated, ", border=", border, ", ringTrack=");
        StringConcatHelper.appendAll(sb, ringTrack, ", primary=", primary, ", secondary=");
        StringConcatHelper.appendAll(sb, secondary, ", tertiary=", tertiary, ", saffron=");
        StringConcatHelper.appendAll(sb, saffron, ", teal=", teal, ", coral=");
        StringConcatHelper.appendAll(sb, coral, ", emerald=", emerald, ", violet=");
        StringConcatHelper.appendAll(sb, violet, ", blue=", blue, ", textPrimary=");
        StringConcatHelper.appendAll(sb, textPrimary, ", textSecondary=", textSecondary, ", textMuted=");
        StringConcatHelper.appendAll(sb, textMuted, ", navInactive=", navInactive, ", shadow=");
        // Appends the shadow value and the closing parenthesis, then yields the finished string.
        return StringBuilders.appendAndBuild(sb, shadow, ")");
    }


    // Colour accessors of the current theme (packed colours) for composer-level callers; see ThemeColorAccessors.kt.
    public static long primaryText(androidx.compose.runtime.Composer composer) { return ThemeColorAccessorsKt.primaryText(composer); }
    public static long secondaryText(androidx.compose.runtime.Composer composer) { return ThemeColorAccessorsKt.secondaryText(composer); }
    public static long inactiveColor(androidx.compose.runtime.Composer composer) { return ThemeColorAccessorsKt.inactiveColor(composer); }
    public static long accent(androidx.compose.runtime.Composer composer) { return ThemeColorAccessorsKt.accent(composer); }
    public static long errorText(androidx.compose.runtime.Composer composer) { return ThemeColorAccessorsKt.errorText(composer); }
    public static long primaryTextColor(androidx.compose.runtime.Composer composer) { return ThemeColorAccessorsKt.primaryTextColor(composer); }
    public static long secondaryTextColor(androidx.compose.runtime.Composer composer) { return ThemeColorAccessorsKt.secondaryTextColor(composer); }
    public static long accentColor(androidx.compose.runtime.Composer composer) { return ThemeColorAccessorsKt.accentColor(composer); }
    public static long mutedText(androidx.compose.runtime.Composer composer) { return ThemeColorAccessorsKt.mutedText(composer); }
    public static long tertiaryText(androidx.compose.runtime.Composer composer) { return ThemeColorAccessorsKt.tertiaryText(composer); }
    public static long textPrimary(androidx.compose.runtime.Composer composer) { return ThemeColorAccessorsKt.textPrimary(composer); }
    public static long warning(androidx.compose.runtime.Composer composer) { return ThemeColorAccessorsKt.warning(composer); }
    public static long textSecondary(androidx.compose.runtime.Composer composer) { return ThemeColorAccessorsKt.textSecondary(composer); }
    /**
     * Delegates to ThemeColorAccessorsKt.appColors; extendedColors below builds on this.
     */
    public static AppColors current(androidx.compose.runtime.Composer composer) { return ThemeColorAccessorsKt.appColors(composer); }
    public static long expense(androidx.compose.runtime.Composer composer) { return ThemeColorAccessorsKt.expenseColor(composer); }
    /**
     * Allocates a new Extended on every call, so callers comparing results must compare the
     * fields, not references.
     */
    public static Extended extendedColors(androidx.compose.runtime.Composer composer) { AppColors c = current(composer); return new Extended(c.blue, c.textMuted); }

    /** Content colour on the primary colour (the light palette's text colour, as AppTheme's onPrimary). */
    public static final long onPrimary = ThemePalette.lightText;

    /** The status colours beyond the palette's slots: info (blue) and neutral (muted text). */
    public static final class Extended {
        /**
         * Both fields are set only by the package-private constructor.
         */
        public final long info;
        public final long neutral;

        /**
         * Package-private, so code outside app.theme cannot construct one directly.
         */
        Extended(long info, long neutral) {
            this.info = info;
            this.neutral = neutral;
        }
    }
}
