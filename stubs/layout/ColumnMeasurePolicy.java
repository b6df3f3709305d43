// Stand-in: layout.ColumnMeasurePolicy is androidx.compose.foundation.layout.ColumnKt (create = columnMeasurePolicy).
package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class ColumnMeasurePolicy {
    private ColumnMeasurePolicy() {}
    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment) */
    public static MeasurePolicy create(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
