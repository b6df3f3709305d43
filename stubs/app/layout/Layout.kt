// Stand-in: app.layout.* is androidx.compose.foundation.layout (lower-case member names): Arrangement = Arrangement;
// BoxLayout.measurePolicy = maybeCachedBoxMeasurePolicy; BoxMeasurePolicy.create(horizontal arrangement, vertical
// alignment) = rowMeasurePolicy (a Row's policy, as its arguments show); ColumnMeasurePolicy.create = columnMeasurePolicy;
// Spacer.compose = Spacer(modifier). Handed on through the layout.* stand-ins.
package app.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.Arrangement as RealArrangement

object Arrangement {
    @JvmField val start: RealArrangement.Horizontal = RealArrangement.Start
    @JvmField val top: RealArrangement.Vertical = RealArrangement.Top
    @JvmField val spaceBetween: RealArrangement.HorizontalOrVertical = RealArrangement.SpaceBetween
}

object BoxLayout {
    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints) */
    @JvmStatic fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        layout.BoxMeasurePolicy.create(alignment, propagateMinConstraints)
}

object BoxMeasurePolicy {
    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment) */
    @JvmStatic fun create(arrangement: RealArrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        layout.RowMeasurePolicy.create(arrangement, alignment, composer, changed)
}

object ColumnMeasurePolicy {
    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment) */
    @JvmStatic fun create(arrangement: RealArrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        layout.ColumnMeasurePolicy.create(arrangement, alignment, composer, changed)
}

object Spacer {
    /** Spacer(modifier) */
    @JvmStatic fun compose(composer: Composer, modifier: Modifier) = layout.SpacerKt.spacer(composer, modifier)
}
