// Stand-in: T2.n_2 holds coil-compose's AsyncImagePainter.DefaultTransform as P (the state handed on unchanged).
package T2

object n_2 {
    @JvmField
    val P: (Any?) -> Any? = { it }
}
