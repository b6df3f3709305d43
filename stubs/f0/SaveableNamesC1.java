// Stand-in helper for f0.c_2: calls SaveableStateHolder.SaveableStateProvider(key, content) in its compiled form.
package f0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import kotlin.jvm.functions.Function2;

public final class SaveableNamesC1 {
    private SaveableNamesC1() {}
    /** holder.SaveableStateProvider(key, content) */
    @SuppressWarnings("unchecked")
    public static void provide(SaveableStateHolder holder, Object key, Function2 content, Composer composer, int changed) {
        holder.SaveableStateProvider(key, content, composer, changed);
    }
}
