// Stand-in: B.w0_2 is androidx.compose.foundation.layout.RowScopeInstance (field a = the instance; a(weight, fill) =
// RowScope.weight on Modifier).
package B;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

public final class w0_2 {
    private w0_2() {}
    public static final w0_2 a = new w0_2();

    /** with(RowScopeInstance) { Modifier.weight(weight, fill) } */
    public Modifier a(float weight, boolean fill) {
        // Always starts from an empty Modifier, while RowScope.weight chains onto its receiver.
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, fill);
    }
}
