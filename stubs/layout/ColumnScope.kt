// Stand-in: layout.ColumnScope is androidx.compose.foundation.layout.ColumnScope; align(modifier, alignment) is its
// member extension Modifier.align(alignment) called in the compiled (receiver-first) form.
package layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

typealias ColumnScope = androidx.compose.foundation.layout.ColumnScope

/** with(scope) { modifier.align(alignment) } */
fun ColumnScope.align(modifier: Modifier, alignment: Alignment.Horizontal): Modifier = with(this) { modifier.align(alignment) }
