// Stand-in: D4.b_2 (R8-merged statics) holds an icon getter's cache field b (ImageVector built once).
// The icon getters merged into this class (z, C, D, K) are not written: which icon each returns is not known.
package D4;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class b_2 {
    private b_2() {}
    public static ImageVector b;
}
