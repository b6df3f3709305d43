package app.image.cache;

import android.graphics.Bitmap;

import java.util.Map;

/// 以 [ImageRequest] 为键的位图缓存。
public interface BitmapCache {
    ImageResult lookup(ImageRequest key);

    /**
     * Stores without an entry size, unlike SizedBitmapCache.store. Extras accompany the bitmap.
     */
    void store(ImageRequest key, Bitmap value, Map extras);

    void evict(int maxSize);
}
