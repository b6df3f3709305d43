// Stand-in: S.x2_2 is androidx.compose.material3.TypographyKt (a = LocalTypography).
package S;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class x2_2 {
    private x2_2() {}
    public static final ProvidableCompositionLocal<Typography> a = TypographyKt.getLocalTypography();
}
