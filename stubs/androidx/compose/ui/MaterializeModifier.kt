// Stand-in: androidx.compose.ui.materializeModifier is Composer.materialize(modifier) of androidx.compose.ui
// (ComposedModifier.kt), under the name the decompiled code imports.
@file:JvmName("MaterializeModifierStandIn")
package androidx.compose.ui

import androidx.compose.runtime.Composer

fun Composer.materializeModifier(modifier: Modifier): Modifier = materialize(modifier)
