// Stand-in: material.SurfaceKt is androidx.compose.material3.SurfaceKt (surface = Surface(modifier, shape, color,
// contentColor, tonalElevation, shadowElevation, border, content), handed on through S.U1 which calls "Surface-T9BRK9s").
// clickableSurface = the clickable Surface(onClick, ...), handed on through ClickableSurfaceNamesC1.
package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object SurfaceKt {
    /** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content) */
    @JvmStatic fun surface(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) = S.U1.a(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, defaults)

    /** Surface(onClick, modifier, enabled, shape, color, contentColor, tonalElevation, shadowElevation, border, interactionSource, content) */
    @JvmStatic fun clickableSurface(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float,
        shadowElevation: Float, border: BorderStroke?, interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
        content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) = ClickableSurfaceNamesC1.clickableSurface(onClick, modifier, enabled, shape, color, contentColor, tonalElevation, shadowElevation,
        border, interactionSource, content, composer, changed, defaults)
}
