// Stand-in: H6.l_2 holds merged statics: kotlin.ranges.RangesKt.coerceAtMost(float) (J) and Compose FontVariation.weight (o0).
package H6;

import androidx.compose.ui.text.font.FontVariation;

public final class l_2 {
    private l_2() {
    }

    public static float J(float value, float maximum) {
        return kotlin.ranges.RangesKt.coerceAtMost(value, maximum);
    }

    public static FontVariation.Setting o0(int weight) {
        return FontVariation.INSTANCE.weight(weight);
    }
}
