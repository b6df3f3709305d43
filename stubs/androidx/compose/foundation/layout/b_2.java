// Stand-in: androidx.compose.foundation.layout.b_2 is BoxScopeInstance (field a = the instance; a(modifier, alignment) = align).
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class b_2 {
    private b_2() {}
    public static final b_2 a = new b_2();

    /** with(BoxScopeInstance) { modifier.align(alignment) } */
    public Modifier a(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
