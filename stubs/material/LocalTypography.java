// Stand-in: material.LocalTypography.INSTANCE is androidx.compose.material3.TypographyKt.getLocalTypography().
package material;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class LocalTypography {
    private LocalTypography() {}
    public static final ProvidableCompositionLocal<androidx.compose.material3.Typography> INSTANCE =
            androidx.compose.material3.TypographyKt.getLocalTypography();
}
