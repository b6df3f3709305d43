/*
 * Emits one of three pieces of Compose UI, chosen by caseIndex. What capture and flag mean depends
 * on the case: a String label (0), a SettingsUiState for the info card (1), or a callback taking a
 * SettingsGroupKind for two settings rows (any other value). Each case first checks the changed
 * bits against the composer and skips its whole group when that is allowed. Case 1 builds its
 * layout nodes by hand. For each node it starts a reusable node, creates or reuses it, then writes
 * measure policy, locals, key hash and modifier in that order. It then emits the children and ends
 * the node.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.ask

import S.*

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.settings.SettingsGroupKind
import app.settings.SettingsRow
import app.settings.SettingsUiState
import app.theme.AppColors
import com.google.android.gms.internal.play_billing.C1_2

/**
 * Composable content slots, selected by [caseIndex]: the label of the ask button (0),
 * the AI info card (1) and the API key / language settings group (2).
 */
class AskContentLambda(val capture: Any?, val flag: Boolean, val caseIndex: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * Secondary constructor for the label case. It always selects case 0, so capture must be the
     * String shown while flag is false.
     */
    constructor(flag: Boolean, capture: String) : this(capture, flag, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        val innerGroup3 = Unit
        when (this.caseIndex) {
            0 -> {
                val composer = composer as Composer
                // Skips only when changed masked with 17 equals 16 and the composer allows
                // skipping. For example, changed = 16 gives 16 and can skip, while changed = 17
                // gives 17 and re-emits, as does changed = 0.
                if ((((changed as Number).toInt()) and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val any = this.capture
                    // With flag set, capture is never read, so the String cast only happens when
                    // flag is false.
                    val label = if (this.flag) "Working…" else any as String
                    S.r2_2.b(
                        label,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
                return innerGroup3
            }

            1 -> {
                val composer = composer as Composer
                if ((((changed as Number).toInt()) and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val rowAlignment = i0.b_2.F
                    val arrangementHorizontal = B.l_2.g(10)
                    val modifier = Modifier
                    // The outer node's measure policy is built from B.l_2.g(10) and the value read
                    // from i0.b_2.F. It is the first property written into that node below.
                    val measurePolicy = B.s0_2.b(arrangementHorizontal, rowAlignment, composer, 54)
                    // The key hash and composition locals are read before the node starts, so they
                    // belong to this position in the composition and are written into the node
                    // further down.
                    val cfLocal = composer.compoundKeyHash
                    val cfComposer = composer.currentCompositionLocalMap
                    val mod1 = i0.a_2.d(composer, modifier)

                    val nodeFactory = H0.j.b
                    // The applier is checked once and reused for the nested layouts below.
                    val hasApplier = composer.applier is Applier<*>
                    if (!hasApplier) {
                        W.d_2.K()
                    }
                    // Opens the outer node. It stays open until the second endNode after the two
                    // text calls, so the box and the weighted node both become its children.
                    composer.startReusableNode()
                    // On first composition a new node is made from nodeFactory; on recomposition
                    // the node already in this slot is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }

                    val setMeasurePolicy = H0.j.f
                    W.d_2.W(composer, measurePolicy, setMeasurePolicy)

                    val setLocals = H0.j.e
                    W.d_2.W(composer, cfComposer, setLocals)

                    val setKeyHash = H0.j.g
                    // The key-hash write runs only on insertion, or when the remembered value
                    // differs from cfLocal, so an unchanged node skips it.
                    if (composer.inserting || composer.rememberedValue() != cfLocal) {
                        C1_2.u(cfLocal, composer, cfLocal, setKeyHash)
                    }

                    val setModifier = H0.j.d
                    W.d_2.W(composer, mod1, setModifier)

                    // The box starts its own modifier chain from the plain Modifier, not from the
                    // outer node's mod1.
                    val boxModifier = androidx.compose.foundation.layout.d_2.j(modifier, 40)
                    val colorSchemeLocal = S.B_2.a
                    // The color scheme is read through its composition local, so the box
                    // background follows the current theme. The same local is read again for the
                    // icon tint.
                    val colorScheme = composer.consume(colorSchemeLocal) as S.z_2
                    val bgAlpha = p0.u_2.b(0.14f, colorScheme.a)
                    val boxMod = androidx.compose.foundation.a_2.b(boxModifier, bgAlpha, H.e_2.a)

                    val alignment = B.q_2.e(i0.b_2.z, false)
                    val boxLocal = composer.compoundKeyHash
                    val boxCtx = composer.currentCompositionLocalMap
                    val boxMod2 = i0.a_2.d(composer, boxMod)

                    // The hasApplier result saved above guards this second node too. Its property
                    // writes reuse the same four setters, in the same order as the outer node.
                    if (!hasApplier) {
                        W.d_2.K()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }

                    W.d_2.W(composer, alignment, setMeasurePolicy)

                    W.d_2.W(composer, boxCtx, setLocals)

                    if (composer.inserting || composer.rememberedValue() != boxLocal) {
                        C1_2.u(boxLocal, composer, boxLocal, setKeyHash)
                    }

                    W.d_2.W(composer, boxMod2, setModifier)

                    val iconRes = i3.a_2.K(2131230899, composer, 0)
                    val iconTint = (composer.consume(colorSchemeLocal) as S.z_2).a
                    val iconSize = androidx.compose.foundation.layout.d_2.j(modifier, 20)
                    // The icon is emitted while the box node is open, and the endNode right after
                    // closes the box, so the icon is its only child.
                    S.X_2.a(iconRes, null, iconSize, iconTint, composer, 432, 0)

                    composer.endNode()

                    val weight = 1.0f
                    // The guard cannot fire for the constant 1.0f. It keeps the rule that a weight
                    // must be strictly positive, so a value of 0 or below would throw before the
                    // weighted node is created.
                    if (!(weight > 0.0f)) {
                        throw IllegalArgumentException(
                            "invalid weight $weight; must be greater than zero".toString()
                        )
                    }
                    // coerceAtMost caps the weight at Float.MAX_VALUE, which leaves 1.0f
                    // unchanged. The true argument is the fill flag, so the child takes the whole
                    // share its weight gives it.
                    val layoutWeight = LayoutWeightElement(
                        weight.coerceAtMost(Float.MAX_VALUE),
                        true
                    )

                    val rowArrangement = B.x_2.a(
                        B.l_2.c,
                        i0.b_2.H,
                        composer,
                        0
                    )
                    val rowLocal = composer.compoundKeyHash
                    val rowCtx = composer.currentCompositionLocalMap
                    // This node's modifier chain starts from the weight element, so inside the
                    // outer node it takes the space left beside the box.
                    val rowMod = i0.a_2.d(composer, layoutWeight)

                    if (!hasApplier) {
                        W.d_2.K()
                    }
                    // Opened after the box has ended, so this node is the box's sibling inside the
                    // outer node and holds the two text lines.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }

                    W.d_2.W(composer, rowArrangement, setMeasurePolicy)

                    W.d_2.W(composer, rowCtx, setLocals)

                    if (composer.inserting || composer.rememberedValue() != rowLocal) {
                        C1_2.u(rowLocal, composer, rowLocal, setKeyHash)
                    }

                    W.d_2.W(composer, rowMod, setModifier)

                    // The title depends only on flag: true names the user's key, false names the
                    // built-in provider.
                    val titleText = if (this.flag) "AI powered by your key" else "AI powered by Nimbus"
                    val typographyLocal = S.x2_2.a
                    val type3 = composer.consume(typographyLocal) as S.w2_2
                    val subtitleStyle = type3.h
                    S.r2_2.b(
                        titleText,
                        null,
                        AppColors.primaryText(composer),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        subtitleStyle,
                        composer,
                        0,
                        0,
                        65530
                    )

                    // In case 1, capture must be a SettingsUiState. It is read for the active
                    // model name here and for activeSupportsAudio further down.
                    val currentCaptured = capture as SettingsUiState
                    // The model name replaces the tagline only when flag is set and the name has
                    // non-whitespace text. With flag true, a model of " " gives the tagline and
                    // "X" gives "Active model: X". With flag false, the tagline always shows.
                    val subLabel = if (this.flag && !currentCaptured.activeProviderModel.isBlank()) {
                        "Active model: " + currentCaptured.activeProviderModel
                    } else {
                        "Smart, private, and built in."
                    }
                    val type4 = composer.consume(typographyLocal) as S.w2_2
                    val bodyStyle = type4.l
                    S.r2_2.b(
                        subLabel,
                        null,
                        AppColors.secondaryText(composer),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        bodyStyle,
                        composer,
                        0,
                        0,
                        65530
                    )

                    // The first endNode closes the weighted text node and the second closes the
                    // outer node. Both must stay paired with the startReusableNode calls above, or
                    // the node tree goes out of step.
                    composer.endNode()
                    composer.endNode()

                    // Emitted after the outer node is closed, so this line is a sibling of the row
                    // in the caller's layout. It depends only on activeSupportsAudio, not on flag.
                    val voiceLabel = if (currentCaptured.activeSupportsAudio) {
                        "Voice is transcribed and understood automatically."
                    } else {
                        "Your voice is transcribed on your device, then understood by Nimbus's AI."
                    }
                    val type5 = composer.consume(typographyLocal) as S.w2_2
                    val voiceStyle = type5.l
                    S.r2_2.b(
                        voiceLabel,
                        null,
                        AppColors.tertiaryText(composer),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        voiceStyle,
                        composer,
                        0,
                        0,
                        65530
                    )
                }
                return innerGroup3
            }

            else -> {
                // Any caseIndex other than 0 and 1 lands here. capture must be a function taking a
                // SettingsGroupKind, and that same function is handed to both rows.
                val composer = composer as Composer
                if ((((changed as Number).toInt()) and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val any2 = this.capture
                    val group = SettingsGroupKind.API_KEY
                    // The API_KEY row gets the negation of flag, so flag true passes false. The
                    // LANGUAGE row below is always passed false in that position.
                    val collapsed = !this.flag
                    SettingsRow(
                        group,
                        any2 as (SettingsGroupKind) -> Unit,
                        collapsed,
                        false,
                        composer,
                        6,
                        8
                    )
                    val group2 = SettingsGroupKind.LANGUAGE
                    SettingsRow(group2, any2 as (SettingsGroupKind) -> Unit, false, false, composer, 3078, 4)
                }
                return innerGroup3
            }
        }
    }
}
