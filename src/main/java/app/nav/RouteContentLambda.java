/*
 * Composable restart block that calls AppNavigationKt.NavigationHost again with the lock, grace
 * period, sound and route values captured at construction. The two case branches do exactly the
 * same work.
 */
package app.nav;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;

import l6.Unit;

import z6.ComposeFunction2;

public final class RouteContentLambda implements ComposeFunction2 {
    public final long $lockGraceMillis;
    public final int $r8$classId;
    public final boolean $soundOn;
    public final boolean $lockEnabled;
    public final String $route;
    public final int $changed;

    public RouteContentLambda(boolean lockEnabled, long lockGraceMillis, boolean soundOn, String route, int changed, int i2) {
        this.$r8$classId = i2;
        this.$lockEnabled = lockEnabled;
        this.$lockGraceMillis = lockGraceMillis;
        this.$soundOn = soundOn;
        this.$route = route;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                // The composer comes in as the first argument; the second must be a non-null
                // Integer or unboxing it throws, and its value is not used.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Sets the low bit of the captured changed mask before passing it through
                // ComposerUtils.updateChangedFlags; for example 6 (binary 110) becomes 7 (binary
                // 111).
                AppNavigationKt.NavigationHost(this.$lockEnabled, this.$lockGraceMillis, this.$soundOn, this.$route, composer, ComposerUtils.updateChangedFlags(1 | this.$changed));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppNavigationKt.NavigationHost(this.$lockEnabled, this.$lockGraceMillis, this.$soundOn, this.$route, composer2, ComposerUtils.updateChangedFlags(1 | this.$changed));
                return Unit.INSTANCE;
        }
    }
}
