// Stand-in: coil3.size.Size and Dimension (io.coil-kt.coil3:coil-core 3.x). Coil is not a dependency of this
// build (the pom names no coil artifact and the local repository holds none); these are the library's own
// public value types, written the same way, until the real artifact is added.
package coil3.size

data class Size(val width: Dimension, val height: Dimension) {
    companion object {
        /** Size.ORIGINAL: the image's own size. */
        @JvmField val ORIGINAL = Size(Dimension.Undefined, Dimension.Undefined)
    }
}

sealed interface Dimension {
    @JvmInline value class Pixels(val px: Int) : Dimension

    data object Undefined : Dimension
}
