/*
 * Builds the app Typography once, at class load. Four Font objects from app resources, each paired
 * with a FontWeight and a variation setting of 400, 500, 600 or 700, form one FontFamily. Fourteen
 * TextStyles share that family and the "tnum" feature and differ only in size, line height and
 * weight.
 */
package app.theme;

import H6.l_2;

import androidx.compose.ui.text.TextStyle;

import Q4.v0_2;

import androidx.compose.material3.Typography;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontVariation;

public abstract class TypographyDefaults {
   public static final Typography typography;

   static {
      FontWeight regular = V0.z_2.z;
      // The number given to l_2.o0 matches the paired weight, so regular is 400 and bold is 700.
      // Changing one without the other puts the variation setting and the declared weight out of
      // step.
      FontVariation.Setting[] regularSettings = {l_2.o0(400)};
      Font regularFont = v0_2.c(2131296258, regular, new FontVariation.Settings(regularSettings));
      FontWeight medium = V0.z_2.A;
      FontVariation.Setting[] mediumSettings = {l_2.o0(500)};
      Font mediumFont = v0_2.c(2131296257, medium, new FontVariation.Settings(mediumSettings));
      FontWeight semiBold = V0.z_2.B;
      FontVariation.Setting[] semiBoldSettings = {l_2.o0(600)};
      Font semiBoldFont = v0_2.c(2131296259, semiBold, new FontVariation.Settings(semiBoldSettings));
      FontWeight bold = V0.z_2.C;
      FontVariation.Setting[] boldSettings = {l_2.o0(700)};
      // The bold font is built inline as the fourth entry, so the array runs regular, medium,
      // semi-bold, bold.
      Font[] fonts = {regularFont, mediumFont, semiBoldFont, v0_2.c(2131296256, bold, new FontVariation.Settings(boldSettings))};
      FontFamily fontFamily = FontFamilyKt.FontFamily(m6.j.p(fonts));
      // All styles use tabular figures ("tnum") so amounts line up.
      long displayLargeSize = z0.c_2.K(32);
      long displayLargeLineHeight = z0.c_2.K(38);
      // Every style passes its size and line height through z0.c_2.K, with line height 4 to 6
      // above size; here it is 32 over 38. The leading 0L, the 0L and 0 after "tnum", and 16646041
      // are identical in every style below.
      TextStyle displayLarge = Q0.TextStyleNew.create(0L, displayLargeSize, bold, fontFamily, "tnum", 0L, 0, displayLargeLineHeight, 16646041);
      long displayMediumSize = z0.c_2.K(28);
      long displayMediumLineHeight = z0.c_2.K(34);
      TextStyle displayMedium = Q0.TextStyleNew.create(0L, displayMediumSize, bold, fontFamily, "tnum", 0L, 0, displayMediumLineHeight, 16646041);
      long headlineLargeSize = z0.c_2.K(28);
      long headlineLargeLineHeight = z0.c_2.K(34);
      // headlineLarge repeats displayMedium's 28 over 34 in bold, so the two render alike.
      TextStyle headlineLarge = Q0.TextStyleNew.create(0L, headlineLargeSize, bold, fontFamily, "tnum", 0L, 0, headlineLargeLineHeight, 16646041);
      long headlineMediumSize = z0.c_2.K(24);
      long headlineMediumLineHeight = z0.c_2.K(30);
      TextStyle headlineMedium = Q0.TextStyleNew.create(0L, headlineMediumSize, bold, fontFamily, "tnum", 0L, 0, headlineMediumLineHeight, 16646041);
      long headlineSmallSize = z0.c_2.K(20);
      long headlineSmallLineHeight = z0.c_2.K(25);
      // Weight steps down with size: bold through headlineMedium, then semi-bold for
      // headlineSmall, titleLarge and titleMedium, then medium for titleSmall, then regular for
      // the three body styles.
      TextStyle headlineSmall = Q0.TextStyleNew.create(0L, headlineSmallSize, semiBold, fontFamily, "tnum", 0L, 0, headlineSmallLineHeight, 16646041);
      long titleLargeSize = z0.c_2.K(18);
      long titleLargeLineHeight = z0.c_2.K(23);
      TextStyle titleLarge = Q0.TextStyleNew.create(0L, titleLargeSize, semiBold, fontFamily, "tnum", 0L, 0, titleLargeLineHeight, 16646041);
      long titleMediumSize = z0.c_2.K(16);
      long titleMediumLineHeight = z0.c_2.K(21);
      TextStyle titleMedium = Q0.TextStyleNew.create(0L, titleMediumSize, semiBold, fontFamily, "tnum", 0L, 0, titleMediumLineHeight, 16646041);
      long titleSmallSize = z0.c_2.K(14);
      long titleSmallLineHeight = z0.c_2.K(19);
      TextStyle titleSmall = Q0.TextStyleNew.create(0L, titleSmallSize, medium, fontFamily, "tnum", 0L, 0, titleSmallLineHeight, 16646041);
      long bodyLargeSize = z0.c_2.K(15);
      long bodyLargeLineHeight = z0.c_2.K(21);
      TextStyle bodyLarge = Q0.TextStyleNew.create(0L, bodyLargeSize, regular, fontFamily, "tnum", 0L, 0, bodyLargeLineHeight, 16646041);
      long bodyMediumSize = z0.c_2.K(14);
      long bodyMediumLineHeight = z0.c_2.K(20);
      TextStyle bodyMedium = Q0.TextStyleNew.create(0L, bodyMediumSize, regular, fontFamily, "tnum", 0L, 0, bodyMediumLineHeight, 16646041);
      long bodySmallSize = z0.c_2.K(12);
      long bodySmallLineHeight = z0.c_2.K(17);
      TextStyle bodySmall = Q0.TextStyleNew.create(0L, bodySmallSize, regular, fontFamily, "tnum", 0L, 0, bodySmallLineHeight, 16646041);
      long labelLargeSize = z0.c_2.K(13);
      long labelLargeLineHeight = z0.c_2.K(18);
      // labelLarge is semi-bold at 13, while labelMedium and labelSmall use medium at 12 and 10.
      TextStyle labelLarge = Q0.TextStyleNew.create(0L, labelLargeSize, semiBold, fontFamily, "tnum", 0L, 0, labelLargeLineHeight, 16646041);
      long labelMediumSize = z0.c_2.K(12);
      long labelMediumLineHeight = z0.c_2.K(16);
      TextStyle labelMedium = Q0.TextStyleNew.create(0L, labelMediumSize, medium, fontFamily, "tnum", 0L, 0, labelMediumLineHeight, 16646041);
      long labelSmallSize = z0.c_2.K(10);
      long labelSmallLineHeight = z0.c_2.K(14);
      TextStyle labelSmall = Q0.TextStyleNew.create(0L, labelSmallSize, medium, fontFamily, "tnum", 0L, 0, labelSmallLineHeight, 16646041);
      // The styles go in display, headline, title, body, label order, large to small within each
      // group, followed by the int 4.
      typography = S.TypographyNew.create(
         displayLarge,
         displayMedium,
         headlineLarge,
         headlineMedium,
         headlineSmall,
         titleLarge,
         titleMedium,
         titleSmall,
         bodyLarge,
         bodyMedium,
         bodySmall,
         labelLarge,
         labelMedium,
         labelSmall,
         4
      );
   }
}
