// Stand-in: m6.m_2 holds kotlin.collections.CollectionsKt.collectionSizeOrDefault (F).
package m6;

public final class m_2 {
    private m_2() {
    }

    public static int F(Iterable<?> iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
