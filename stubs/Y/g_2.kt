// Stand-in: Y.g_2 is androidx.paging's PagerHintReceiver (internal to the library); v = its PageFetcherSnapshot.
// Plain minimal stand-in holding that field.
package Y

class g_2 {
    @JvmField var v: Any? = null
}
