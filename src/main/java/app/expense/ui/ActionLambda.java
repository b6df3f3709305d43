/*
 * Holds the arguments for one of three composable calls and replays that call when invoke is given
 * a Composer. Each constructor fixes classId at 0, 1 or 2 and stores a different type in content:
 * an ImageVector, a Modifier or a ComposableLambda. The switch in invoke casts content to the type
 * that its own constructor stored.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import app.ui.common.AppUiKt;
import app.ui.list.ListComposables;

public final class ActionLambda implements z6.e_2 {
    public final int classId;
    /**
     * Shared slot whose type depends on classId; reading it under any other classId fails with a
     * ClassCastException.
     */
    public final Object content;
    public final boolean enabled;
    public final long color;
    public final int changed;

    public ActionLambda(androidx.compose.ui.graphics.vector.ImageVector icon, long color, boolean enabled, int changed) {
        this.classId = 0;
        this.content = icon;
        this.color = color;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // In every branch the second argument is only checked to be a non-null Integer, and its
        // value is unused.
        switch (this.classId) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // ListHeader takes color before enabled, Divider takes enabled before color,
                    // and StatusDot takes enabled first. The argument order therefore differs per
                    // branch even though the fields are the same. The lowest bit of changed is set
                    // before it goes to W.d_2.a0.
                    ListComposables.ListHeader((androidx.compose.ui.graphics.vector.ImageVector) this.content, this.color, this.enabled, composer, W.d_2.a0(this.changed | 1));
                    return l6.z_2.a;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    AppUiKt.Divider((androidx.compose.ui.Modifier) this.content, this.enabled, this.color, composer, W.d_2.a0(this.changed | 1));
                    return l6.z_2.a;
                }
            // Reached for classId 2, which only the third constructor sets.
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    AppUiKt.StatusDot(this.enabled, this.color, (ComposableLambda) this.content, composer, W.d_2.a0(this.changed | 1));
                    return l6.z_2.a;
                }
        }
    }

    public ActionLambda(androidx.compose.ui.Modifier modifier, boolean enabled, long color, int changed) {
        this.classId = 1;
        this.content = modifier;
        this.enabled = enabled;
        this.color = color;
        this.changed = changed;
    }

    public ActionLambda(boolean enabled, long color, ComposableLambda composableContent, int changed) {
        this.classId = 2;
        this.enabled = enabled;
        this.color = color;
        this.content = composableContent;
        this.changed = changed;
    }
}
