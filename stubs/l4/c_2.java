// Stand-in: l4.c_2 is Guava's CollectPreconditions (g = checkEntryNotNull, h = checkNonnegative); that class is package-private, so both hand on to the public com.google.common.base.Preconditions with its messages.
package l4;

import com.google.common.base.Preconditions;

public final class c_2 {
    private c_2() {
    }

    /** CollectPreconditions.checkEntryNotNull(key, value). */
    public static void g(Object key, Object value) {
        Preconditions.checkNotNull(key, "null key in entry: null=%s", value);
        Preconditions.checkNotNull(value, "null value in entry: %s=null", key);
    }

    /** CollectPreconditions.checkNonnegative(value, name). */
    public static int h(String name, int value) {
        Preconditions.checkArgument(value >= 0, "%s cannot be negative but was: %s", name, value);
        return value;
    }
}
