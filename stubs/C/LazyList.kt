// Stand-in: C.c_2 is androidx.compose.foundation.lazy.LazyItemScope (the receiver of a lazy list item's content);
// C.C_2 is androidx.compose.foundation.lazy.LazyListState.
package C

typealias c_2 = androidx.compose.foundation.lazy.LazyItemScope
typealias C_2 = androidx.compose.foundation.lazy.LazyListState
