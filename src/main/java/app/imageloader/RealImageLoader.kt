/*
 * Runs image requests. The constructor adds built-in mappers, keyers, fetchers and a bitmap
 * decoder to the given registry and freezes them into components. executeRequest merges a request
 * with the loader's defaults and rejects null data. It can wait for the request's lifecycle to
 * start, seeds the target from the memory cache or a placeholder, then runs the interceptor chain,
 * which ends in EngineInterceptor. Failures other than cancellation become error results routed
 * through onErrorResult, and the lifecycle observer is removed on every exit.
 */
package app.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import com.google.android.gms.internal.measurement.J1
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import app.common.ListUtils
import app.components.GradientSetBuilder
import app.decode.BitmapDecoderFactory
import app.delegate.LifecycleRequestDelegate
import app.fetch.BuiltInFetcherFactory
import app.fetch.HttpUriFetcherFactory
import app.image.cache.ErrorResult
import app.image.cache.ImageRequest
import app.image.cache.ImageResult
import app.image.cache.NullRequestData
import app.image.cache.NullRequestDataException
import app.image.cache.RequestDefaults
import app.image.cache.SuccessResult
import app.image.keys.FileCacheKeyer
import app.image.keys.UriCacheKeyer
import app.image.cache.CachePair
import app.intercept.EngineInterceptor
import app.intercept.Interceptor
import app.intercept.InterceptorChain
import app.lifecycle.awaitStarted
import app.map.BuiltInMapper
import app.net.WebAddress
import app.runtime.StaticHardwareBitmapService
import app.target.Target
import app.transition.TransitionTarget
import app.util.HardwareBitmapBlocklist
import app.util.ImageLoaderOptions
import app.util.LimitedHardwareBitmapService
import app.util.RequestDrawables
import app.util.SystemCallbacks

