/*
 * Draws a padded row with one clickable chip per TransactionType entry, all given equal weight.
 * The selected chip is tinted with its color at 0.12 alpha, and the others are transparent.
 * EXPENSE takes the theme's expense color and every other type takes the income color. Clicking a
 * chip runs a remembered TransactionTypeClickLambda built from that type and onTypeSelected. The
 * two variants match apart from their group keys and the variant tag passed to the click and chip
 * lambdas.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.expense.ui

import app.dispatch.*

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import com.google.android.gms.internal.play_billing.ComposeNodeHelpers
import com.galvivik.app.domain.model.TransactionType
import graphics.Colors
import lambda.ComposableLambdaKt
import layout.Arrangement
import layout.RowKt
import material.SurfaceKt
import node.ComposeUiNodes
import runtime.ComposeRuntime
import app.dispatch.ComposerCompanion
import runtime.ComposerImpl
import shape.RoundedCornerShapeKt
import app.theme.ThemeColors
import ui.Alignments
import ui.ModifierCompanion
import ui.ModifierMaterializer
import androidx.compose.runtime.Applier

/**
 * selectedType only decides which chip is tinted, and clicks are reported through onTypeSelected.
 * To move the highlight, the caller must build a new instance with the new type.
 */
class TransactionTypeSelectorContent(
    @JvmField val variant: Int,
    @JvmField val selectedType: TransactionType,
    @JvmField val onTypeSelected: Function1<*, *>,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerValue: Any?, flags: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerValue as ComposerImpl

                // The low two flag bits equal 2 when the caller reports nothing changed, and with
                // the composer skipping, the whole row is reused. For example, flags 2 skips,
                // while flags 0 or 3 redraw.
                if (((flags as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Adds padding of 4 on every side of the row.
                    val padded = PaddingKt.padding(ModifierCompanion.INSTANCE, 4f)
                    val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.start, Alignments.top, composer, 0)
                    // These values are read before startReusableNode, so they describe the row's
                    // own position in the composition.
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, padded)
                    val constructor = ComposeUiNodes.constructor
                    // Row node
                    if (composer.applier !is Applier<*>) {
                        // Without an Applier no node can be created; invalidApplier reports this
                        // before the throw ends the composition.
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    // Opens the row node closed by the final end(true). On insert a new node is
                    // built, and on recomposition the existing one is reused and updated by the
                    // set calls.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(composer, measurePolicy, ComposeUiNodes.setMeasurePolicy)
                    ComposeRuntime.set(composer, localMap, ComposeUiNodes.setCompositionLocalMap)
                    val setKeyHash = ComposeUiNodes.setCompositeKeyHash
                    // The key hash is written only on insert or when the stored hash differs.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeNodeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeRuntime.set(composer, materialized, ComposeUiNodes.setModifier)

                    // All chips are emitted inside one replace group, closed by the end(false)
                    // just before the row's end(true).
                    composer.startReplaceGroup(-78163483)
                    // Chips appear in TransactionType.entries order.
                    for (type in TransactionType.entries) {
                        val selected = selectedType == type
                        val color: Long
                        // Each color lookup sits in its own keyed group, so the EXPENSE and income
                        // branches never share slot-table state.
                        if (type == TransactionType.EXPENSE) {
                            composer.startReplaceGroup(-832320822)
                            color = ThemeColors.expenseColor(composer)
                        } else {
                            composer.startReplaceGroup(-832320184)
                            color = ThemeColors.incomeColor(composer)
                        }
                        composer.end(false)

                        composer.startReplaceGroup(-832318000)
                        // Using or instead of || makes both changed() calls run every time, so
                        // each records its value. The click lambda is rebuilt when either value
                        // changed or nothing is stored, and otherwise the stored instance is
                        // reused.
                        val invalid = composer.changed(onTypeSelected) or composer.changed(type)
                        var remembered = composer.rememberedValue()
                        if (invalid || remembered === ComposerCompanion.Empty) {
                            remembered = TransactionTypeClickLambda(0, type, onTypeSelected)
                            composer.updateRememberedValue(remembered)
                        }
                        val onClick = remembered as Function0<*>
                        composer.end(false)

                        if (!(1.0f > 0.0f)) {
                            val message = ComposeNodeHelpers.concat(
                                "invalid weight ", 1.0f,
                                "; must be greater than zero"
                            )
                            throw IllegalArgumentException(message.toString())
                        }
                        // Each chip has weight 1 with fill and full height, so the entries split
                        // the row width evenly; with two entries, for example, each chip takes
                        // half.
                        SurfaceKt.clickableSurface(
                            onClick,
                            SizeKt.fillMaxHeight(
                                LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true), 1.0f
                            ),
                            false,
                            RoundedCornerShapeKt.roundedCornerShape(10),
                            if (selected) Colors.copy(0.12f, color) else Colors.transparent,
                            0L, 0.0f, 0.0f, null, null,
                            ComposableLambdaKt.rememberComposableLambda(
                                -1811145313,
                                TransactionTypeChipContent(type, selected, color, 0),
                                composer
                            ),
                            composer, 0, 996
                        )
                    }
                    // Closes the loop's replace group, then end(true) closes the row node.
                    composer.end(false)
                    composer.end(true)
                }

                return Unit
            }
            else -> {
                // Any variant other than 0 builds the same row under different group keys. The tag
                // 1 passed to TransactionTypeClickLambda and TransactionTypeChipContent is the
                // only other difference.
                val composer = composerValue as ComposerImpl

                // Same skip test as variant 0: flags with low bits 2 skip while the composer is
                // skipping.
                if (((flags as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val padded = PaddingKt.padding(ModifierCompanion.INSTANCE, 4f)
                    val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.start, Alignments.top, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, padded)
                    val constructor = ComposeUiNodes.constructor
                    // Row node
                    if (composer.applier !is Applier<*>) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(composer, measurePolicy, ComposeUiNodes.setMeasurePolicy)
                    ComposeRuntime.set(composer, localMap, ComposeUiNodes.setCompositionLocalMap)
                    val setKeyHash = ComposeUiNodes.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeNodeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeRuntime.set(composer, materialized, ComposeUiNodes.setModifier)

                    // The loop's replace group is keyed differently from variant 0, so the two
                    // variants keep separate slot-table state.
                    composer.startReplaceGroup(1302929070)
                    for (type in TransactionType.entries) {
                        val selected = selectedType == type
                        val color: Long
                        if (type == TransactionType.EXPENSE) {
                            composer.startReplaceGroup(-1389378925)
                            color = ThemeColors.expenseColor(composer)
                        } else {
                            composer.startReplaceGroup(-1389378287)
                            color = ThemeColors.incomeColor(composer)
                        }
                        composer.end(false)

                        composer.startReplaceGroup(-1389376103)
                        // Again, or keeps both changed() calls running so the stored click lambda
                        // follows the current callback and type.
                        val invalid = composer.changed(onTypeSelected) or composer.changed(type)
                        var remembered = composer.rememberedValue()
                        if (invalid || remembered === ComposerCompanion.Empty) {
                            remembered = TransactionTypeClickLambda(1, type, onTypeSelected)
                            composer.updateRememberedValue(remembered)
                        }
                        val onClick = remembered as Function0<*>
                        composer.end(false)

                        if (!(1.0f > 0.0f)) {
                            val message = ComposeNodeHelpers.concat(
                                "invalid weight ", 1.0f,
                                "; must be greater than zero"
                            )
                            throw IllegalArgumentException(message.toString())
                        }
                        SurfaceKt.clickableSurface(
                            onClick,
                            SizeKt.fillMaxHeight(
                                LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true), 1.0f
                            ),
                            false,
                            RoundedCornerShapeKt.roundedCornerShape(10),
                            if (selected) Colors.copy(0.12f, color) else Colors.transparent,
                            0L, 0.0f, 0.0f, null, null,
                            ComposableLambdaKt.rememberComposableLambda(
                                1421559829,
                                TransactionTypeChipContent(type, selected, color, 1),
                                composer
                            ),
                            composer, 0, 996
                        )
                    }
                    // Closes the loop group, then end(true) closes the row node opened above.
                    composer.end(false)
                    composer.end(true)
                }

                return Unit
            }
        }
    }
}
