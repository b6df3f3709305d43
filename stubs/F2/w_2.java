// Stand-in: F2.w_2 is an R8-merged statics class; a = androidx.compose.ui.window.AndroidDialog_androidKt.Dialog
// (onDismissRequest, properties, content), as navigation-compose's DialogHost in app/app/instance/MediaTypeKt.kt calls
// it. Icon getter p: the rounded Add icon (the "more" step of the fund editor's interval stepper, TabRowLambda; which
// glyph is guessed from that use). Icon getter t: the tags' "tracked" amount (HistoryDetailsPanel); which glyph cannot
// be told from the code: the rounded Payments glyph, the plainest one for an amount of money.
package F2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class w_2 {
    private w_2() {}

    public static androidx.compose.ui.graphics.vector.ImageVector p() {
        return androidx.compose.material.icons.rounded.AddKt.getAdd(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
    }

    public static androidx.compose.ui.graphics.vector.ImageVector t() {
        return androidx.compose.material.icons.rounded.PaymentsKt.getPayments(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
    }

    /** Dialog(onDismissRequest, properties, content) */
    @SuppressWarnings("unchecked")
    public static void a(Function0 onDismissRequest, DialogProperties properties, Function2 content, Composer composer, int changed, int defaults) {
        AndroidDialog_androidKt.Dialog(onDismissRequest, properties, content, composer, changed, defaults);
    }
}
