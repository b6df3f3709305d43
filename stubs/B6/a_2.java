// Stand-in: B6.a_2 (R8-merged statics) holds an icon getter's cache field x (ImageVector built once).
// Other members merged into this class (d, o, v, F) are not written: their meaning is not known.
package B6;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class a_2 {
    private a_2() {}
    public static ImageVector x;
}
