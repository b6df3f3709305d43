// Stand-in: B.e_2 is androidx.compose.foundation.layout.SpacerKt (b = Spacer(modifier)).
package B;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class e_2 {
    private e_2() {}
    /** Spacer(modifier) */
    public static void b(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
