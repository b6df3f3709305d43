// Stand-in helper: the compiled forms (taking $composer and $changed) of Compose layout composables, which hand-written
// composer code calls directly; Java reaches them as the plain statics they are (ExtC4.kt gives them to Kotlin callers).
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

public final class ComposedFormsC4 {
    private ComposedFormsC4() {}

    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment) */
    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment,
            Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }

    /** Box(modifier): the content-less Box */
    public static void box(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    /** WindowInsetsHolder.current() */
    public static WindowInsetsHolder currentInsets(Composer composer, int changed) {
        return WindowInsetsHolder.Companion.current(composer, changed);
    }
}
