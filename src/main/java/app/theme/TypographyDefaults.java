package app.theme;

import H6.l_2;

import Q0.TextStyle;

import Q4.v0_2;

import S.Typography;

import V0.C_2;
import V0.FontWeight;
import V0.r_2;
import V0.x_2;
import V0.y_2;

/**
 * App type scale on one bundled font family in four weights.
 */
public abstract class TypographyDefaults {
   public static final Typography typography;

   static {
      FontWeight regular = FontWeight.z;
      // Each font gets a variation setting that matches its FontWeight, for example 400 for
      // regular, so variable fonts render at that weight.
      x_2[] regularSettings = {l_2.o0(400)};
      C_2 regularFont = v0_2.c(2131296258, regular, new y_2(regularSettings));
      FontWeight medium = FontWeight.A;
      x_2[] mediumSettings = {l_2.o0(500)};
      C_2 mediumFont = v0_2.c(2131296257, medium, new y_2(mediumSettings));
      FontWeight semiBold = FontWeight.B;
      x_2[] semiBoldSettings = {l_2.o0(600)};
      C_2 semiBoldFont = v0_2.c(2131296259, semiBold, new y_2(semiBoldSettings));
      FontWeight bold = FontWeight.C;
      x_2[] boldSettings = {l_2.o0(700)};
      C_2[] fonts = {regularFont, mediumFont, semiBoldFont, v0_2.c(2131296256, bold, new y_2(boldSettings))};
      r_2 fontFamily = new r_2(m6.j.p(fonts));
      // All styles use tabular figures ("tnum") so amounts line up.
      long displayLargeSize = z0.c_2.K(32);
      long displayLargeLineHeight = z0.c_2.K(38);
      // Sizes and line heights are in sp. The final argument is the bit mask of the constructor
      // parameters left at their defaults.
      TextStyle displayLarge = new TextStyle(0L, displayLargeSize, bold, fontFamily, "tnum", 0L, 0, displayLargeLineHeight, 16646041);
      long displayMediumSize = z0.c_2.K(28);
      long displayMediumLineHeight = z0.c_2.K(34);
      TextStyle displayMedium = new TextStyle(0L, displayMediumSize, bold, fontFamily, "tnum", 0L, 0, displayMediumLineHeight, 16646041);
      long headlineLargeSize = z0.c_2.K(28);
      long headlineLargeLineHeight = z0.c_2.K(34);
      TextStyle headlineLarge = new TextStyle(0L, headlineLargeSize, bold, fontFamily, "tnum", 0L, 0, headlineLargeLineHeight, 16646041);
      long headlineMediumSize = z0.c_2.K(24);
      long headlineMediumLineHeight = z0.c_2.K(30);
      TextStyle headlineMedium = new TextStyle(0L, headlineMediumSize, bold, fontFamily, "tnum", 0L, 0, headlineMediumLineHeight, 16646041);
      long headlineSmallSize = z0.c_2.K(20);
      long headlineSmallLineHeight = z0.c_2.K(25);
      TextStyle headlineSmall = new TextStyle(0L, headlineSmallSize, semiBold, fontFamily, "tnum", 0L, 0, headlineSmallLineHeight, 16646041);
      long titleLargeSize = z0.c_2.K(18);
      long titleLargeLineHeight = z0.c_2.K(23);
      TextStyle titleLarge = new TextStyle(0L, titleLargeSize, semiBold, fontFamily, "tnum", 0L, 0, titleLargeLineHeight, 16646041);
      long titleMediumSize = z0.c_2.K(16);
      long titleMediumLineHeight = z0.c_2.K(21);
      TextStyle titleMedium = new TextStyle(0L, titleMediumSize, semiBold, fontFamily, "tnum", 0L, 0, titleMediumLineHeight, 16646041);
      long titleSmallSize = z0.c_2.K(14);
      long titleSmallLineHeight = z0.c_2.K(19);
      TextStyle titleSmall = new TextStyle(0L, titleSmallSize, medium, fontFamily, "tnum", 0L, 0, titleSmallLineHeight, 16646041);
      long bodyLargeSize = z0.c_2.K(15);
      long bodyLargeLineHeight = z0.c_2.K(21);
      TextStyle bodyLarge = new TextStyle(0L, bodyLargeSize, regular, fontFamily, "tnum", 0L, 0, bodyLargeLineHeight, 16646041);
      long bodyMediumSize = z0.c_2.K(14);
      long bodyMediumLineHeight = z0.c_2.K(20);
      TextStyle bodyMedium = new TextStyle(0L, bodyMediumSize, regular, fontFamily, "tnum", 0L, 0, bodyMediumLineHeight, 16646041);
      long bodySmallSize = z0.c_2.K(12);
      long bodySmallLineHeight = z0.c_2.K(17);
      TextStyle bodySmall = new TextStyle(0L, bodySmallSize, regular, fontFamily, "tnum", 0L, 0, bodySmallLineHeight, 16646041);
      long labelLargeSize = z0.c_2.K(13);
      long labelLargeLineHeight = z0.c_2.K(18);
      TextStyle labelLarge = new TextStyle(0L, labelLargeSize, semiBold, fontFamily, "tnum", 0L, 0, labelLargeLineHeight, 16646041);
      long labelMediumSize = z0.c_2.K(12);
      long labelMediumLineHeight = z0.c_2.K(16);
      TextStyle labelMedium = new TextStyle(0L, labelMediumSize, medium, fontFamily, "tnum", 0L, 0, labelMediumLineHeight, 16646041);
      long labelSmallSize = z0.c_2.K(10);
      long labelSmallLineHeight = z0.c_2.K(14);
      TextStyle labelSmall = new TextStyle(0L, labelSmallSize, medium, fontFamily, "tnum", 0L, 0, labelSmallLineHeight, 16646041);
      typography = new Typography(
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
