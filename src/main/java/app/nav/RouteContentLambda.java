package app.nav;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;

import l6.Unit;

import z6.ComposeFunction2;

/**
 * Composable wrapper that re-invokes NavigationHost with the captured arguments.
 */
public final class RouteContentLambda implements ComposeFunction2 {
    public final long $bannerAdUnitId;
    public final int $r8$classId;
    public final boolean $shouldShowInterstitial;
    public final boolean $showInterstitial;
    public final String $token;
    public final int $windowInsets;

    public RouteContentLambda(boolean z, long j, boolean z2, String str, int i, int i2) {
        this.$r8$classId = i2;
        this.$showInterstitial = z;
        this.$bannerAdUnitId = j;
        this.$shouldShowInterstitial = z2;
        this.$token = str;
        this.$windowInsets = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call, so the class id has no effect here.
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing 1 into the captured flags forces a recompose of this call;
                // updateChangedFlags then adjusts the bits before passing them on.
                AppNavigationKt.NavigationHost(this.$showInterstitial, this.$bannerAdUnitId, this.$shouldShowInterstitial, this.$token, composer, ComposerUtils.updateChangedFlags(1 | this.$windowInsets));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppNavigationKt.NavigationHost(this.$showInterstitial, this.$bannerAdUnitId, this.$shouldShowInterstitial, this.$token, composer2, ComposerUtils.updateChangedFlags(1 | this.$windowInsets));
                return Unit.INSTANCE;
        }
    }
}
