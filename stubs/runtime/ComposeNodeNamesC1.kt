// Stand-in: runtime.ComposeNodeFactory2Applier is androidx.compose.runtime.Applier (the applier check before a node is
// emitted); runtime.Color2MutableState is androidx.compose.runtime.State, the colour state whose value is read.
package runtime

typealias ComposeNodeFactory2Applier = androidx.compose.runtime.Applier<*>
typealias Color2MutableState = androidx.compose.runtime.State<*>
