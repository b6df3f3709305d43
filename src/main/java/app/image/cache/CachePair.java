/*
 * Bundles one BitmapCache and one SizedBitmapCache into a holder whose two public final fields are
 * set once by the constructor.
 */
package app.image.cache;

/// 一对位图缓存：[BitmapCache] 与 [SizedBitmapCache]。
public final class CachePair {
    public final BitmapCache cache;
    public final SizedBitmapCache sizedCache;

    public CachePair(BitmapCache cache, SizedBitmapCache sizedCache) {
        this.cache = cache;
        this.sizedCache = sizedCache;
    }
}
