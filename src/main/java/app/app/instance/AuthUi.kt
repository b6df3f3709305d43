/*
 * Draws the sign-in screen and its pieces: the auth header, the forgot- and reset-password
 * dialogs, the user avatar, and an insights section with one card per insight. Each function ors a
 * three-bit slot per parameter, from bit 1 up, into the caller's changed value. A slot gets 4 when
 * the matching composer.h, i or j call returns true and 2 otherwise. A function skips its body
 * only when a mask finds 2 in the checked slots and composer.B() is true. Both branches then hand
 * an object built from the arguments to field d of composer.u()'s result, when that result is not
 * null.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.instance

import Q0.*

import W.*
import S.*

import B.s0_2
import B.x_2
import C5.t_2
import H0.j
import Q0.J_2
import Q4.v0_2
import S.U1
import S.X_2
import S.r2_2
import S.w2_2
import S.x2_2
import T2.v_2
import W.S_2
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import callbacks.ViewModelCallback
import com.google.android.gms.internal.play_billing.C1_2
import com.galvivik.app.data.remote.dto.InsightDto
import header.HeaderContent
import java.util.Locale
import p0.L_2
import p0.u_2
import screens.AuthHeaderRestart
import screens.AvatarRestart
import screens.ClearDialogState
import screens.DialogMessage
import screens.EmailDialogContent
import screens.InsightCardContent
import screens.InsightCardRestart
import screens.InsightsRestart
import screens.MessageDialogs
import screens.ResetPasswordRestart
import signin.DismissResetDialog
import signin.ForgotPasswordRestart
import signin.ResetPasswordDialogContent
import signin.SignInContent
import signin.SignInRestart
import signin.SignInStartupEffect
import signin.SignInUiState
import signin.SignInViewModel
import signin.SnackbarHostContent
import signin.SubmitNewPassword
import theme.AppTheme
import theme.amber
import androidx.lifecycle.f
import v0.G_2
import W0.a
import W0.b
import Q0.v
import f0.c
import androidx.compose.material3.SnackbarHostState
import coil3.ImageLoader
import androidx.compose.ui.graphics.SolidColor
import kotlinx.coroutines.CoroutineScope
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Applier
import androidx.compose.runtime.MutableState


/**
 * The modifier parameter is never compared. The or 0x30 always sets bits 4 and 5, whatever the
 * caller passes in that slot.
 */
