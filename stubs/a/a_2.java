// Stand-in: a.a_2 holds R8-merged Material icon getters: K = the rounded Payments icon (beside "Spent"; which icon is guessed),
// L = the rounded Check icon (the trailing mark of a chosen option row, WeightedRowLambda; which icon is guessed);
// m = Dialog(onDismissRequest, properties, content) and r = material3 Scaffold(snackbarHost, content), as the sign-in
// screens (app/app/instance/AuthUi.kt) call them; P = the rounded Category icon and N = AutoMirrored ShowChart, beside
// InsightCard's "top_category" and "category_trend" (which icons is guessed).
package a;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.PaymentsKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class a_2 {
    private a_2() {}

    public static ImageVector K() {
        return PaymentsKt.getPayments(Icons.Rounded.INSTANCE);
    }

    public static ImageVector P() { return androidx.compose.material.icons.rounded.CategoryKt.getCategory(Icons.Rounded.INSTANCE); }

    public static ImageVector N() { return androidx.compose.material.icons.automirrored.rounded.ShowChartKt.getShowChart(Icons.AutoMirrored.Rounded.INSTANCE); }

    public static ImageVector L() {
        return androidx.compose.material.icons.rounded.CheckKt.getCheck(Icons.Rounded.INSTANCE);
    }

    /** Dialog(onDismissRequest, properties, content): the content's Static bits sit at index 2 of $changed, as in Dialog */
    @SuppressWarnings("unchecked")
    public static void m(kotlin.jvm.functions.Function0 onDismissRequest, androidx.compose.ui.window.DialogProperties properties,
            kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.ui.window.AndroidDialog_androidKt.Dialog(onDismissRequest, properties, content, composer, changed, defaults);
    }

    private static java.lang.invoke.MethodHandle scaffold;

    /** Scaffold(snackbarHost = snackbarHost, content = content), every other parameter at its default. R8 renumbered the
     *  parameters, so the caller's $changed cannot be placed: 0 (uncertain) is passed, which compares at run time. */
    public static void r(Object defaulted0, kotlin.jvm.functions.Function2 snackbarHost, Object defaulted2, kotlin.jvm.functions.Function3 content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        if (defaulted0 != null || defaulted2 != null) throw new IllegalArgumentException("Scaffold: only snackbarHost and content can be placed");
        try {
            if (scaffold == null) {
                scaffold = java.lang.invoke.MethodHandles.lookup().findStatic(androidx.compose.material3.ScaffoldKt.class, "Scaffold-TvnljyQ",
                        java.lang.invoke.MethodType.methodType(void.class, androidx.compose.ui.Modifier.class, kotlin.jvm.functions.Function2.class,
                                kotlin.jvm.functions.Function2.class, kotlin.jvm.functions.Function2.class, kotlin.jvm.functions.Function2.class, int.class,
                                long.class, long.class, androidx.compose.foundation.layout.WindowInsets.class, kotlin.jvm.functions.Function3.class,
                                androidx.compose.runtime.Composer.class, int.class, int.class));
            }
            // 0x1F7 marks every Scaffold parameter but snackbarHost (bit 3) and content (bit 9) as
            // defaulted, so the caller's defaults word is ignored.
            scaffold.invoke((androidx.compose.ui.Modifier) null, null, null, snackbarHost, null, 0, 0L, 0L, null, content, composer, 0, 0x1F7);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
