// Stand-in: app.ui.ModifierComposer is androidx.compose.ui.ComposedModifierKt (materialize = Composer.materializeModifier).
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;

public final class ModifierComposer {
    private ModifierComposer() {}
    /** composer.materializeModifier(modifier) */
    public static androidx.compose.ui.Modifier materialize(Composer composer, androidx.compose.ui.Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
