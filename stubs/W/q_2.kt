// Stand-in: W.q_2 is androidx.compose.runtime.Composer (R8-merged with ComposerImpl); shortened members as extensions.
@file:Suppress("FunctionName", "ObjectPropertyName")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package W

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope

typealias q_2 = Composer

/** skipping */
fun Composer.B(): Boolean = skipping
/** skipToGroupEnd() */
fun Composer.Q() = skipToGroupEnd()
/** startReplaceGroup(key) */
fun Composer.W(key: Int) = startReplaceGroup(key)
/** startReplaceableGroup(key) */
@Suppress("DEPRECATION")
fun Composer.X(key: Int) = startReplaceableGroup(key)
/** ComposerImpl.end(isNode): endNode() for a node group, else the matching end of a replace group. */
fun Composer.s(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
/** compoundKeyHash */
val Composer.P: Int get() = compoundKeyHash
/** currentCompositionLocalMap */
fun Composer.o(): CompositionLocalMap = currentCompositionLocalMap
/** startReusableNode() */
fun Composer.a0() = startReusableNode()
/** createNode(factory) */
fun <T> Composer.n(factory: () -> T) = createNode(factory)
/** useNode() */
fun Composer.j0() = useNode()
/** inserting */
val Composer.O: Boolean get() = inserting
/** rememberedValue() */
fun Composer.L(): Any? = rememberedValue()
/** updateRememberedValue(value) */
fun Composer.g0(value: Any?) = updateRememberedValue(value)
/** consume(local) */
fun <T> Composer.m(local: CompositionLocal<T>): T = consume(local)
/** startRestartGroup(key) */
fun Composer.Y(key: Int): Composer = startRestartGroup(key)
/** endRestartGroup() */
fun Composer.u(): ScopeUpdateScope? = endRestartGroup()
/** RecomposeScopeImpl.block, set through updateScope(block); it is only ever set */
var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("the restart block is only set")
    set(value) = updateScope(value)
/** applier */
val Composer.a_3: Applier<*> get() = applier
/** changedInstance(value) */
fun Composer.j(value: Any?): Boolean = changedInstance(value)
/** changed(value) */
fun Composer.h(value: Any?): Boolean = changed(value)
/** changed(Boolean) */
fun Composer.i(value: Boolean): Boolean = changed(value)
/** changed(Int) */
fun Composer.f(value: Int): Boolean = changed(value)
/** startDefaults() */
fun Composer.S() = startDefaults()
/** defaultsInvalid */
fun Composer.A(): Boolean = defaultsInvalid
/** endDefaults() */
fun Composer.t() = endDefaults()
