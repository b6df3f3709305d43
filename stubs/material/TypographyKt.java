// Stand-in: material.TypographyKt is androidx.compose.material3.TypographyKt (localTypography = LocalTypography).
package material;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class TypographyKt {
    private TypographyKt() {}
    public static final ProvidableCompositionLocal<androidx.compose.material3.Typography> localTypography = androidx.compose.material3.TypographyKt.getLocalTypography();
}
