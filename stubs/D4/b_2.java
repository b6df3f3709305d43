// Stand-in: D4.b_2 (R8-merged statics) holds an icon getter's cache field b (ImageVector built once).
// Icon getters merged into this class (Material rounded icons, picked from the label they sit beside: guessed):
// C = ReceiptLong ("Entries"), D = Equalizer ("Average"); z = AutoMirrored CompareArrows (InsightCard's "month_compare").
// K = rememberSaveableStateHolder() (navigation-compose's DialogHost in app/app/instance/MediaTypeKt.kt).
package D4;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.EqualizerKt;
import androidx.compose.material.icons.rounded.ReceiptLongKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class b_2 {
    private b_2() {}
    public static ImageVector b;

    public static ImageVector C() { return ReceiptLongKt.getReceiptLong(Icons.Rounded.INSTANCE); }

    public static ImageVector z() { return androidx.compose.material.icons.automirrored.rounded.CompareArrowsKt.getCompareArrows(Icons.AutoMirrored.Rounded.INSTANCE); }

    public static ImageVector D() { return EqualizerKt.getEqualizer(Icons.Rounded.INSTANCE); }

    /** rememberSaveableStateHolder() */
    public static androidx.compose.runtime.saveable.SaveableStateHolder K(androidx.compose.runtime.Composer composer) {
        return androidx.compose.runtime.saveable.SaveableStateHolderKt.rememberSaveableStateHolder(composer, 0);
    }
}
