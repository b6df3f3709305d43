/*
 * Declares a bitmap memory cache keyed by Coil's MemoryCache.Key, with lookup, store with an
 * extras map, and evict taking a maximum size.
 */
package app.image.cache;

import android.graphics.Bitmap;
import coil3.memory.MemoryCache;

import java.util.Map;

/// 以 [ImageRequest] 为键的位图缓存。
public interface BitmapCache {
    MemoryCache.Value lookup(MemoryCache.Key key);

    void store(MemoryCache.Key key, Bitmap value, Map extras);

    void evict(int maxSize);
}
