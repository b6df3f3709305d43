/*
 * Composable content lambda with two modes, chosen by which constructor overload is used. Mode 1
 * reads the theme mode and appearance profile from the shared state and wraps a mode-0 instance in
 * AppTheme. Mode 0 works out whether the dark scheme applies, remembers a StatusBarColorAction for
 * the current bar color and darkness, hands it to W.d_2.h, and draws AppNavHost. Both modes read
 * the same State, so a change of theme mode reaches both layers.
 */
package app.di;

import androidx.compose.runtime.Composer;
import S.B_2;
import androidx.compose.material3.ColorScheme;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import app.theme.AppThemeKt;
import app.theme.AppearanceState;

import com.galvivik.app.MainActivity;
import com.galvivik.app.domain.model.AppearanceProfile;
import com.galvivik.app.domain.model.ThemeMode;

import p0.L_2;

public final class AppThemeContent implements z6.e_2 {
    /**
     * 0 selects the inner navigation content and 1 selects the outer theme wrapper; the value is
     * set only by which constructor runs.
     */
    public final int mode;
    public final boolean systemDark;
    public final State themeState;
    public final MainActivity activity;

    public AppThemeContent(boolean z, MainActivity mainActivity, State mutableState) {
        this.mode = 0;
        this.systemDark = z;
        this.activity = mainActivity;
        this.themeState = mutableState;
    }

    public AppThemeContent(State mutableState, boolean z, MainActivity mainActivity) {
        this.mode = 1;
        this.themeState = mutableState;
        this.systemDark = z;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int mode = this.mode;
        Composer composer = (Composer) p0;
        int changed = ((Number) p1).intValue();
        switch (mode) {
            case 0:
                // Skips the body when the low two bits of changed equal 2 and the composer allows
                // skipping; for example, changed = 6 gives 6 & 3 = 2.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ThemeMode theme = ((AppearanceState) this.themeState.getValue()).themeMode;
                    boolean dark = true;
                    // LIGHT gives false, DARK keeps true, and SYSTEM copies the systemDark flag
                    // given at construction. Any other value throws A2.c_2.
                    switch (theme) {
                        case LIGHT:
                            dark = false;
                            break;
                        case DARK:
                            break;
                        case SYSTEM:
                            dark = this.systemDark;
                            break;
                        default:
                            throw new A2.c_2();
                    }
                    int barColor = L_2.E(S.Z_2Kt.getN((ColorScheme) composer.consume(B_2.a)));
                    composer.startReplaceGroup(-1308448115);
                    MainActivity mainActivity = this.activity;
                    // A new action is built only when the activity, color or darkness differs from
                    // the last composition, or when nothing has been remembered yet. Otherwise the
                    // remembered action is reused.
                    boolean inputsChanged = composer.changedInstance(mainActivity) | composer.changed(barColor) | composer.changed(dark);
                    Object remembered = composer.rememberedValue();
                    if (inputsChanged || remembered == W.m_2.a) {
                        remembered = new StatusBarColorAction(mainActivity, barColor, dark);
                        composer.updateRememberedValue(remembered);
                    }
                    z6.a_2 colorAction = (z6.a_2) remembered;
                    composer.endReplaceGroup();
                    W.d_2.h(colorAction, composer);
                    app.nav.AppNavigationKt.AppNavHost(null, composer, 0, 1);
                }
                return l6.z_2.a;
            default:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    State state = this.themeState;
                    ThemeMode theme = ((AppearanceState) state.getValue()).themeMode;
                    AppearanceProfile profile = ((AppearanceState) state.getValue()).appearanceProfile;
                    MainActivity mainActivity = this.activity;
                    State mutableState = state;
                    // Builds the inner content from a mode-0 instance with the same systemDark,
                    // activity and state, so both levels read one State.
                    AppThemeKt.AppTheme(theme, profile, e0.g_2.c(-1918142500, new AppThemeContent(this.systemDark, mainActivity, mutableState), composer), composer, 384);
                }
                return l6.z_2.a;
        }
    }
}