class RealImageLoader(
    val context: Context,
    val defaults: RequestDefaults,
    val memoryCacheLazy: Lazy<CachePair?>,
    diskCacheLazy: Lazy<*>,
    callFactoryLazy: Lazy<*>,
    componentRegistry: GradientSet,
    val options: ImageLoaderOptions,
) : Any() {
    /**
     * SupervisorJob keeps one failing child from cancelling the scope's other children. Uncaught
     * errors go to ImageLoaderExceptionHandler.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main.immediate + ImageLoaderExceptionHandler(this),
    )

    val registry: J1
    val components: GradientSet
    val interceptors: List<Interceptor>

    /**
     * registry must be assigned before the last init step, because EngineInterceptor receives it
     * together with the same systemCallbacks instance.
     */
    init {
        val systemCallbacks = SystemCallbacks(this)
        registry = J1().apply {
            v = systemCallbacks
            // SDK 28 or later and not blocklisted gives StaticHardwareBitmapService(true), and SDK
            // 26 or 27 not blocklisted gives LimitedHardwareBitmapService. A blocklisted device,
            // or SDK 25 and below, gets StaticHardwareBitmapService(false).
            w = if (Build.VERSION.SDK_INT >= 26 && !HardwareBitmapBlocklist.isBlocked) {
                if (Build.VERSION.SDK_INT != 26 && Build.VERSION.SDK_INT != 27) {
                    StaticHardwareBitmapService(true)
                } else {
                    // API 26 and 27 use a separate implementation.
                    LimitedHardwareBitmapService()
                }
            } else {
                StaticHardwareBitmapService(false)
            }
        }

        val builder = GradientSetBuilder(componentRegistry)
        builder.addMapper(BuiltInMapper(2), WebAddress::class.java)
        builder.addMapper(BuiltInMapper(5), String::class.java)
        builder.addMapper(BuiltInMapper(1), Uri::class.java)
        builder.addMapper(BuiltInMapper(4), Uri::class.java)
        builder.addMapper(BuiltInMapper(3), Int::class.javaObjectType)
        builder.addMapper(BuiltInMapper(0), ByteArray::class.java)
        builder.keyers.add(Pair(UriCacheKeyer(), Uri::class.java))
        builder.keyers.add(Pair(FileCacheKeyer(options.addLastModifiedToFileCacheKey), File::class.java))
        // This constructor never reads callFactoryLazy or diskCacheLazy itself; both are passed
        // only to the HTTP fetcher factory.
        builder.addFetcher(HttpUriFetcherFactory(callFactoryLazy, diskCacheLazy, options.respectCacheHeaders), Uri::class.java)
        builder.addFetcher(BuiltInFetcherFactory(5), File::class.java)
        builder.addFetcher(BuiltInFetcherFactory(0), Uri::class.java)
        builder.addFetcher(BuiltInFetcherFactory(3), Uri::class.java)
        builder.addFetcher(BuiltInFetcherFactory(6), Uri::class.java)
        builder.addFetcher(BuiltInFetcherFactory(4), Drawable::class.java)
        builder.addFetcher(BuiltInFetcherFactory(1), Bitmap::class.java)
        builder.addFetcher(BuiltInFetcherFactory(2), ByteBuffer::class.java)
        builder.decoderFactories.add(
            BitmapDecoderFactory(options.bitmapFactoryMaxParallelism, options.bitmapFactoryExifOrientationPolicy)
        )

        // The same immutable interceptor list goes into components and into the interceptors
        // field.
        val interceptorList = ListUtils.toImmutableList(builder.interceptors)
        components = GradientSet(
            interceptorList,
            ListUtils.toImmutableList(builder.mappers),
            ListUtils.toImmutableList(builder.keyers),
            ListUtils.toImmutableList(builder.fetcherFactories),
            ListUtils.toImmutableList(builder.decoderFactories),
        )
        // EngineInterceptor sits last in the list the chain walks from index 0;
        // components.interceptors does not include it.
        interceptors = interceptorList + EngineInterceptor(this, systemCallbacks, registry)
    }

    private val isShutdown = AtomicBoolean(false)

    /**
     * A type of 0 suspends until the lifecycle is started; any other value skips that wait. The
     * call returns a SuccessResult or an ErrorResult, and rethrows cancellation.
     */
    suspend fun executeRequest(initialRequest: ImageRequest, type: Int): ImageResult {
        // Ties the request to the calling job and to the request's lifecycle.
        val requestDelegate = LifecycleRequestDelegate(initialRequest.lifecycle, coroutineContext.job)
        val builder = initialRequest.newBuilder()
        builder.defaults = defaults
        builder.resolvedScale = null
        val request = builder.build()
        val eventListener = EventListener.NONE
        try {
            // Checked inside try, so null data becomes an ErrorResult through the catch instead of
            // reaching the caller. The finally still runs even though the observer was never
            // added.
            if (request.data === NullRequestData) {
                throw NullRequestDataException("The request's data is null.")
            }
            initialRequest.lifecycle.addObserver(requestDelegate)

            // Requests of type 0 wait until the lifecycle is started.
            if (type == 0) {
                request.lifecycle.awaitStarted()
            }

            // Reading value creates the memory cache on first use. A null cache or a null key
            // leaves cached null. A key missing from cache but present in sizedCache still yields
            // that bitmap.
            val memoryCache = memoryCacheLazy.value
            val cached: Bitmap? = if (memoryCache != null) {
                val key = request.memoryCacheKey
                val cacheEntry = if (key != null) {
                    memoryCache.cache.lookup(key) ?: memoryCache.sizedCache.lookup(key)
                } else {
                    null
                }
                cacheEntry?.bitmap
            } else {
                null
            }

            // A cache hit is shown at once as a BitmapDrawable; otherwise the placeholder resolved
            // from the request or its defaults is used, and it may be null.
            val initialDrawable: Drawable? = if (cached != null) {
                BitmapDrawable(request.context.resources, cached)
            } else {
                RequestDrawables.resolve(
                    request,
                    request.placeholderDrawable,
                    request.placeholderResId,
                    request.defaults.placeholder,
                )
            }
            request.target?.onStart(initialDrawable)

            val size = request.sizeResolver.size()
            // The chain starts at index 0 with the cached bitmap and resolved size, and runs on
            // request.interceptorDispatcher, not on the caller's context.
            val result = withContext(request.interceptorDispatcher) {
                InterceptorChain(request, interceptors, 0, request, size, eventListener, cached).proceed(request)
            }

            when (result) {
                is SuccessResult -> {
                    val successRequest = result.request
                    if (request.target is TransitionTarget) {
                        successRequest.transitionFactory
                    }
                    successRequest.listener
                }
                is ErrorResult -> onErrorResult(result, request.target, eventListener)
            }
            return result
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so the calling job stops. Any other throwable becomes the
            // error result passed to onErrorResult and returned.
            if (throwable is CancellationException) {
                request.listener
                throw throwable
            }
            val result = J1.a(request, throwable)
            onErrorResult(result, request.target, eventListener)
            return result
        } finally {
            requestDelegate.lifecycle.removeObserver(requestDelegate)
        }
    }

    /**
     * Reached both for ErrorResults from the chain and for those built from caught exceptions.
     */
    fun onErrorResult(result: ErrorResult, target: Target?, eventListener: EventListener) {
        val request = result.request
        if (target is TransitionTarget) {
            request.transitionFactory
        }
        request.listener
    }
}
