// Stand-in: O3.h_2 is Tink's Hex helper (C = Hex.encode: lower-case hex of a byte array), handed on to Kotlin's toHexString.
package O3

object h_2 {
    @OptIn(ExperimentalStdlibApi::class)
    @JvmStatic
    fun C(bytes: ByteArray): String = bytes.toHexString()
}
