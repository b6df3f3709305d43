// Stand-in: z0.c_2 is androidx.compose.ui.unit.TextUnitKt (K = Int.sp, J = Double.sp, packed TextUnit long),
// R8-merged with a material-icons static cache field h (ImageVector built once).
package z0;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.TextUnitKt;

public final class c_2 {
    private c_2() {}
    /** Int.sp */
    public static long K(int value) { return TextUnitKt.getSp(value); }
    /** Double.sp */
    public static long J(double value) { return TextUnitKt.getSp(value); }
    /** cached icon (backing field of an icon getter) */
    public static ImageVector h;
}
