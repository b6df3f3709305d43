/*
 * Supplies the theme's colour constants and the Compose plumbing for reading the palette in
 * effect. Thirty swatches are built from fixed ARGB values at class load. LocalAppColors carries
 * an AppColors down the composition, with ThemePalette's default when nothing is provided. The get
 * accessors each read one slot through currentAppColors inside their own replaceable group, while
 * the accessors at the end delegate to ThemeColorAccessorsKt instead.
 */
package app.theme;

import androidx.compose.runtime.CompositionLocalKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.graphics.ColorFactory;

/// 颜色常量、当前 [AppColors] 的本地键，以及从当前配色中读取单个颜色的可组合访问器。
public abstract class ColorScheme {

    /**
     * Each swatch is converted once through ColorFactory.fromArgb from an ARGB value written as a
     * long literal; swatch12 is built from the same value as swatch01.
     */
    public static final long swatch01 = ColorFactory.fromArgb(4294439914L);
    public static final long swatch02 = ColorFactory.fromArgb(4294967295L);
    public static final long swatch03 = ColorFactory.fromArgb(4294703346L);
    public static final long swatch04 = ColorFactory.fromArgb(4279708469L);
    public static final long swatch05 = ColorFactory.fromArgb(4284838522L);
    public static final long swatch06 = ColorFactory.fromArgb(4287797661L);
    public static final long swatch07 = ColorFactory.fromArgb(4293386453L);
    public static final long swatch08 = ColorFactory.fromArgb(4279244058L);
    public static final long swatch09 = ColorFactory.fromArgb(4279771431L);
    public static final long swatch10 = ColorFactory.fromArgb(4280298033L);
    public static final long swatch11 = ColorFactory.fromArgb(4281614407L);
    public static final long swatch12 = ColorFactory.fromArgb(4294439914L);
    public static final long swatch13 = ColorFactory.fromArgb(4290298309L);
    public static final long swatch14 = ColorFactory.fromArgb(4287074969L);
    public static final long swatch15 = ColorFactory.fromArgb(4294227227L);
    public static final long swatch16 = ColorFactory.fromArgb(4294953034L);
    public static final long swatch17 = ColorFactory.fromArgb(4280524193L);
    public static final long swatch18 = ColorFactory.fromArgb(4283024068L);
    public static final long swatch19 = ColorFactory.fromArgb(4293354843L);
    public static final long swatch20 = ColorFactory.fromArgb(4294934903L);
    public static final long swatch21 = ColorFactory.fromArgb(4280587375L);
    public static final long swatch22 = ColorFactory.fromArgb(4283283343L);
    public static final long swatch23 = ColorFactory.fromArgb(4285818841L);
    public static final long swatch24 = ColorFactory.fromArgb(4288253930L);
    public static final long swatch25 = ColorFactory.fromArgb(4283271656L);
    public static final long swatch26 = ColorFactory.fromArgb(4286097649L);
    public static final long swatch27 = ColorFactory.fromArgb(4289120822L);
    public static final long swatch28 = ColorFactory.fromArgb(4291160415L);
    public static final long swatch29 = ColorFactory.fromArgb(4293695298L);
    public static final long swatch30 = ColorFactory.fromArgb(4294947690L);

    /// 当前 [AppColors] 的本地键
    public static final ProvidableCompositionLocal<AppColors> LocalAppColors =
            CompositionLocalKt.staticCompositionLocalOf(ThemePalette::defaultColors);

    /// 与 [#swatch04] 相同
    public static final long defaultSwatch = swatch04;

    /** The highlight colour without a composer; which swatch is meant can't be told: the light theme's highlight (blue, swatch25). */
    public static final long highlight = swatch25;

    static {
        ColorFactory.fromArgbInt(857156405);
    }

    public static final long getTeal(Composer composer) {
        // Every get accessor opens a replaceable group with a key of its own and closes it before
        // returning; the start and end calls must stay paired, or the composer's group structure
        // breaks.
        composer.startReplaceableGroup(-1781255567);
        // currentAppColors opens its own group, so that group nests inside this one.
        long teal = currentAppColors(composer).teal;
        composer.endReplaceableGroup();
        return teal;
    }

    public static final long getBorder(Composer composer) {
        composer.startReplaceableGroup(862818577);
        long border = currentAppColors(composer).border;
        composer.endReplaceableGroup();
        return border;
    }

    public static final long getSurfaceVariant(Composer composer) {
        composer.startReplaceableGroup(1508506493);
        long surfaceVariant = currentAppColors(composer).surfaceVariant;
        composer.endReplaceableGroup();
        return surfaceVariant;
    }

