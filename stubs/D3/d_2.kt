// Stand-in: D3.d_2 is com.google.android.gms.common.Feature (Kotlin typealias).
package D3

typealias d_2 = com.google.android.gms.common.Feature
