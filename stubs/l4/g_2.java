// Stand-in: l4.g_2 (R8-merged statics) holds androidx.compose.foundation.DarkThemeKt.isSystemInDarkTheme (f).
package l4;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;

public final class g_2 {
    private g_2() {}

    /** isSystemInDarkTheme() */
    public static boolean f(Composer composer) {
        return DarkThemeKt.isSystemInDarkTheme(composer, 0);
    }
}
