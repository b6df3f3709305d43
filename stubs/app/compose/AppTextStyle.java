// Stand-in: app.compose.AppTextStyle.merge$default is the R8-trimmed TextStyle.copy(...)$default (as Q0.J_2.a):
// color, fontSize, fontWeight and lineHeight with the real copy's default mask.
package app.compose;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

public final class AppTextStyle {
    private AppTextStyle() {}

    public static TextStyle merge$default(TextStyle style, long color, long fontSize, FontWeight fontWeight, Object p4, Object p5,
            long p6, long lineHeight, Object p8, Object p9, int mask) {
        return Q0.TextStyleCopy.copy(style, color, fontSize, fontWeight, lineHeight, mask);
    }
}
