// Stand-in helper for S.w2_2 (androidx.compose.material3.Typography): the R8-trimmed constructor call
// Typography(displayLarge, displayMedium, headlineLarge ... labelSmall, mask) without displaySmall (mask bit 2: default).
package S

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

object TypographyNew {
    /**
     * The mask is ignored: each given style is used even where its bit is set, unlike the real
     * default constructor, which would put that style's default in its place.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun create(
        displayLarge: TextStyle, displayMedium: TextStyle, headlineLarge: TextStyle, headlineMedium: TextStyle,
        headlineSmall: TextStyle, titleLarge: TextStyle, titleMedium: TextStyle, titleSmall: TextStyle,
        bodyLarge: TextStyle, bodyMedium: TextStyle, bodySmall: TextStyle, labelLarge: TextStyle,
        labelMedium: TextStyle, labelSmall: TextStyle, mask: Int,
    ): Typography = Typography(
        displayLarge = displayLarge, displayMedium = displayMedium, headlineLarge = headlineLarge,
        headlineMedium = headlineMedium, headlineSmall = headlineSmall, titleLarge = titleLarge, titleMedium = titleMedium,
        titleSmall = titleSmall, bodyLarge = bodyLarge, bodyMedium = bodyMedium, bodySmall = bodySmall,
        labelLarge = labelLarge, labelMedium = labelMedium, labelSmall = labelSmall,
    )
}
