/*
 * Mirrors BitmapCache, except that store also takes an int size for the entry and evict calls its
 * argument size.
 */
package app.image.cache;

import android.graphics.Bitmap;
import coil3.memory.MemoryCache;

import java.util.Map;

/// 存入时附带条目大小的位图缓存。
public interface SizedBitmapCache {
    MemoryCache.Value lookup(MemoryCache.Key key);

    void store(MemoryCache.Key key, Bitmap value, Map extras, int size);

    void evict(int size);
}
