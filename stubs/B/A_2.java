// Stand-in: B.A_2 is androidx.compose.foundation.layout.ColumnScopeInstance (field a = the instance).
package B;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

public final class A_2 {
    private A_2() {}
    public static final ColumnScope a = ColumnScopeInstance.INSTANCE;
}
