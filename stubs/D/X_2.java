// Stand-in: D.X_2 is Guava's ImmutableMap.Builder (X_2(n) = builderWithExpectedSize, k = put, e = buildOrThrow); R8 merged it with a Play Billing query result, whose constructor is left out (only copied billing internals use it).
package D;

import com.google.common.collect.ImmutableMap;

public final class X_2<K, V> {
    private final ImmutableMap.Builder<K, V> builder;

    public X_2(int expectedSize) {
        this.builder = ImmutableMap.builderWithExpectedSize(expectedSize);
    }

    public final X_2<K, V> k(K key, V value) {
        builder.put(key, value);
        return this;
    }

    public final ImmutableMap<K, V> e() {
        return builder.buildOrThrow();
    }
}
