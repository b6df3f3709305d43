// Stand-in: layout.RowScopeInstance is androidx.compose.foundation.layout.RowScopeInstance (INSTANCE; weight(weight, fill)
// = RowScope.weight on Modifier).
package layout;

import androidx.compose.ui.Modifier;

public final class RowScopeInstance {
    private RowScopeInstance() {}
    public static final RowScopeInstance INSTANCE = new RowScopeInstance();

    /** with(RowScopeInstance) { Modifier.weight(weight, fill) } */
    public Modifier weight(float weight, boolean fill) {
        // Starts from the empty Modifier, while RowScope.weight chains onto the Modifier it is
        // called on.
        return androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, fill);
    }
}
