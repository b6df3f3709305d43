/*
 * Fills a lookup table once, when the class loads. Slots 0, 1, 7 and 8 hold 1, 2, 8 and 9, slot 6
 * holds 3, and slots 2 to 5 hold 4 to 7.
 */
package app.ordinal;

import v.LogLevelCheck;

// Maps each enum ordinal to its 1-based case index in a switch.
public abstract class IndexMap {
    public static final int[] ordinalMap;

    static {
        // The table length comes from LogLevelCheck.levels(9); any slot past index 8 stays 0.
        int[] array = new int[LogLevelCheck.levels(9).length];
        // Each store has its own catch, so a NoSuchFieldError skips only that slot, which stays 0,
        // while the later stores still run.
        try {
            array[0] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            array[1] = 2;
        } catch (NoSuchFieldError noSuchFieldError2) {
        }
        try {
            array[6] = 3;
        } catch (NoSuchFieldError noSuchFieldError3) {
        }
        try {
            array[2] = 4;
        } catch (NoSuchFieldError noSuchFieldError4) {
        }
        try {
            array[3] = 5;
        } catch (NoSuchFieldError noSuchFieldError5) {
        }
        try {
            array[4] = 6;
        } catch (NoSuchFieldError noSuchFieldError6) {
        }
        try {
            array[5] = 7;
        } catch (NoSuchFieldError noSuchFieldError7) {
        }
        try {
            array[7] = 8;
        } catch (NoSuchFieldError noSuchFieldError8) {
        }
        try {
            array[8] = 9;
        } catch (NoSuchFieldError noSuchFieldError9) {
        }
        ordinalMap = array;
    }
}
