// Stand-in: s.e_2 is androidx.collection.ArrayMap (Kotlin typealias).
package s

typealias e_2<K, V> = androidx.collection.ArrayMap<K, V>
