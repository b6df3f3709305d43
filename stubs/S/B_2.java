// Stand-in: S.B_2 is androidx.compose.material3.ColorSchemeKt (a = LocalColorScheme).
package S;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class B_2 {
    private B_2() {}
    public static final ProvidableCompositionLocal<ColorScheme> a = ColorSchemeKt.getLocalColorScheme();
}
