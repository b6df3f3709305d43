// Stand-in: m4.m_2 is Guava's ImmutableMap (a = RegularImmutableMap.create(n, alternatingKeysAndValues, builder), package-private there, so it hands on to ImmutableMap.Builder); Java names the type ImmutableMap itself.
package m4;

import com.google.common.collect.ImmutableMap;

public final class m_2 {
    private m_2() {
    }

    /** RegularImmutableMap.create(n, alternatingKeysAndValues, builder): the first n key/value pairs of the array. */
    @SuppressWarnings("unchecked")
    public static <K, V> ImmutableMap<K, V> a(int n, Object[] alternatingKeysAndValues, Object builder) {
        ImmutableMap.Builder<K, V> b = ImmutableMap.builderWithExpectedSize(n);
        for (int i = 0; i < n; i++) {
            b.put((K) alternatingKeysAndValues[2 * i], (V) alternatingKeysAndValues[2 * i + 1]);
        }
        // Duplicate keys make buildOrThrow throw IllegalArgumentException; the builder argument is
        // never read.
        return b.buildOrThrow();
    }
}
