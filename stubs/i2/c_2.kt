// Stand-in: i2.c_2 is androidx.paging.compose.LazyPagingItems (Kotlin typealias, star-projected as the code casts to it raw).
package i2

typealias c_2 = androidx.paging.compose.LazyPagingItems<*>
