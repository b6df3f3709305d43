// Stand-in: layout.SpacerKt is androidx.compose.foundation.layout.SpacerKt (spacer = Spacer(modifier)).
package layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SpacerKt {
    private SpacerKt() {}
    /** Spacer(modifier) */
    public static void spacer(Composer composer, Modifier modifier) { androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer, 0); }
}
