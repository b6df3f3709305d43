// Stand-in: app.node.ComposeNodeFactory is the type of ComposeUiNode.Constructor (a () -> ComposeUiNode factory) and
// app.node.ComposeSetter the type of ComposeUiNode's setters (ComposeUiNode.(T) -> Unit); ComposeUiNode is internal to
// Compose UI, so both are written with star projections.
package app.node

typealias ComposeNodeFactory = Function0<*>
typealias ComposeSetter = Function2<*, *, *>
