/*
 * Static wrappers that each forward their arguments to a single Stream, Collector, LocaleList or
 * CompletableFuture call, adding no checks of their own.
 */
package app.zendavel;

import android.os.LocaleList;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collector;
import java.util.stream.Stream;

/**
 * Static helpers that wrap stream, locale and future API calls.
 */
public abstract class CoroutineCompat {

    public static void createCollector(
            java.util.function.Supplier a,
            java.util.function.BiConsumer b,
            java.util.function.BinaryOperator c,
            java.util.function.Function d,
            Collector.Characteristics[] characteristicsArray) {
        // Collector.of builds a collector from the supplier, accumulator, combiner, finisher and
        // characteristics. The built collector is not returned to the caller.
        Collector.of(a, b, c, d, characteristicsArray);
    }

    public static Object collectStream(Stream stream) {
        return stream.collect(com.google.android.gms.internal.play_billing.p_2.a);
    }

    public static Locale getPrimaryLocale(LocaleList localeList) {
        // Returns the first locale of the list, which is its most preferred one.
        return localeList.get(0);
    }

    public static void createCollectorAlt(
            java.util.function.Supplier a,
            java.util.function.BiConsumer b,
            java.util.function.BinaryOperator c,
            java.util.function.Function d,
            Collector.Characteristics[] characteristicsArray) {
        Collector.of(a, b, c, d, characteristicsArray);
    }

    public static void completeFutureExceptionally(CompletableFuture future, Throwable throwable) {
        // completeExceptionally changes only a future that is not yet completed. Its boolean
        // outcome is dropped here, so callers can't tell whether this call took effect.
        future.completeExceptionally(throwable);
    }

    public static void completeJobExceptionally(CompletableFuture job, A2.c_2 cause) {
        job.completeExceptionally(cause);
    }

    public static void completeJob(CompletableFuture job, Object result) {
        job.complete(result);
    }
}
