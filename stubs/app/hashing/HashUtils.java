// Stand-in: app.hashing.HashUtils is the data-class hashCode step for a Compose Color field: acc * multiplier + Color.hashCode(value) (Color.hashCode is ULong.hashCode, i.e. Long.hashCode of the packed value).
package app.hashing;

public final class HashUtils {
    private HashUtils() {
    }

    public static int combine(int acc, int multiplier, long color) {
        return acc * multiplier + Long.hashCode(color);
    }
}
