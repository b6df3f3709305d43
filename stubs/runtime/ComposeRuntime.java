// Stand-in: runtime.ComposeRuntime is the Compose runtime statics Updater.set and invalidApplier (handed on through
// W.d_2, which calls the real "set-impl" and ComposablesKt.invalidApplier).
package runtime;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposeRuntime {
    private ComposeRuntime() {}
    /** Updater(composer).set(value, block) */
    public static void set(Composer composer, Object value, Function2 block) { W.d_2.W(composer, value, block); }
    /** invalidApplier() */
    public static void invalidApplier() { W.d_2.K(); }
}
