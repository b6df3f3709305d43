/*
 * Maps each ThemeMode ordinal to a fixed case number (LIGHT 1, DARK 2, SYSTEM 3) for switch
 * statements over the enum. Slots for any other constant stay 0.
 */
package app.di;

import com.galvivik.app.domain.model.ThemeMode;

public abstract class ThemeModeOrdinals {
    public static final int[] $SwitchMap$com$raas$app$domain$model$ThemeMode;

    static {
        int[] iArr = new int[ThemeMode.values().length];
        // Each assignment is wrapped separately, so a constant missing from the enum at run time
        // skips only its own slot.
        try {
            iArr[ThemeMode.LIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ThemeMode.DARK.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ThemeMode.SYSTEM.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$raas$app$domain$model$ThemeMode = iArr;
    }
}
