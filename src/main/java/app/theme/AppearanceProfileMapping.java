/*
 * Builds once, at class load, an int array indexed by AppearanceProfile ordinal that maps four
 * named profiles to 1 through 4 and leaves every other ordinal at 0.
 */
package app.theme;

import com.galvivik.app.domain.model.AppearanceProfile;

/// [AppearanceProfile] 各取值到 switch 分支序号的映射表。
public abstract class AppearanceProfileMapping {
    public static final int[] $SwitchMap$com$raas$app$domain$model$AppearanceProfile;

    static {
        int[] map = new int[AppearanceProfile.values().length];
        try {
            // Each entry has its own try, so a constant missing at run time leaves its slot at 0
            // instead of failing class initialization.
            map[AppearanceProfile.RAAS_SAFFRON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AppearanceProfile.SOFT_MINT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[AppearanceProfile.SKY_LAVENDER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[AppearanceProfile.PEACH_GLOW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$raas$app$domain$model$AppearanceProfile = map;
    }
}
