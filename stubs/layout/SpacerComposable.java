// Stand-in: layout.SpacerComposable is androidx.compose.foundation.layout.SpacerKt (spacer = Spacer(modifier)).
package layout;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SpacerComposable {
    private SpacerComposable() {}
    /** Spacer(modifier) */
    public static void spacer(Composer composer, Modifier modifier) { SpacerKt.Spacer(modifier, composer, 0); }
}
