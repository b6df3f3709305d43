// Stand-in: S2.i_2 is coil's ImageLoader (coil3.ImageLoader here).
package S2

typealias i_2 = coil3.ImageLoader
