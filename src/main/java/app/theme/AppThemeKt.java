/*
 * Wraps app content in a theme: AppTheme resolves light or dark from the ThemeMode and builds an
 * AppColors set for the chosen AppearanceProfile. From that set it derives a Material ColorScheme
 * and a GradientSet, then provides the colors and gradients as composition locals around the
 * content. Each of the three values is remembered in its own replace group. The color set is
 * rebuilt only when the profile or darkness changes, and the scheme and gradients only when the
 * color set changes. currentAppearance reads the GradientSet back from any composable below
 * AppTheme.
 */
package app.theme;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.CompositionLocalKt;




import androidx.compose.material3.ColorScheme;
import S.ColorSchemeKt;


import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import W.m_2;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

import com.galvivik.app.domain.model.AppearanceProfile;
import com.galvivik.app.domain.model.ThemeMode;

import java.util.List;

import kotlin.Triple;

import m6.l_2;

import p0.u_2;
import p0.ColorKt;

public abstract class AppThemeKt {
   /**
    * Carries the GradientSet to descendants, and a read outside any AppTheme falls back to
    * ThemePalette.defaultGradients. Because it is a static local, providing a new value recomposes
    * the whole provided subtree, not only the readers.
    */
   public static final ProvidableCompositionLocal LocalThemeProvider;

   static {
      kotlin.jvm.functions.Function0<GradientSet> defaultFactory = ThemePalette::defaultGradients;
      LocalThemeProvider = CompositionLocalKt.staticCompositionLocalOf(defaultFactory);
   }

