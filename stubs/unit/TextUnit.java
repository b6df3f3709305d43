// Stand-in: unit.TextUnit is androidx.compose.ui.unit.TextUnitKt (sp = Int.sp as the packed TextUnit long).
package unit;

import androidx.compose.ui.unit.TextUnitKt;

public final class TextUnit {
    private TextUnit() {}
    /** Int.sp */
    public static long sp(int value) { return TextUnitKt.getSp(value); }
}
