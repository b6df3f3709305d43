// Stand-in: compare.CompareUtils is kotlin.comparisons.ComparisonsKt (compareValues).
package compare;

public final class CompareUtils {
    private CompareUtils() {
    }

    public static int compare(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
