// Stand-in: l6.c_2 holds merged statics: Room CursorUtil.getColumnIndexOrThrow (f) and Compose ScrollKt rememberScrollState (l) / verticalScroll (m).
package l6;

import android.database.Cursor;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.room.util.CursorUtil;

public final class c_2 {
    private c_2() {
    }

    /** CursorUtil.getColumnIndexOrThrow(cursor, name). */
    public static int f(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** rememberScrollState(initial = 0) as called from composable code with its composer. */
    public static ScrollState l(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** Modifier.verticalScroll(state) with the default enabled = true, flingBehavior = null, reverseScrolling = false. */
    public static Modifier m(Modifier modifier, ScrollState state) {
        return ScrollKt.verticalScroll(modifier, state, true, null, false);
    }
}
