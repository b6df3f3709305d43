// Stand-in: B.s0_2 is androidx.compose.foundation.layout.RowKt (b = rowMeasurePolicy).
package B;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class s0_2 {
    private s0_2() {}
    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment) */
    public static MeasurePolicy b(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
