// Stand-in: B.e_2 is androidx.compose.foundation.layout.SpacerKt (b = Spacer(modifier)). a = Box(modifier, contentAlignment, propagateMinConstraints, content).
// j = navigationBarsPadding (WindowInsetsPadding_androidKt).
package B;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class e_2 {
    private e_2() {}
    /** Spacer(modifier) */
    public static void b(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** Box(modifier, contentAlignment, propagateMinConstraints, content) without its $default word: a null
     *  contentAlignment takes the real default (TopStart). */
    public static void a(Modifier modifier, androidx.compose.ui.Alignment contentAlignment, boolean propagateMinConstraints,
            kotlin.jvm.functions.Function3 content, Composer composer, int changed) {
        androidx.compose.foundation.layout.BoxKt.Box(modifier, contentAlignment, propagateMinConstraints, content, composer, changed,
                contentAlignment == null ? 2 : 0);
    }

    /** Modifier.navigationBarsPadding(): its callers give it the closing line of a scrolling screen, so the plainest reading. */
    public static Modifier j(Modifier modifier) {
        return androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.navigationBarsPadding(modifier);
    }
}
