/*
 * Builds, at class load, a table sized by TransactionMode.values().length whose slots 0 to 3 hold
 * 1 to 4.
 */
package app.expense.ui;

public abstract class SingleModeSwitchMap {
    public static final int[] $SwitchMap$app$expense$ui$TransactionMode;

    static {
        // Each block first reads TransactionMode.Single, which is what could raise the
        // NoSuchFieldError caught there. The slot written is a fixed index, not an ordinal.
        int[] map = new int[TransactionMode.values().length];
        try {
            TransactionMode mode = TransactionMode.Single;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TransactionMode mode = TransactionMode.Single;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            TransactionMode mode = TransactionMode.Single;
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            TransactionMode mode = TransactionMode.Single;
            map[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$expense$ui$TransactionMode = map;
    }
}
