// Stand-in: material.SurfaceKt is androidx.compose.material3.SurfaceKt (surface = Surface(modifier, shape, color,
// contentColor, tonalElevation, shadowElevation, border, content), handed on through S.U1 which calls "Surface-T9BRK9s").
// clickableSurface is not written: its trimmed $changed/$default layout could not be matched to the real overload.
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
}
