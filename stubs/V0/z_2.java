// Stand-in: V0.z_2 is androidx.compose.ui.text.font.FontWeight.Companion; R8 field names in declaration order
// (n..v W100..W900, w Thin, x ExtraLight, y Light, z Normal, A Medium, B SemiBold, C Bold, D ExtraBold, E Black).
package V0;

import androidx.compose.ui.text.font.FontWeight;

/**
 * Only Normal through Black are held here; the W100 to W900, Thin, ExtraLight and Light fields of
 * FontWeight.Companion have none.
 */
public final class z_2 {
    private z_2() {}
    public static final FontWeight z = FontWeight.Companion.getNormal();
    public static final FontWeight A = FontWeight.Companion.getMedium();
    public static final FontWeight B = FontWeight.Companion.getSemiBold();
    public static final FontWeight C = FontWeight.Companion.getBold();
    public static final FontWeight D = FontWeight.Companion.getExtraBold();
    public static final FontWeight E = FontWeight.Companion.getBlack();
}
