// Stand-in: material.Typography2 is androidx.compose.material3.TypographyKt (local = LocalTypography).
package material;

import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class Typography2 {
    private Typography2() {}
    public static final ProvidableCompositionLocal<androidx.compose.material3.Typography> local = TypographyKt.getLocalTypography();
}
