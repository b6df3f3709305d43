// Stand-in: app.material.* is androidx.compose.material3 (lower-case member names): Typography and ColorScheme are the
// real classes; LocalTypography.local / LocalColorScheme.local the composition locals; Icon (vectorIcon, painterIcon),
// Surface (surface, clickableSurface) and Text.render the compiled Icon, Surface and Text, handed on through material.*.
// Typography.caption = bodySmall (the app names bodySmall its caption style in app/expense/ui/ContentLambda.kt); the
// other invented style names (label, title, body) cannot be told from the code: each is the Medium size of its role.
package app.material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

typealias Typography = androidx.compose.material3.Typography
typealias ColorScheme = androidx.compose.material3.ColorScheme

/** Typography.bodySmall */
val Typography.caption: TextStyle get() = bodySmall

/** Typography.labelMedium (which label size is meant cannot be told: the middle one) */
val Typography.label: TextStyle get() = labelMedium

/** Typography.titleMedium (which title size is meant cannot be told: the middle one) */
val Typography.title: TextStyle get() = titleMedium

/** Typography.bodyMedium (which body size is meant cannot be told: the middle one) */
val Typography.body: TextStyle get() = bodyMedium

object LocalTypography {
    @JvmField val local: ProvidableCompositionLocal<Typography> = material.TypographyKt.localTypography
}

object LocalColorScheme {
    @JvmField val local: ProvidableCompositionLocal<ColorScheme> = S.B_2.a
}

object Icon {
    /** Icon(imageVector, contentDescription, modifier, tint) */
    @JvmStatic fun vectorIcon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        material.IconKt.icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults)
    /** Icon(painter, contentDescription, modifier, tint) */
    @JvmStatic fun painterIcon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        material.IconKt.iconPainter(painter, contentDescription, modifier, tint, composer, changed, defaults)
}

object Surface {
    /** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content) */
    @JvmStatic fun surface(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) = material.SurfaceKt.surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, defaults)
    /** Surface(onClick, modifier, enabled, shape, color, contentColor, tonalElevation, shadowElevation, border, interactionSource, content) */
    @JvmStatic fun clickableSurface(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float,
        shadowElevation: Float, border: BorderStroke?, interactionSource: MutableInteractionSource?, content: Function2<*, *, *>,
        composer: Composer, changed: Int, defaults: Int,
    ) = material.ClickableSurfaceNamesC1.clickableSurface(onClick, modifier, enabled, shape, color, contentColor, tonalElevation,
        shadowElevation, border, interactionSource, content, composer, changed, defaults)
}

object Text {
    /** Text(text, modifier, color, fontSize, ..., style) with $changed, $changed1, $default */
    @JvmStatic fun render(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = material.TextKt.text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)
}