public fun InsightCard(insight: InsightDto, modifier: Modifier?, composer: W.q_2, changed: Int) {
    composer.Y(-658999994)
    // A worked case, with changed 0 as InsightsBlock passes it: dirty is 2 or 4 from
    // composer.h(insight), then or 0x30, giving 50 or 52. 50 and 0x13 is 18 while 52 and 0x13 is
    // 16, so only a false h(insight) can lead to a skip.
    val usedModifier: Modifier?
    val dirty = (if ((changed and 6) == 0) (if (composer.h(insight)) 4 else 2) or changed else changed) or 0x30
    // 0x13 keeps bits 0, 1 and 4. The forced 0x30 always sets bit 4, so the body is skipped only
    // when insight's slot reads 2, bit 0 is clear and composer.B() is true.
    if ((dirty and 0x13) == 18 && composer.B()) {
        composer.Q()
        // On a skip, the modifier as passed is what InsightCardRestart receives.
        usedModifier = modifier
    } else {
        val companion = i0.n_2.v
        composer.W(1700140922)
        val colors = AppTheme.colors(composer)
        // Locale.ROOT keeps matching independent of the device locale. A null accent falls through
        // to the severity, and any severity other than high or medium, including an empty one,
        // gets teal.
        val accentKey = insight.accent?.lowercase(Locale.ROOT)
        // The accent wins; without a known accent the severity picks the color.
        val accentColor: Long = when (accentKey) {
            "emerald" -> colors.emerald
            "violet" -> colors.violet
            "blue" -> colors.blue
            "teal" -> colors.teal
            "amber" -> colors.amber
            "coral" -> colors.coral
            else -> when (insight.severity.lowercase(Locale.ROOT)) {
                "high" -> colors.coral
                "medium" -> colors.amber
                else -> colors.teal
            }
        }
        // Unknown types fall back to i3.a_2.B(). daily_pace and hidden_small_spend share an icon.
        val icon: ImageVector = when (insight.type) {
            "month_compare" -> D4.b_2.z()
            "spending_spike" -> i3.a_2.y()
            "budget_coach" -> {
                // The built icon is stored in v0_2.i, so the path is built once and later cards
                // reuse it.
                var warningIcon = v0_2.i
                if (warningIcon == null) {
                    val builder = v0.d_2("Rounded.Warning", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = G_2.a
                    val black = u_2.b
                    val fill = SolidColor(black)
                    val path = kotlin.jvm.internal.B_2()
                    path.j(4.47f, 21.0f)
                    path.g(15.06f)
                    path.e(1.54f, 0.0f, 2.5f, -1.67f, 1.73f, -3.0f)
                    path.h(13.73f, 4.99f)
                    path.e(-0.77f, -1.33f, -2.69f, -1.33f, -3.46f, 0.0f)
                    path.h(2.74f, 18.0f)
                    path.e(-0.77f, 1.33f, 0.19f, 3.0f, 1.73f, 3.0f)
                    path.c()
                    path.j(12.0f, 14.0f)
                    path.e(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                    path.n(-2.0f)
                    path.e(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                    path.l(1.0f, 0.45f, 1.0f, 1.0f)
                    path.n(2.0f)
                    path.e(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                    path.c()
                    path.j(13.0f, 18.0f)
                    path.g(-2.0f)
                    path.n(-2.0f)
                    path.g(2.0f)
                    path.n(2.0f)
                    path.c()
                    v0.d_2.a(builder, path.v, fill)
                    warningIcon = builder.b()
                    v0_2.i = warningIcon
                }
                warningIcon
            }
            "reducible_spend" -> O3.h_2.J()
            "top_category" -> a.a_2.P()
            "savings_rate" -> N2.e_2.M()
            "big_one_off" -> {
                // The built icon is stored in z0.c_2.h, so the path is built once and later cards
                // reuse it.
                var starIcon = z0.c_2.h
                if (starIcon == null) {
                    val builder = v0.d_2("Rounded.Star", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = G_2.a
                    val black = u_2.b
                    val fill = SolidColor(black)
                    val path = kotlin.jvm.internal.B_2()
                    path.j(12.0f, 17.27f)
                    path.i(4.15f, 2.51f)
                    path.e(0.76f, 0.46f, 1.69f, -0.22f, 1.49f, -1.08f)
                    path.i(-1.1f, -4.72f)
                    path.i(3.67f, -3.18f)
                    path.e(0.67f, -0.58f, 0.31f, -1.68f, -0.57f, -1.75f)
                    path.i(-4.83f, -0.41f)
                    path.i(-1.89f, -4.46f)
                    path.e(-0.34f, -0.81f, -1.5f, -0.81f, -1.84f, 0.0f)
                    path.h(9.19f, 8.63f)
                    path.h(4.36f, 9.04f)
                    path.e(-0.88f, 0.07f, -1.24f, 1.17f, -0.57f, 1.75f)
                    path.i(3.67f, 3.18f)
                    path.i(-1.1f, 4.72f)
                    path.e(-0.2f, 0.86f, 0.73f, 1.54f, 1.49f, 1.08f)
                    path.h(12.0f, 17.27f)
                    path.c()
                    v0.d_2.a(builder, path.v, fill)
                    starIcon = builder.b()
                    z0.c_2.h = starIcon
                }
                starIcon
            }
            "daily_pace" -> i3.a_2.D()
            "category_trend" -> a.a_2.N()
            "hidden_small_spend" -> i3.a_2.D()
            else -> i3.a_2.B()
        }
        val defaultTint = u_2.i
        composer.s(false)
        var title = insight.title
        if (title == null) {
            // Without a title, the type is turned into one: spending_spike becomes Spending spike.
            title = insight.type.replace("_", " ").replaceFirstChar { it.uppercase(Locale.ROOT) }
        }
        val cardModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.d_2.d(companion, 1.0f), 14f, 5f)
        val shape = H.e_2.a(16f)
        val containerColor = AppTheme.cardColor(composer)
        val border = l3.d_2.c(1f, AppTheme.borderColor(composer))
        // InsightCardContent gets the accent colour, icon and title resolved above, together with
        // the insight itself.
        val content = e0.g_2.c(-27790645, InsightCardContent(accentColor, icon, title, insight), composer)
        usedModifier = companion
        U1.a(cardModifier, shape, containerColor, 0L, 0.0f, 0, border, content, composer, 12779520, 24)
    }
    // Both branches reach this point. InsightCardRestart receives the caller's original changed
    // value, not dirty.
    val scope = composer.u()
    if (scope != null) {
        scope.d = InsightCardRestart(changed, 0, insight, usedModifier)
    }
}

/**
 * Draws a header row, holding an icon tinted with the theme's violet and two fixed texts, followed
 * by one InsightCard per list entry. Cards appear in list order, and a duplicate entry gets its
 * own card.
 */
public fun InsightsBlock(insights: List<InsightDto>, composer: W.q_2, changed: Int) {
    composer.Y(1446258650)
    // Only insights has a slot. Mask 3 with result 2 skips the body when that slot reads 2 and bit
    // 0 is clear.
    val dirty = if ((changed and 6) == 0) (if (composer.j(insights)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && composer.B()) {
        composer.Q()
    } else {
        // An empty list draws nothing, not even the header. It still hands InsightsRestart to the
        // scope before returning, with 0 where the normal path passes 1.
        if (insights.isEmpty()) {
            // This branch sets scope.d itself, because the return below skips the shared code at
            // the end of the function.
            val emptyScope = composer.u()
            if (emptyScope != null) {
                emptyScope.d = InsightsRestart(insights, changed, 0)
            }
            return
        }
        val iconTint = AppTheme.colors(composer).violet
        val companion = i0.n_2.v
        val top = B.l_2.c
        val start = i0.b_2.H
        val columnPolicy = x_2.a(top, start, composer, 0)
        val columnKeyHash = composer.P
        val columnLocals = composer.o()
        val columnModifier = i0.a_2.d(composer, companion)
        val nodeFactory = j.b
        // Checked once and reused before each of the three layouts set up below. When composer.a_3
        // is not an Applier, W.d_2.K() is called and a NullPointerException is thrown.
        val hasValidApplier = composer.a_3 is Applier<*>
        if (!hasValidApplier) {
            W.d_2.K()
            throw NullPointerException()
        }
        // Every layout in this file repeats the same sequence. First come a0, then n when
        // composer.O is true or j0 when it is not, then W.d_2.W for the policy and the locals. The
        // key hash is written only when O is true or composer.L() differs, and the modifier comes
        // last. A new layout must follow the same order.
        composer.a0()
        if (composer.O) {
            composer.n(nodeFactory)
        } else {
            composer.j0()
        }
        val setMeasurePolicy = j.f
        W.d_2.W(composer, columnPolicy, setMeasurePolicy)
        val setLocals = j.e
        W.d_2.W(composer, columnLocals, setLocals)
        val setKeyHash = j.g
        if (composer.O || composer.L() != columnKeyHash) {
            C1_2.u(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        val setModifier = j.d
        W.d_2.W(composer, columnModifier, setModifier)
        val fillWidth = androidx.compose.foundation.layout.d_2.d(companion, 1.0f)
        // iconSize and spacing are also the two arguments of a_2.j for the header's modifier.
        // spacing is used again for the row's gap and for the element drawn after the last card.
        val iconSize = 18f
        val spacing = 8f
        val headerPadding = androidx.compose.foundation.layout.a_2.j(fillWidth, iconSize, spacing)
        val centerVertically = i0.b_2.F
        val rowPolicy = s0_2.b(B.l_2.g(spacing), centerVertically, composer, 54)
        val rowKeyHash = composer.P
        val rowLocals = composer.o()
        val rowModifier = i0.a_2.d(composer, headerPadding)
        if (!hasValidApplier) {
            W.d_2.K()
            throw NullPointerException()
        }
        composer.a0()
        if (composer.O) {
            composer.n(nodeFactory)
        } else {
            composer.j0()
        }
        W.d_2.W(composer, rowPolicy, setMeasurePolicy)
        W.d_2.W(composer, rowLocals, setLocals)
        if (composer.O || composer.L() != rowKeyHash) {
            C1_2.u(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        W.d_2.W(composer, rowModifier, setModifier)
        // The header icon is g4.b_2.C(), sized to iconSize and tinted with the violet read at the
        // start.
        X_2.b(g4.b_2.C(), null, androidx.compose.foundation.layout.d_2.j(companion, iconSize), iconTint, composer, 432, 0)
        val textColumnPolicy = x_2.a(top, start, composer, 0)
        val textColumnKeyHash = composer.P
        val textColumnLocals = composer.o()
        val textColumnModifier = i0.a_2.d(composer, companion)
        if (!hasValidApplier) {
            W.d_2.K()
            throw NullPointerException()
        }
        composer.a0()
        if (composer.O) {
            composer.n(nodeFactory)
        } else {
            composer.j0()
        }
        W.d_2.W(composer, textColumnPolicy, setMeasurePolicy)
        W.d_2.W(composer, textColumnLocals, setLocals)
        if (composer.O || composer.L() != textColumnKeyHash) {
            C1_2.u(textColumnKeyHash, composer, textColumnKeyHash, setKeyHash)
        }
        W.d_2.W(composer, textColumnModifier, setModifier)
        val typographyLocal = x2_2.a
        val titleStyle = J_2.a((composer.m(typographyLocal) as w2_2).i, 0L, 0L, V0.z_2.C, null, null, 0L, 0L, null, null, 16777211)
        r2_2.b("What Finora noticed", null, AppTheme.titleColor(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, titleStyle, composer, 6, 0, 65530)
        val subtitleStyle = J_2.a((composer.m(typographyLocal) as w2_2).l, 0L, z0.c_2.K(11), null, null, null, 0L, 0L, null, null, 16777213)
        r2_2.b("Personal insights from your own spending", null, AppTheme.subtitleColor(composer), 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, subtitleStyle, composer, 6, 0, 65530)
        // These two calls follow the text column and the header row, in reverse of the order they
        // were set up. The s(true) after the loop matches the outer column.
        composer.s(true)
        composer.s(true)
        composer.W(349963136)
        // Each card gets a null modifier and changed 0, so every card compares its own insight
        // through composer.h.
        for (insight in insights) {
            InsightCard(insight, null, composer, 0)
        }
        composer.s(false)
        // spacing, 8, is passed once more here, after the last card and inside the outer column.
        B.e_2.b(composer, androidx.compose.foundation.layout.d_2.j(companion, spacing))
        composer.s(true)
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = InsightsRestart(insights, changed, 1)
    }
}

/**
 * Draws a column. Its first row holds N2.e_2.g and, when an action exists, a tappable Sign in text
 * with a teal arrow. A full-width element built from HeaderContent follows. The slots are title in
 * bits 1-3, subtitle in 4-6, mode in 7-9 and onSignIn in 10-12.
 */
public fun AuthHeader(title: String, subtitle: String, mode: String, onSignIn: (() -> Unit)?, composer: W.q_2, changed: Int, defaults: Int) {
    composer.Y(833843548)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.h(title)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // subtitle's slot gets 32 when composer.h(subtitle) is true and 16 otherwise. If the caller
    // already set a bit of 0x30, its own value is kept and no compare is made. The same holds for
    // mode below, with 256 and 128 under 0x180.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(subtitle)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(mode)) 256 else 128)
    }
    // Bit 3 of defaults means the caller omitted onSignIn. Its slot is then marked 0xc00, and the
    // action is forced to null below, which leaves out the sign-in link.
    val onSignInDefault = defaults and 8
    var signInAction: (() -> Unit)?
    if (onSignInDefault != 0) {
        // 0xc00 and 0x493 is 0x400, which is 1024, the value the skip check expects in this slot.
        // So an omitted onSignIn never stops a skip.
        dirty = dirty or 0xc00
        signInAction = onSignIn
    } else if ((changed and 0xc00) == 0) {
        signInAction = onSignIn
        dirty = dirty or (if (composer.j(onSignIn)) 2048 else 1024)
    } else {
        signInAction = onSignIn
    }
    // 0x493 keeps bit 0 and the middle bit of each of the four slots. 1170 = 2 + 16 + 128 + 1024,
    // so the body is skipped only when every slot reads 2.
    if ((dirty and 0x493) == 1170 && composer.B()) {
        composer.Q()
    } else {
        // This runs only in the body branch. On a skip, signInAction keeps onSignIn, and that is
        // what AuthHeaderRestart receives.
        if (onSignInDefault != 0) {
            signInAction = null
        }
        val logoRes: Int
        // Only a case-insensitive match on Sign up changes the logo resource and the flag passed
        // to N2.e_2.g below.
        if (mode.equals("Sign up", ignoreCase = true)) {
            logoRes = 2131230936
        } else {
            logoRes = 2131230935
        }
        val spacing = B.l_2.g(12f)
        val companion = i0.n_2.v
        val columnPolicy = x_2.a(spacing, i0.b_2.H, composer, 6)
        val columnKeyHash = composer.P
        val columnLocals = composer.o()
        val columnModifier = i0.a_2.d(composer, companion)
        val nodeFactory = j.b
        val hasValidApplier = composer.a_3 is Applier<*>
        if (!hasValidApplier) {
            W.d_2.K()
            throw NullPointerException()
        }
        composer.a0()
        if (composer.O) {
            composer.n(nodeFactory)
        } else {
            composer.j0()
        }
        val setMeasurePolicy = j.f
        W.d_2.W(composer, columnPolicy, setMeasurePolicy)
        val setLocals = j.e
        W.d_2.W(composer, columnLocals, setLocals)
        val setKeyHash = j.g
        if (composer.O || composer.L() != columnKeyHash) {
            C1_2.u(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        val setModifier = j.d
        W.d_2.W(composer, columnModifier, setModifier)
        val fillWidth = androidx.compose.foundation.layout.d_2.d(companion, 1.0f)
        val centerVertically = i0.b_2.F
        val rowPolicy = s0_2.b(B.l_2.a, centerVertically, composer, 48)
        val rowKeyHash = composer.P
        val rowLocals = composer.o()
        val rowModifier = i0.a_2.d(composer, fillWidth)
        if (!hasValidApplier) {
            W.d_2.K()
            throw NullPointerException()
        }
        composer.a0()
        if (composer.O) {
            composer.n(nodeFactory)
        } else {
            composer.j0()
        }
        W.d_2.W(composer, rowPolicy, setMeasurePolicy)
        W.d_2.W(composer, rowLocals, setLocals)
        if (composer.O || composer.L() != rowKeyHash) {
            C1_2.u(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        W.d_2.W(composer, rowModifier, setModifier)
        N2.e_2.g(null, false, !mode.equals("Sign up", ignoreCase = true), composer, 0, 3)
        composer.W(1483333816)
        // The link row with its arrow is built only when an action exists.
        if (signInAction != null) {
            if (!(1.0f > 0.0)) {
                val message = C1_2.k("invalid weight ", 1.0f, "; must be greater than zero")
                throw IllegalArgumentException(message.toString())
            }
            // The element with weight 1 and fill true takes the width the link leaves over, so the
            // link is placed at the row's end.
            B.e_2.b(composer, LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true))
            // clickableModifier, carrying signInAction, becomes the link row's own modifier. The
            // text and the arrow therefore share one tap area.
            val clickableModifier = androidx.compose.foundation.a_2.d(companion, false, null, signInAction, 7)
            val linkPolicy = s0_2.b(B.l_2.g(2f), centerVertically, composer, 54)
            val linkKeyHash = composer.P
            val linkLocals = composer.o()
            val linkModifier = i0.a_2.d(composer, clickableModifier)
            if (!hasValidApplier) {
                W.d_2.K()
                throw NullPointerException()
            }
            composer.a0()
            if (composer.O) {
                composer.n(nodeFactory)
            } else {
                composer.j0()
            }
            W.d_2.W(composer, linkPolicy, setMeasurePolicy)
            W.d_2.W(composer, linkLocals, setLocals)
            if (composer.O || composer.L() != linkKeyHash) {
                C1_2.u(linkKeyHash, composer, linkKeyHash, setKeyHash)
            }
            W.d_2.W(composer, linkModifier, setModifier)
            // The text and the arrow both read the theme's teal, so the link keeps a single
            // colour.
            val linkColor = AppTheme.colors(composer).teal
            val linkStyle = (composer.m(x2_2.a) as w2_2).i
            r2_2.b("Sign in", null, linkColor, 0L, null, V0.z_2.B, null, 0L, null, null, 0L, 0, false, 0, 0, null, linkStyle, composer,
                    196614, 0, 65498)
            val arrow = i3.a_2.K(2131230837, composer, 0)
            val arrowColor = AppTheme.colors(composer).teal
            X_2.a(arrow, null, androidx.compose.foundation.layout.d_2.j(companion, 18f), arrowColor, composer, 432, 0)
            composer.s(true)
        }
        composer.s(false)
        composer.s(true)
        // HeaderContent gets the logo resource picked from mode, together with title and subtitle,
        // and fills the column's width.
        B.e_2.a(androidx.compose.foundation.layout.d_2.d(companion, 1.0f), null, false,
                e0.g_2.c(-414266840, HeaderContent(logoRes, 1, title, subtitle), composer), composer, 3078)
        composer.s(true)
    }
    val scope = composer.u()
    if (scope != null) {
        // The stored arguments are title, subtitle, mode, the current signInAction, and the
        // untouched changed and defaults values.
        scope.d = AuthHeaderRestart(title, subtitle, mode, signInAction, changed, defaults, 2)
    }
}

/**
 * changed comes first here and the slots follow a different order from the parameter list.
 * onDismiss is in bits 1-3, onSubmit in 4-6, isLoading in 7-9 through composer.i, and message in
 * 10-12.
 */
public fun ForgotPasswordDialog(changed: Int, composer: W.q_2, message: String, onDismiss: () -> Unit, onSubmit: (String) -> Unit, isLoading: Boolean) {
    composer.Y(-1831561928)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.j(onDismiss)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.j(onSubmit)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.i(isLoading)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(message)) 2048 else 1024)
    }
    // 1170 here means onDismiss, onSubmit, isLoading and message all read 2 in their slots.
    if ((dirty and 0x493) == 1170 && composer.B()) {
        composer.Q()
    } else {
        composer.W(-1008620139)
        // A new state holding "" is made only when composer.L() returns W.m_2.a. It is then passed
        // to composer.g0, and EmailDialogContent receives it along with message, isLoading and
        // onSubmit.
        var emailState = composer.L()
        if (emailState === W.m_2.a) {
            emailState = W.d_2.P("", S_2.A)
            composer.g0(emailState)
        }
        val email = emailState as MutableState<String>
        composer.s(false)
        // (dirty and 0xe) passes onDismiss's slot through as the first slot of a.a_2.m.
        a.a_2.m(onDismiss, null, e0.g_2.c(-1079458350, EmailDialogContent(message, isLoading, onSubmit, email), composer), composer,
                (dirty and 0xe) or 0x180, 2)
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = ForgotPasswordRestart(onDismiss, onSubmit, isLoading, message, changed)
    }
}

/**
 * Draws a box holding the first letter of name and, when photoUrl is not blank, an image loaded
 * from it on top of the letter. The slots are name in bits 1-3, photoUrl in 4-6 and modifier in
 * 7-9. The modifier's compare is folded into the skip check itself.
 */
public fun UserAvatar(name: String, photoUrl: String?, modifier: Modifier, composer: W.q_2, changed: Int) {
    // imageUrl is the copy that gets blanked to null further down. AvatarRestart still receives
    // the original photoUrl.
    var imageUrl = photoUrl
    composer.Y(-978638241)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.h(name)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(photoUrl)) 32 else 16)
    }
    // 0x93 keeps bit 0 and the middle bit of each of the three slots. 146 = 2 + 16 + 128, so the
    // body is skipped only when every slot reads 2 and bit 0 is clear.
    if ((((if ((changed and 0x180) == 0) dirty or (if (composer.h(modifier)) 256 else 128) else dirty) and 0x93) == 146) && composer.B()) {
        composer.Q()
    } else {
        // Examples: "  ada lee " trims to "ada lee" and gives "A". An empty name or "   " makes
        // firstOrNull() return null, which gives R.
        val trimmed = name.trim()
        // A blank or whitespace-only name falls back to R. Otherwise the first non-space character
        // is uppercased.
        val initial = trimmed.firstOrNull()?.uppercaseChar()?.toString() ?: "R"
        val avatarModifier = androidx.compose.foundation.a_2.b(l1.g_2.g(modifier, H.e_2.a), (composer.m(S.B_2.a) as S.z_2).a, L_2.a)
        val center = i0.b_2.z
        val boxPolicy = B.q_2.e(center, false)
        val boxKeyHash = composer.P
        val boxLocals = composer.o()
        val boxModifier = i0.a_2.d(composer, avatarModifier)
        val nodeFactory = j.b
        // The same applier check as in the other functions, but inlined, because only one layout
        // is set up here.
        if (composer.a_3 !is Applier<*>) {
            W.d_2.K()
            throw NullPointerException()
        }
        composer.a0()
        if (composer.O) {
            composer.n(nodeFactory)
        } else {
            composer.j0()
        }
        val setMeasurePolicy = j.f
        W.d_2.W(composer, boxPolicy, setMeasurePolicy)
        W.d_2.W(composer, boxLocals, j.e)
        val setKeyHash = j.g
        // The same rule as the combined check elsewhere: with composer.O true the key hash is
        // always written, otherwise only when composer.L() differs.
        if (!composer.O) {
            if (composer.L() != boxKeyHash) {
                C1_2.u(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
        } else {
            C1_2.u(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        W.d_2.W(composer, boxModifier, j.d)
        // The letter is drawn first and the image after it in the same box, so a loaded image
        // covers the letter.
        r2_2.b(initial, null, AppTheme.onAccentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.m(x2_2.a) as w2_2).h, composer, 384, 0, 65530)
        // A blank URL is treated like null. No image request is made, and only the initial is
        // drawn.
        if (photoUrl == null || photoUrl.isBlank()) {
            imageUrl = null
        }
        composer.W(-1241180323)
        if (imageUrl != null) {
            val fillMaxSize = androidx.compose.foundation.layout.d_2.c
            val crop = F0.j.a
            composer.X(1451072229)
            val transform = T2.n_2.P
            val equality = v_2.a
            // The ImageLoader comes from composer.m(T2.w_2.a). When that is null, the shared
            // loader in S2.a_2.b is used, and that loader is created at most once.
            var imageLoader = composer.m(T2.w_2.a) as ImageLoader?
            if (imageLoader == null) {
                val context = composer.m(AndroidCompositionLocals_androidKt.b) as Context
                imageLoader = S2.a_2.b
                if (imageLoader == null) {
                    // Reading S2.a_2.b again inside the lock means two threads that both saw null
                    // cannot build two loaders. The first thread stores its loader, and the second
                    // reads it back.
                    synchronized(S2.a_2.a) {
                        imageLoader = S2.a_2.b
                        if (imageLoader == null) {
                            context.applicationContext
                            imageLoader = N2.e_2.t(context)
                            S2.a_2.b = imageLoader
                        }
                    }
                }
            }
            composer.X(2032051394)
            v_2.a(T2.p_2(imageUrl, equality, imageLoader!!), fillMaxSize, transform, null, center, crop, 1.0f, null, 1, true, composer, 1573296, 0)
            composer.s(false)
            composer.s(false)
        }
        composer.s(false)
        composer.s(true)
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = AvatarRestart(name, photoUrl, modifier, changed, 3)
    }
}

/**
 * The slots are token in bits 1-3, onDismiss in 4-6, onSubmit in 7-9, isLoading in 10-12 through
 * composer.i, and errorMessage in 13-15 with 16384 or 8192.
 */
public fun ResetPasswordDialog(token: String, onDismiss: () -> Unit, onSubmit: (String, String) -> Unit, isLoading: Boolean, errorMessage: String?, composer: W.q_2, changed: Int) {
    composer.Y(1037699992)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.h(token)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.j(onDismiss)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.j(onSubmit)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.i(isLoading)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(errorMessage)) 16384 else 8192)
    }
    // Five slots: 9362 = 2 + 16 + 128 + 1024 + 8192, the value 2 in every slot.
    if ((dirty and 0x2493) == 9362 && composer.B()) {
        composer.Q()
    } else {
        composer.W(682410655)
        // Each of the three states is made only when its read returns W.m_2.a, held as empty. The
        // password and the confirmation start as "", and visibility starts as false.
        var passwordState = composer.L()
        val empty = W.m_2.a
        val policy = S_2.A
        if (passwordState === empty) {
            passwordState = W.d_2.P("", policy)
            composer.g0(passwordState)
        }
        val password = passwordState as MutableState<String>
        var confirmState = k2.a_2.t(682412543, composer, false)
        if (confirmState === empty) {
            confirmState = W.d_2.P("", policy)
            composer.g0(confirmState)
        }
        val confirmPassword = confirmState as MutableState<String>
        var visibleState = k2.a_2.t(682414338, composer, false)
        if (visibleState === empty) {
            visibleState = W.d_2.P(false, policy)
            composer.g0(visibleState)
        }
        val passwordVisible = visibleState as MutableState<Boolean>
        composer.s(false)
        // Recomputed on every run from the current field values. Two empty fields count as
        // matching.
        val passwordsMatch = (password.value as String) == (confirmPassword.value as String)
        // ((dirty shr 3) and 0xe) moves onDismiss's slot from bits 4-6 down to bits 1-3. A changed
        // onDismiss reads 32 and becomes 4, and an unchanged one reads 16 and becomes 2.
        a.a_2.m(onDismiss, null, e0.g_2.c(2034884786,
                ResetPasswordDialogContent(passwordsMatch, errorMessage, isLoading, onSubmit, token, password, passwordVisible, confirmPassword), composer),
                composer, ((dirty shr 3) and 0xe) or 0x180, 2)
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = ResetPasswordRestart(token, onDismiss, onSubmit, isLoading, errorMessage, changed)
    }
}

/**
 * Signs the user in. Around SignInContent, it shows a message dialog, the forgot-password dialog
 * and, when the app was opened by a reset link, the reset dialog. The slots are onNavigateToHome
 * in bits 1-3, onNavigateToSignUp in 4-6, showExpiredSession in 7-9 and viewModel in 10-12.
 */
public fun SignInScreen(onNavigateToHome: () -> Unit, onNavigateToSignUp: () -> Unit, showExpiredSession: Boolean, viewModel: SignInViewModel?, composer: W.q_2, changed: Int, defaults: Int) {
    // sessionExpired is the value that goes to SignInStartupEffect and SignInRestart. In the body
    // it becomes false when the flag was omitted.
    var sessionExpired = showExpiredSession
    composer.Y(-965939861)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.j(onNavigateToHome)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.j(onNavigateToSignUp)) 32 else 16)
    }
    // Bit 2 of defaults means showExpiredSession was omitted. It is then set to false below.
    val expiredDefault = defaults and 4
    if (expiredDefault != 0) {
        // 0x180 and 0x493 is 128, which the skip check counts as an unchanged slot.
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.i(sessionExpired)) 256 else 128)
    }
    // viewModel is never compared. When the caller left its slot zero, the slot gets 0x400 so the
    // skip check below can still pass.
    if ((changed and 0xc00) == 0) {
        dirty = dirty or 0x400
    }
    var resolvedViewModel: SignInViewModel?
    if ((dirty and 0x493) == 1170 && composer.B()) {
        composer.Q()
        resolvedViewModel = viewModel
    } else {
        composer.S()
        val dirtyAfterDefaults: Int
        // When bit 0 of changed is set and composer.A() returns false, the default steps are not
        // run. viewModel is used as passed, and showExpiredSession keeps its passed value.
        if ((changed and 1) != 0 && !composer.A()) {
            composer.Q()
            // Bits 10-12, viewModel's slot, are cleared once the value is settled.
            dirtyAfterDefaults = dirty and 0x1c00.inv()
            resolvedViewModel = viewModel
        } else {
            if (expiredDefault != 0) {
                sessionExpired = false
            }
            composer.X(1890788296)
            val owner = a2.b_2.a(composer)
            if (owner == null) {
                // A ViewModelStoreOwner from the composition is required, and the screen throws
                // without one.
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString())
            }
            // The view model is looked up with SignInViewModel's class, the owner, the scope from
            // B6.a_2.o and the extras chosen on the next line.
            val koinScope = B6.a_2.o(owner, composer)
            composer.X(1729797275)
            val extras = if (owner is androidx.lifecycle.j) owner.f() else Z1.a_2.w
            val model = h7.k_2.g0(SignInViewModel::class.java, owner, koinScope, extras, composer)
            composer.s(false)
            composer.s(false)
            resolvedViewModel = model as SignInViewModel
            // Bits 10-12 are cleared after the default view model is resolved.
            dirtyAfterDefaults = dirty and 0x1c00.inv()
        }
        composer.t()
        val vm = resolvedViewModel!!
        val uiState = W.d_2.x(vm.uiState, composer)
        composer.W(1485077208)
        // Six states, each made only when its read returns empty. Email and password start as "",
        // password visibility as false, remember-me as true, the forgot-dialog flag as false and
        // the dialog message as null.
        var emailState = composer.L()
        val empty = W.m_2.a
        val policy = S_2.A
        if (emailState === empty) {
            emailState = W.d_2.P("", policy)
            composer.g0(emailState)
        }
        val email = emailState as MutableState<String>
        var passwordState = k2.a_2.t(1485078872, composer, false)
        if (passwordState === empty) {
            passwordState = W.d_2.P("", policy)
            composer.g0(passwordState)
        }
        val password = passwordState as MutableState<String>
        var visibleState = k2.a_2.t(1485080667, composer, false)
        if (visibleState === empty) {
            visibleState = W.d_2.P(false, policy)
            composer.g0(visibleState)
        }
        val passwordVisible = visibleState as MutableState<Boolean>
        var rememberState = k2.a_2.t(1485082490, composer, false)
        if (rememberState === empty) {
            rememberState = W.d_2.P(true, policy)
            composer.g0(rememberState)
        }
        val rememberMe = rememberState as MutableState<Boolean>
        var forgotState = k2.a_2.t(1485084443, composer, false)
        if (forgotState === empty) {
            forgotState = W.d_2.P(false, policy)
            composer.g0(forgotState)
        }
        val showForgotDialog = forgotState as MutableState<Boolean>
        var messageState = k2.a_2.t(1485086213, composer, false)
        if (messageState === empty) {
            messageState = W.d_2.P(null, policy)
            composer.g0(messageState)
        }
        val dialogMessage = messageState as MutableState<DialogMessage?>
        composer.s(false)
        // The coroutine scope from W.d_2.C is wrapped in W.y_2 and stored in the same way.
        // SignInContent receives the scope held in that wrapper.
        var scopeHolder = composer.L()
        if (scopeHolder === empty) {
            val createdScope = W.d_2.C(composer)
            val holder = W.y_2(createdScope)
            composer.g0(holder)
            scopeHolder = holder
        }
        val coroutineScope = (scopeHolder as W.y_2).v
        val activity = composer.m(t_2.a) as ComponentActivity
        val context = composer.m(AndroidCompositionLocals_androidKt.b) as Context
        composer.W(1485092409)
        var snackbarState = composer.L()
        if (snackbarState === empty) {
            // One SnackbarHostState is shared by SnackbarHostContent, SignInContent and
            // SignInStartupEffect, so messages from all three go to the same host.
            snackbarState = SnackbarHostState()
            composer.g0(snackbarState)
        }
        val snackbarHostState = snackbarState as SnackbarHostState
        var tokenValue = k2.a_2.t(1485094294, composer, false)
        if (tokenValue === empty) {
            // A password reset link opens the app with the token as a query parameter.
            tokenValue = activity.intent?.data
                    ?.takeIf { it.scheme == "finora" && it.host == "reset-password" }
                    ?.getQueryParameter("token")
            // The result is stored even when it is null, so the intent is read only when the read
            // returns empty. A URI with host reset-password and query token=abc gives abc. Another
            // scheme or host, no intent data, or no token parameter all give null.
            composer.g0(tokenValue)
        }
        val resetToken = tokenValue as String?
        var resetState = k2.a_2.t(1485100072, composer, false)
        if (resetState === empty) {
            // The reset dialog starts open only when the link carried a token.
            resetState = W.d_2.P(resetToken != null, policy)
            composer.g0(resetState)
        }
        val showResetDialog = resetState as MutableState<Boolean>
        composer.s(false)
        composer.W(1485103143)
        // 0x380 is showExpiredSession's slot, and 256 is the value 4 there. A different vm, this
        // flag, or onNavigateToHome's slot reading 4 rebuilds SignInStartupEffect.
        val expiredChanged = (dirtyAfterDefaults and 0x380) == 256
        val effectInvalid = composer.j(vm) or expiredChanged or ((dirtyAfterDefaults and 0xe) == 4)
        var startupEffect = composer.L()
        if (effectInvalid || startupEffect === empty) {
            // The effect gets the possibly defaulted sessionExpired, the shared snackbar host, vm,
            // onNavigateToHome and both dialog flags. It can therefore open a dialog or navigate
            // home at start.
            val effect = SignInStartupEffect(sessionExpired, snackbarHostState, vm, onNavigateToHome, showResetDialog, showForgotDialog, null)
            composer.g0(effect)
            startupEffect = effect
        }
        val startupBlock = startupEffect as suspend CoroutineScope.() -> Unit
        composer.s(false)
        W.d_2.f(composer, Unit, startupBlock)
        // SignInContent receives every state made above and both navigation callbacks. The typed
        // text and the dialog flags therefore live in this function, not inside SignInContent.
        a.a_2.r(null, e0.g_2.c(-387003450, SnackbarHostContent(snackbarHostState, 0), composer), null,
                e0.g_2.c(1650071969,
                        SignInContent(uiState, vm, coroutineScope as CoroutineScope, context, activity, onNavigateToHome, email, password,
                                passwordVisible, rememberMe, showForgotDialog, snackbarHostState, onNavigateToSignUp, dialogMessage), composer),
                composer, 3120, 5)
        val message = dialogMessage.value as DialogMessage?
        composer.W(1485387825)
        // The message dialog shows while dialogMessage holds a value.
        // ClearDialogState(dialogMessage, 26) is made once and is not rebuilt when vm changes.
        if (message != null) {
            composer.W(1419973675)
            var dismissMessage = composer.L()
            if (dismissMessage === empty) {
                dismissMessage = ClearDialogState(dialogMessage, 26)
                composer.g0(dismissMessage)
            }
            val onDismissMessage = dismissMessage as () -> Unit
            composer.s(false)
            MessageDialogs.MessageDialog(message, onDismissMessage, composer, 48)
        }
        composer.s(false)
        composer.W(1485391040)
        // The dismiss callback is made once. The submit callback, ViewModelCallback(2, vm), is
        // rebuilt whenever composer.j(vm) returns true.
        if (showForgotDialog.value as Boolean) {
            composer.W(1485393204)
            var dismissForgot = composer.L()
            if (dismissForgot === empty) {
                dismissForgot = ClearDialogState(showForgotDialog, 27)
                composer.g0(dismissForgot)
            }
            val onDismissForgot = dismissForgot as () -> Unit
            composer.s(false)
            composer.W(1485394899)
            val viewModelChanged = composer.j(vm)
            var submitForgot = composer.L()
            if (viewModelChanged || submitForgot === empty) {
                submitForgot = ViewModelCallback(2, vm)
                composer.g0(submitForgot)
            }
            val onSubmitForgot = submitForgot as (String) -> Unit
            composer.s(false)
            val loading = (uiState.value as SignInUiState).isLoading
            // With changed 6 the onDismiss slot is never compared and reads 6. Since 6 and 0x493
            // is 2, that slot never stops the dialog's skip. The dialog's message comes from
            // forgotPasswordMessage.
            ForgotPasswordDialog(6, composer, (uiState.value as SignInUiState).forgotPasswordMessage, onDismissForgot, onSubmitForgot, loading)
        }
        composer.s(false)
        // Stays hidden without a token, even if the flag is true.
        if ((showResetDialog.value as Boolean) && resetToken != null) {
            composer.W(1485404566)
            val viewModelChanged = composer.j(vm)
            var dismissReset = composer.L()
            if (viewModelChanged || dismissReset === empty) {
                // DismissResetDialog gets both vm and the dialog flag, and it is rebuilt when
                // composer.j(vm) returns true.
                dismissReset = DismissResetDialog(vm, showResetDialog, 0)
                composer.g0(dismissReset)
            }
            val onDismissReset = dismissReset as () -> Unit
            composer.s(false)
            composer.W(1485408318)
            val viewModelChangedAgain = composer.j(vm)
            var submitReset = composer.L()
            if (viewModelChangedAgain || submitReset === empty) {
                submitReset = SubmitNewPassword(vm)
                composer.g0(submitReset)
            }
            val onSubmitReset = submitReset as (String, String) -> Unit
            composer.s(false)
            // changed 6 leaves the token slot uncompared; it reads 6 and counts as 2 in the skip
            // check. The error text comes from resetPasswordMessage, and isLoading comes from the
            // same uiState.
            ResetPasswordDialog(resetToken, onDismissReset, onSubmitReset, (uiState.value as SignInUiState).isLoading,
                    (uiState.value as SignInUiState).resetPasswordMessage, composer, 6)
        }
    }
    val scope = composer.u()
    if (scope != null) {
        // On a skip, resolvedViewModel is the viewModel as passed, possibly null. Otherwise it is
        // the one resolved above.
        scope.d = SignInRestart(onNavigateToHome, onNavigateToSignUp, sessionExpired, resolvedViewModel, changed, defaults)
    }
}