   /**
    * changed carries what the caller already knows about each argument, and dirty merges it with
    * the composer's own checks. Every step reads or writes the composer's slots, so this must run
    * during composition, with the groups opened and closed in the same order on every pass.
    */
   public static final void AppTheme(ThemeMode themeMode, AppearanceProfile appearanceProfile, ComposableLambda content, Composer composer, int changed) {
      composer.startRestartGroup(-1015921031);
      // Change flags: the composition is skipped when no argument changed.
      int dirty;
      // Each argument owns a group of bits: themeMode has 6 (4 changed, 2 same), appearanceProfile
      // has 48 (32 and 16), and content has 384 (256 and 128). The composer is asked only when the
      // caller left that group at zero.
      if ((changed & 6) == 0) {
         dirty = (composer.changed(themeMode) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.changed(appearanceProfile) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composer.changedInstance(content) ? 256 : 128;
      }

      // 147 masks the three "same" bits plus the lowest bit, and 146 is the three "same" bits
      // alone. For example, 2|16|128 = 146 skips, while a changed profile gives 2|32|128 = 162,
      // which masks to 130 and recomposes.
      if ((dirty & 147) == 146 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         composer.startReplaceGroup(2055291398);
         boolean isDark;
         // SYSTEM defers to l4.g_2.f(composer). A null mode matches none of the three comparisons,
         // so it reaches the throw.
         if (themeMode == ThemeMode.LIGHT) {
            isDark = false;
         } else if (themeMode == ThemeMode.DARK) {
            isDark = true;
         } else {
            if (themeMode != ThemeMode.SYSTEM) {
               throw new A2.c_2();
            }

            isDark = l4.g_2.f(composer);
         }

         composer.endReplaceGroup();
         composer.startReplaceGroup(2055296362);
         // The profile bits equal 32 only when the profile is known to have changed. The
         // non-short-circuit | runs composer.changed(isDark) on every pass, so the slot it records
         // stays in the same place each composition.
         boolean invalid = (dirty & 112) == 32 | composer.changed(isDark);
         Object colorsValue = composer.rememberedValue();
         Object empty = m_2.a;
         if (invalid || colorsValue == empty) {
            long saffron;
            if (isDark) {
               saffron = ThemePalette.saffronDark;
            } else {
               saffron = ThemePalette.saffronLight;
            }

            long sky = isDark ? ThemePalette.skyDark : ThemePalette.skyLight;
            long alert = isDark ? ThemePalette.alertDark : ThemePalette.alertLight;
            long accent = isDark ? ThemePalette.accentDark : ThemePalette.accentLight;
            long lavender = isDark ? ThemePalette.lavenderDark : ThemePalette.lavenderLight;
            long highlight = isDark ? ThemePalette.highlightDark : ThemePalette.highlightLight;
            long mint = isDark ? ThemePalette.mintDark : ThemePalette.mintLight;
            long peach = isDark ? ThemePalette.peachDark : ThemePalette.peachLight;
            // Primary, secondary and tertiary colors of the chosen profile.
            Triple triple;
            // A null profile makes this switch throw NullPointerException. Example: SKY_LAVENDER
            // in dark mode gives skyDark as primary, lavenderDark as secondary and saffronDark as
            // tertiary.
            switch (appearanceProfile) {
               case RAAS_SAFFRON:
                  triple = new Triple(saffron, sky, alert);
                  break;
               case SOFT_MINT:
                  triple = new Triple(mint, sky, accent);
                  break;
               case SKY_LAVENDER:
                  triple = new Triple(sky, lavender, saffron);
                  break;
               case PEACH_GLOW:
                  triple = new Triple(peach, alert, sky);
                  break;
               default:
                  throw new A2.c_2();
            }

            // The Triple holds boxed Longs, which the casts below unbox. The profile colors fill
            // the primary, secondary and tertiary slots of AppColors, and the raw accents still
            // fill their own slots.
            Object third = triple.getThird();
            Object second = triple.getSecond();
            Object first = triple.getFirst();
            if (isDark) {
               long background = ThemePalette.darkBackground;
               long backgroundAlt = ColorKt.d(4279507744L);
               long surfaceTinted = ColorKt.d(4280097301L);
               long surface = ThemePalette.darkSurface;
               long surfaceVariant = ThemePalette.darkSurfaceVariant;
               long surfaceElevated = ColorKt.d(4280693049L);
               long outline = ThemePalette.darkOutline;
               long divider = ColorKt.d(4280956220L);
               long primary = (Long) first;
               long secondary = (Long) second;
               long tertiary = (Long) third;
               long textPrimary = ThemePalette.darkText;
               long textSecondary = ThemePalette.darkTextSecondary;
               long textTertiary = ThemePalette.darkTextTertiary;
               long textMuted = ColorKt.d(4287996070L);
               long scrim = ColorKt.d(2566914048L);
               colorsValue = new AppColors(
                  true, background, backgroundAlt, surfaceTinted, surface, surfaceVariant, surfaceElevated, outline, divider, primary, secondary, tertiary,
                  saffron, sky, alert, accent, lavender, highlight, textPrimary, textSecondary, textTertiary, textMuted, scrim
               );
            } else {
               long background = ThemePalette.lightBackground;
               long backgroundAlt = ThemePalette.lightBackgroundAlt;
               long surfaceTinted = ColorKt.d(4294965218L);
               long surface = ThemePalette.lightSurface;
               long outline = ThemePalette.lightOutline;
               long divider = ColorKt.d(4293715934L);
               long primary = (Long) first;
               long secondary = (Long) second;
               long tertiary = (Long) third;
               long textPrimary = ThemePalette.lightText;
               long textSecondary = ThemePalette.lightTextSecondary;
               long textTertiary = ThemePalette.lightTextTertiary;
               long textMuted = ColorKt.d(4285693315L);
               long shadow = ColorKt.c(437726005);
               // Where the dark set passes surfaceVariant and surfaceElevated, the light set
               // passes backgroundAlt and surface. Its last argument is a shadow color from
               // ColorKt.c rather than a scrim.
               colorsValue = new AppColors(
                  false, background, backgroundAlt, surfaceTinted, surface, backgroundAlt, surface, outline, divider, primary, secondary, tertiary,
                  saffron, sky, alert, accent, lavender, highlight, textPrimary, textSecondary, textTertiary, textMuted, shadow
               );
            }

            composer.updateRememberedValue(colorsValue);
         }

         AppColors colors = (AppColors)colorsValue;
         composer.endReplaceGroup();
         composer.startReplaceGroup(2055302250);
         // The scheme is keyed on the color set, so it is recomputed only when a new AppColors set
         // was built or on first composition.
         boolean colorsChanged = composer.changed(colors);
         Object schemeValue = composer.rememberedValue();
         if (colorsChanged || schemeValue == empty) {
            // Both branches use ThemePalette.lightText as onPrimary and reuse it for the other
            // accent and error on-colors. primaryContainer comes from primary through u_2.b, with
            // 0.18 here and 0.14 in light mode.
            if (colors.isDark) {
               long onPrimary = ThemePalette.lightText;
               long primary = colors.primary;
               long primaryContainer = u_2.b(0.18F, primary);
               ProvidableCompositionLocal localColorScheme = S.B_2.a;
               long inversePrimary = V.a_2.c;
               long secondaryContainer = V.a_2.j;
               long onSecondaryContainer = V.a_2.f;
               long tertiaryContainer = V.a_2.r;
               long onTertiaryContainer = V.a_2.g;
               long inverseSurface = V.a_2.d;
               long inverseOnSurface = V.a_2.b;
               long errorContainer = V.a_2.a;
               long onErrorContainer = V.a_2.e;
               long outlineVariant = V.a_2.h;
               long scrim = V.a_2.i;
               long surfaceBright = V.a_2.k;
               long surfaceContainerHigh = V.a_2.l;
               long surfaceContainerHighest = V.a_2.m;
               long surfaceContainerLow = V.a_2.n;
               long surfaceContainerLowest = V.a_2.o;
               long surfaceDim = V.a_2.p;
               long surfaceContainer = V.a_2.q;
               long error = colors.coral;
               long outline = colors.border;
               long textPrimary = colors.textPrimary;
               long secondary = colors.secondary;
               long tertiary = colors.tertiary;
               long background = colors.background;
               long surface = colors.surface;
               long surfaceVariant = colors.surfaceVariant;
               long textSecondary = colors.textSecondary;
               // Dark mode passes all 36 arguments explicitly. The app colors supply the accents,
               // background, surfaces, text, outline and error (from coral), and the rest come
               // from V.a_2 constants.
               schemeValue = ColorSchemeKt.newColorScheme(
                  primary, onPrimary, primaryContainer, textPrimary, inversePrimary, secondary, onPrimary, secondaryContainer, onSecondaryContainer,
                  tertiary, onPrimary, tertiaryContainer, onTertiaryContainer, background, textPrimary, surface, textPrimary, surfaceVariant,
                  textSecondary, primary, inverseSurface, inverseOnSurface, error, onPrimary, errorContainer, onErrorContainer, outline,
                  outlineVariant, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow,
                  surfaceContainerLowest, surfaceDim
               );
            } else {
               long onPrimary = ThemePalette.lightText;
               long primary = colors.primary;
               long primaryContainer = u_2.b(0.14F, primary);
               long lightSurface = ThemePalette.lightSurface;
               long outline = colors.border;
               long secondary = colors.secondary;
               long tertiary = colors.tertiary;
               long background = colors.background;
               long textPrimary = colors.textPrimary;
               // Light mode hands ColorSchemeKt.d seventeen colors and the trailing int -80209520.
               schemeValue = ColorSchemeKt.d(
                  primary, onPrimary, primaryContainer, onPrimary, secondary, lightSurface, tertiary, lightSurface, background, textPrimary,
                  colors.surface, textPrimary, colors.surfaceVariant, colors.textSecondary, colors.coral, lightSurface, outline, -80209520
               );
            }

            composer.updateRememberedValue(schemeValue);
         }

         ColorScheme colorScheme = (ColorScheme)schemeValue;
         composer.endReplaceGroup();
         composer.startReplaceGroup(2055357507);
         boolean gradientsChanged = composer.changed(colors);
         Object gradientValue = composer.rememberedValue();
         if (gradientsChanged || gradientValue == empty) {
            boolean darkColors = colors.isDark;
            long backgroundAlt = colors.backgroundSoft;
            long background = colors.background;
            long surface = colors.surface;
            List backgroundGradient;
            // Dark backgrounds run from surfaceElevated through surface to background. Light ones
            // start from a tint of primary made by u_2.b with 0.13, then surface, then
            // backgroundSoft.
            if (darkColors) {
               backgroundGradient = l_2.B(new Object[]{u_2.box(colors.surfaceElevated), u_2.box(surface), u_2.box(background)});
            } else {
               long tint = u_2.b(0.13F, colors.primary);
               backgroundGradient = l_2.B(new Object[]{u_2.box(tint), u_2.box(surface), u_2.box(backgroundAlt)});
            }

            List surfaceGradient = l_2.B(new Object[]{u_2.box(background), u_2.box(backgroundAlt)});
            List chartColors = l_2.B(
               new Object[]{u_2.box(colors.coral), u_2.box(colors.teal), u_2.box(colors.saffron), u_2.box(colors.violet), u_2.box(colors.emerald)}
            );
            long secondary = colors.secondary;
            long tertiary = colors.tertiary;
            long primary = colors.primary;
            gradientValue = new GradientSet(backgroundGradient, surfaceGradient, chartColors, primary, secondary, tertiary);
            composer.updateRememberedValue(gradientValue);
         }

         GradientSet gradients = (GradientSet)gradientValue;
         composer.endReplaceGroup();
         // Both locals are provided together, so any descendant reading
         // ThemePalette.LocalThemeColors or LocalThemeProvider sees the values built in this pass.
         // The content is reached only through ThemeContentKt.materialThemeContent, which also
         // receives colorScheme.
         W.d_2.b(
            new ProvidedValue[]{ThemePalette.LocalThemeColors.provides(colors), LocalThemeProvider.provides(gradients)},
            e0.g_2.c(1798003129, ThemeContentKt.materialThemeContent(colorScheme, content), composer),
            composer,
            56
         );
      }

      // A non-null scope gets a restart lambda that captures the same three arguments and the
      // caller's original changed value, so AppTheme alone can be rerun.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(ThemeContentKt.appThemeRestart(themeMode, appearanceProfile, content, changed));
      }
   }

   /**
    * Returns the GradientSet of the nearest enclosing AppTheme, or ThemePalette.defaultGradients
    * outside one. It must be called during composition because it reads through the composer.
    */
   public static final GradientSet currentAppearance(Composer composer) {
      composer.startReplaceGroup(-1979913360);
      GradientSet gradients = (GradientSet)composer.consume(LocalThemeProvider);
      composer.endReplaceGroup();
      return gradients;
   }
}