    public static final long getSurface(Composer composer) {
        composer.startReplaceableGroup(-1094835361);
        long surface = currentAppColors(composer).surface;
        composer.endReplaceableGroup();
        return surface;
    }

    /**
     * Same slot as getTeal; only the group key differs.
     */
    public static final long getTealColor(Composer composer) {
        composer.startReplaceableGroup(-1784872079);
        long teal = currentAppColors(composer).teal;
        composer.endReplaceableGroup();
        return teal;
    }

    public static final long getCoral(Composer composer) {
        composer.startReplaceableGroup(-1511231823);
        long coral = currentAppColors(composer).coral;
        composer.endReplaceableGroup();
        return coral;
    }

    /**
     * Same slot as getBorder; only the group key differs.
     */
    public static final long getBorderColor(Composer composer) {
        composer.startReplaceableGroup(-745138409);
        long border = currentAppColors(composer).border;
        composer.endReplaceableGroup();
        return border;
    }

    public static final long getRingTrack(Composer composer) {
        composer.startReplaceableGroup(-473615077);
        long ringTrack = currentAppColors(composer).ringTrack;
        composer.endReplaceableGroup();
        return ringTrack;
    }

    public static final long getEmerald(Composer composer) {
        composer.startReplaceableGroup(-1333521519);
        long emerald = currentAppColors(composer).emerald;
        composer.endReplaceableGroup();
        return emerald;
    }

    public static final long getTextMuted(Composer composer) {
        composer.startReplaceableGroup(-387133343);
        long textMuted = currentAppColors(composer).textMuted;
        composer.endReplaceableGroup();
        return textMuted;
    }

    public static final long getTextPrimary(Composer composer) {
        composer.startReplaceableGroup(420117647);
        long textPrimary = currentAppColors(composer).textPrimary;
        composer.endReplaceableGroup();
        return textPrimary;
    }

    public static final long getTextSecondary(Composer composer) {
        composer.startReplaceableGroup(167168051);
        long textSecondary = currentAppColors(composer).textSecondary;
        composer.endReplaceableGroup();
        return textSecondary;
    }

    public static final long getSaffron(Composer composer) {
        composer.startReplaceableGroup(670922993);
        long saffron = currentAppColors(composer).saffron;
        composer.endReplaceableGroup();
        return saffron;
    }

    /// 从 [#LocalAppColors] 读取当前配色
    public static final AppColors currentAppColors(Composer composer) {
        // consume returns the nearest provided AppColors, or ThemePalette's default when none is
        // provided above this point; the cast matches the local's declared type.
        composer.startReplaceableGroup(-497267655);
        AppColors colors = (AppColors) composer.consume(LocalAppColors);
        composer.endReplaceableGroup();
        return colors;
    }

    // Colour accessors of the current theme (packed colours) for composer-level callers; see ThemeColorAccessors.kt.
    public static long textPrimary(androidx.compose.runtime.Composer composer) { return ThemeColorAccessorsKt.textPrimary(composer); }
    public static long textSecondary(androidx.compose.runtime.Composer composer) { return ThemeColorAccessorsKt.textSecondary(composer); }
    /**
     * This and the following accessors have no counterpart among the get methods above and resolve
     * entirely in ThemeColorAccessorsKt.
     */
    public static long placeholder(androidx.compose.runtime.Composer composer) { return ThemeColorAccessorsKt.placeholder(composer); }
    public static long onSurface(androidx.compose.runtime.Composer composer) { return ThemeColorAccessorsKt.onSurface(composer); }
    public static long handle(androidx.compose.runtime.Composer composer) { return ThemeColorAccessorsKt.handle(composer); }
    public static long iconTint(androidx.compose.runtime.Composer composer) { return ThemeColorAccessorsKt.iconTint(composer); }
    public static long textColor(androidx.compose.runtime.Composer composer) { return ThemeColorAccessorsKt.textColor(composer); }
    public static long errorColor(androidx.compose.runtime.Composer composer) { return ThemeColorAccessorsKt.errorColor(composer); }
    public static long successColor(androidx.compose.runtime.Composer composer) { return ThemeColorAccessorsKt.successColor(composer); }
    public static long secondaryTextColor(androidx.compose.runtime.Composer composer) { return ThemeColorAccessorsKt.secondaryTextColor(composer); }
    public static long mutedTextColor(androidx.compose.runtime.Composer composer) { return ThemeColorAccessorsKt.mutedTextColor(composer); }
}
