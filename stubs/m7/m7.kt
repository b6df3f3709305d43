// Stand-in: m7.n_2 is okio.FileSystem, m7.y_2 is okio.Path (Kotlin typealiases).
package m7

typealias n_2 = okio.FileSystem
typealias y_2 = okio.Path
