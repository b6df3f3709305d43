/*
 * Wraps a single float dp value and gives it ordering, equality and a text form. Every comparison
 * goes through Float.compare, so NaN equals itself and sorts above all other values. A NaN value
 * prints as Dp.Unspecified.
 */
package app.units;

public final class Dp implements Comparable
{
    public final float value;

    public Dp(final float value) {
        this.value = value;
    }

    public static final boolean isEqualTo(float value, final float n) {
        // The float parameter is reused to hold the int result of Float.compare; 0 comes back as
        // 0.0f, so the test still works, and NaN against NaN counts as equal here.
        value = Float.compare(value, n);
        return value == 0;
    }

    public static String dpToString(final float n) {
        if (Float.isNaN(n)) {
            return "Dp.Unspecified";
        }
        final StringBuilder sb = new StringBuilder();
        // A finite value prints as the float followed by ".dp", so 4.5f becomes "4.5.dp".
        sb.append(n);
        sb.append(".dp");
        return sb.toString();
    }

    @Override
    public int compareTo(final Object o) {
        // The cast throws ClassCastException when the argument is not a Dp.
        return Float.compare(this.value, ((Dp)o).value);
    }

    @Override
    public boolean equals(final Object o) {
        boolean b = true;
        if (!(o instanceof Dp)) {
            return false;
        }
        final float value = this.value;
        final float value2 = ((Dp)o).value;
        if (Float.compare(value, value2) != 0) {
            b = false;
        }
        return b;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(this.value);
    }

    @Override
    public String toString() {
        return dpToString(this.value);
    }
}
