/*
 * Hands out one lazily created AppCache for the whole process, built on the first request under a
 * lock on INSTANCE so concurrent first callers still receive the same object.
 */
package app.instance;

import A1.AppCache;

import android.content.Context;

public final class InstanceHolder {
    public static final InstanceHolder INSTANCE;
    public AppCache cachedValue;

    static {
        InstanceHolder instanceHolder = new InstanceHolder();
        instanceHolder.cachedValue = null;
        INSTANCE = instanceHolder;
    }

    public static AppCache getInstance(Context context) {
        InstanceHolder instanceHolder = INSTANCE;
        synchronized (instanceHolder) {
            // Only the first caller's context is used; later calls get the cached AppCache
            // whatever context they pass.
            if (instanceHolder.cachedValue == null) {
                // Prefers the application context so the long-lived cache is not tied to an
                // Activity, and falls back to the given context if that is null.
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null) {
                    context = applicationContext;
                }
                instanceHolder.cachedValue = new AppCache(context, (short) 0);
            }
            AppCache value = instanceHolder.cachedValue;
            return value;
        }
    }
}
