// Stand-in: i0.a_2 is androidx.compose.ui.ComposedModifierKt (d = Composer.materializeModifier, b = Modifier.composed(factory)).
package i0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class a_2 {
    private a_2() {}
    /** composer.materializeModifier(modifier) */
    public static Modifier d(Composer composer, Modifier modifier) { return ComposedModifierKt.materializeModifier(composer, modifier); }
    /** modifier.composed(factory), with no inspector info */
    public static Modifier b(Modifier modifier,
            kotlin.jvm.functions.Function3<? super Modifier, ? super Composer, ? super Integer, ? extends Modifier> factory) {
        return ComposedModifierKt.composed(modifier, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), factory);
    }
}
