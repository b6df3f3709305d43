// Stand-in: a.a_2 holds an R8-merged Material icon getter: K = the rounded Payments icon (beside "Spent"; which icon is guessed).
package a;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.PaymentsKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class a_2 {
    private a_2() {}

    public static ImageVector K() {
        return PaymentsKt.getPayments(Icons.Rounded.INSTANCE);
    }
}
