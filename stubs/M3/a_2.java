// Stand-in: M3.a_2 holds an R8-merged Material icon getter: f0 = the rounded Remove icon (the "fewer" step of the fund
// editor's interval stepper, TabRowLambda; which glyph is guessed from that use).
package M3;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.RemoveKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class a_2 {
    private a_2() {}

    public static ImageVector f0() {
        return RemoveKt.getRemove(Icons.Rounded.INSTANCE);
    }
}
