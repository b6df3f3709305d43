/*
 * Draws three kinds of card as one function object whose invoke takes a composer and an int flag
 * and always returns Unit. The first constructor fills the fields for kind 0 and kind 1. Kind 0
 * shows a gradient header with icon, title and subtitle, then a list of rows, an optional tinted
 * note and an action bar. Kind 1 wraps a new kind-0 object in an outlined card surface. The second
 * constructor fixes kind to 2 and reuses the same fields for a tag-merge suggestion: two Tags, a
 * MutableState confirmation flag and three callbacks. invoke picks a branch from kind and casts
 * each field to the type that branch expects, so what a field holds depends on which constructor
 * built the object.
 */
package app.expense.ui

import Q0.*

import W.*
import S.*

import app.actions.StateAction
import com.galvivik.app.domain.model.Tag
import rows.ClickableRow
import tags.TagCard
import tags.TagMergeSuggestion
import app.theme.AccentColor
import app.theme.cardColor
import app.theme.outlineColor
import app.theme.primaryTextColor
import app.theme.secondaryTextColor
import widgets.ActionsBar
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.Applier
import androidx.compose.runtime.MutableState

/**
 * Implements a two-argument function type so an instance can be handed over as content. p1 is cast
 * to the composer type and p2 to Number in every branch, so any other argument types fail with
 * ClassCastException before anything is drawn.
 */
class TagMergeContent : (Any?, Any?) -> Any? {

    /**
     * Selects the branch in invoke: 0 and 1 draw the header-and-list card, and any other value
     * draws the merge suggestion. The first constructor passes the caller's value through
     * unchecked, while the second always stores 2.
     */
    @JvmField
    val kind: Int

    /**
     * Accent colour shared by every branch. It is the base for the header gradient, the icon box,
     * the note tint, the badge and the filled merge buttons.
     */
    @JvmField
    val color: Long

    /**
     * Holds the ImageVector icon from the first constructor or the first Tag from the second. Kind
     * 0 casts it back to ImageVector, kind 1 forwards it, and kind 2 casts it to Tag.
     */
    @JvmField
    val detail: Any?

    @JvmField
    val subject: String

    /**
     * A String subtitle in kinds 0 and 1, or the second Tag in kind 2. The field is typed Any?
     * because both constructors store different types here.
     */
    @JvmField
    val title: Any?

    @JvmField
    val entries: Any?

    @JvmField
    val tokens: Any?

    @JvmField
    val cancelAction: Any?

    @JvmField
    val onClick: () -> Unit

    /**
     * Builds the object for kind 0 or kind 1. Several arguments go into fields named for other
     * roles, as the assignments below show, and invoke reads them back by position rather than by
     * name.
     */
    constructor(
        kind: Int,
        color: Long,
        subject: String,
        title: String,
        note: String?,
        buttonText: String,
        entries: List<*>,
        icon: ImageVector,
        onClick: () -> Unit,
    ) {
        this.kind = kind
        this.color = color
        // The icon lands in detail. Kind 0 casts it to ImageVector for the icon box, and kind 1
        // copies it into the nested kind-0 object.
        detail = icon
        this.subject = subject
        this.title = title
        // The list must hold InfoPoint elements, because kind 0 passes each element to
        // ClickableRow. An empty list draws no rows.
        this.entries = entries
        // The nullable note is kept in tokens. Kind 0 draws the tinted note box only when this is
        // non-null.
        tokens = note
        // The button label goes into cancelAction, and kind 0 casts it back to String for
        // ActionsBar. In kind 2 the same field holds the dismiss callback instead.
        cancelAction = buttonText
        // In kinds 0 and 1 this is the action-bar callback. In kind 2 it is the merge callback,
        // reachable only through the "Merge tags" button.
        this.onClick = onClick
    }

    /**
     * Builds the merge suggestion for two Tags. The confirming state switches the button row
     * between the first prompt and the confirmation step.
     */
    constructor(
        subject: String,
        color: Long,
        detail: Tag,
        title: Tag,
        confirming: MutableState<*>,
        doMerge: () -> Unit,
        onDismissRequest: () -> Unit,
        onReview: () -> Unit,
    ) {
        // Fixed to 2 so invoke takes the else branch. The casts there of tokens to MutableState and of
        // entries and cancelAction to functions rely on this.
        kind = 2
        // subject is the text placed inside the quotes of the confirmation warning. It is kept
        // separate from the two Tag names shown in the cards.
        this.subject = subject
        this.color = color
        // The first Tag becomes the left TagCard and the first name in the suggestion message.
        this.detail = detail
        // The second Tag becomes the right TagCard and the second name in the message.
        this.title = title
        // Read twice per draw, once to decide whether the warning text appears and once to choose
        // the button set. Its value must be a Boolean.
        tokens = confirming
        // Called only by the "Merge tags" button, which exists only while the confirming state is
        // true.
        onClick = doMerge
        // Stored in cancelAction and used by the "Dismiss" button on the first prompt.
        cancelAction = onDismissRequest
        // Stored in entries and used by the "Review" button on the first prompt.
        entries = onReview
    }

    /**
     * Reads each field once into a local and then emits one branch. No branch returns anything but
     * Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        var entriesValue = entries
        var cancelValue = cancelAction
        var tokensValue = tokens
        var titleValue = title
        var detailValue = detail
        // Every modifier chain in all three branches starts from this single value.
        val modifier = i0.n_2.v
        when (kind) {
            0 -> {
                // The composer argument must be a W.q_2. Every node, text and remembered value in
                // this branch goes through it.
                val composer = p1 as W.q_2
                // Checks the low two bits of the flag. With p2 = 6, 6 and 3 gives 2, so
                // composer.B() is consulted, and if it returns true only composer.Q() runs and
                // nothing is drawn. With p2 = 7 the bits are 3 and the body always runs.
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.Q()
                } else {
                    // The outer column is wrapped in the scroll modifier, so tall lists of rows
                    // stay reachable inside the card.
                    val scrollModifier = l6.c_2.m(modifier, l6.c_2.l(composer))
                    val top = B.l_2.c
                    val start = i0.b_2.H
                    // The top arrangement and start alignment built here are reused for the text
                    // column inside the header.
                    val columnPolicy = B.x_2.a(top, start, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.o()
                    val columnModifier = i0.a_2.d(composer, scrollModifier)
                    // One node factory serves every layout node this branch emits.
                    val nodeFactory = H0.j.b
                    // Every layout node below is emitted the same way: create or reuse the node,
                    // then apply its measure policy, composition locals, key hash and modifier.
                    val validApplier = composer.a_3 is Applier<*>
                    // When the applier check fails, W.d_2.K() is called and a NullPointerException
                    // is thrown, so no node of this card is emitted. validApplier is computed once
                    // and tested again before every later node.
                    if (!validApplier) {
                        W.d_2.K()
                        throw NullPointerException()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    val setPolicy = H0.j.f
                    W.d_2.W(composer, columnPolicy, setPolicy)
                    val setLocals = H0.j.e
                    W.d_2.W(composer, columnLocals, setLocals)
                    val setHash = H0.j.g
                    // The hash step runs only when composer.O is set or composer.L() returns
                    // something other than the hash read just before this node started. Otherwise
                    // it is skipped.
                    if (composer.O || composer.L() != columnHash) {
                        com.google.android.gms.internal.play_billing.C1_2.u(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = H0.j.d
                    W.d_2.W(composer, columnModifier, setModifier)
                    val headerFill = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                    val radius = 24f
                    // The header shape takes radius 24 for its first two values and 0 for the
                    // other two, with 12 passed as the last argument.
                    val headerShaped = l1.g_2.g(headerFill, H.e_2.b(radius, radius, 0.0f, 0.0f, 12))
                    val accent = color
                    val strongTint = p0.u_2.b(0.22f, accent)
                    val strongColor = p0.u_2(strongTint)
                    val softTint = p0.u_2.b(0.06f, accent)
                    // The gradient runs from the 0.22 tint of the accent to the 0.06 tint, both
                    // derived from the color field.
                    val gradient = listOf(strongColor, p0.u_2(softTint))
                    val headerBackground = androidx.compose.foundation.a_2.a(
                        headerShaped,
                        p0.E_2(gradient, 0L, 9187343241974906880L, 0),
                        null,
                        6,
                    )
                    // The value 20 is also used for the body padding, so the header and body
                    // content share the same horizontal inset.
                    val horizontalPadding = 20f
                    val headerPadded = androidx.compose.foundation.layout.a_2.j(headerBackground, horizontalPadding, 18f)
                    val headerBoxPolicy = B.q_2.e(i0.b_2.v, false)
                    val headerBoxHash = composer.P
                    val headerBoxLocals = composer.o()
                    val headerBoxModifier = i0.a_2.d(composer, headerPadded)
                    if (!validApplier) {
                        W.d_2.K()
                        throw NullPointerException()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, headerBoxPolicy, setPolicy)
                    W.d_2.W(composer, headerBoxLocals, setLocals)
                    if (composer.O || composer.L() != headerBoxHash) {
                        com.google.android.gms.internal.play_billing.C1_2.u(headerBoxHash, composer, headerBoxHash, setHash)
                    }
                    W.d_2.W(composer, headerBoxModifier, setModifier)
                    val centerVertically = i0.b_2.F
                    // The header row centres the icon box and the text column on one line.
                    val rowPolicy = B.s0_2.b(B.l_2.a, centerVertically, composer, 48)
                    val rowHash = composer.P
                    val rowLocals = composer.o()
                    val rowModifier = i0.a_2.d(composer, modifier)
                    if (!validApplier) {
                        W.d_2.K()
                        throw NullPointerException()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, rowPolicy, setPolicy)
                    W.d_2.W(composer, rowLocals, setLocals)
                    if (composer.O || composer.L() != rowHash) {
                        com.google.android.gms.internal.play_billing.C1_2.u(rowHash, composer, rowHash, setHash)
                    }
                    W.d_2.W(composer, rowModifier, setModifier)
                    // The icon box is 46 in size, filled with the accent itself and given a 15
                    // corner value. The icon inside is tinted with AccentColor, not the accent.
                    val iconBoxBackground = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.j(modifier, 46f),
                        accent,
                        H.e_2.a(15f),
                    )
                    val iconBoxPolicy = B.q_2.e(i0.b_2.z, false)
                    val iconBoxHash = composer.P
                    val iconBoxLocals = composer.o()
                    val iconBoxModifier = i0.a_2.d(composer, iconBoxBackground)
                    if (!validApplier) {
                        W.d_2.K()
                        throw NullPointerException()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, iconBoxPolicy, setPolicy)
                    W.d_2.W(composer, iconBoxLocals, setLocals)
                    if (composer.O || composer.L() != iconBoxHash) {
                        com.google.android.gms.internal.play_billing.C1_2.u(iconBoxHash, composer, iconBoxHash, setHash)
                    }
                    W.d_2.W(composer, iconBoxModifier, setModifier)
                    val iconTint = AccentColor
                    val iconSize = androidx.compose.foundation.layout.d_2.j(modifier, 25f)
                    // detail must be a ImageVector icon here. That holds when this object comes from
                    // the first constructor.
                    S.X_2.b(detailValue as ImageVector, null, iconSize, iconTint, composer, 3504, 0)
                    composer.s(true)
                    // Leaves a 13 gap between the icon box and the text column.
                    B.e_2.b(composer, androidx.compose.foundation.layout.d_2.n(modifier, 13f))
                    if (!(1.0f > 0.0)) {
                        val message = "invalid weight " + 1.0f + "; must be greater than zero"
                        throw IllegalArgumentException(message.toString())
                    }
                    // Weight 1.0 is passed with true, the same call the suggestion card makes
                    // through rowScope for its weighted children.
                    val element = B.w0_2.a.a(1.0f, true)
                    val textPolicy = B.x_2.a(top, start, composer, 0)
                    val textHash = composer.P
                    val textLocals = composer.o()
                    val textModifier = i0.a_2.d(composer, element)
                    if (!validApplier) {
                        W.d_2.K()
                        throw NullPointerException()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, textPolicy, setPolicy)
                    W.d_2.W(composer, textLocals, setLocals)
                    if (composer.O || composer.L() != textHash) {
                        com.google.android.gms.internal.play_billing.C1_2.u(textHash, composer, textHash, setHash)
                    }
                    W.d_2.W(composer, textModifier, setModifier)
                    val titleColor = primaryTextColor(composer)
                    val typography = S.x2_2.a
                    // The title style starts from the h entry of the typography read through
                    // composer.m and overrides it with the size and weight values passed here.
                    val titleStyle = Q0.J_2.a(
                        (composer.m(typography) as S.w2_2).h, 0L, z0.c_2.K(18), V0.z_2.C, null, null, 0L, 0L,
                        null, null, 16777209,
                    )
                    S.r2_2.b(
                        subject,
                        null,
                        titleColor,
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
                        titleStyle,
                        composer,
                        0,
                        0,
                        65530,
                    )
                    // This gap of 2 separates the title from the subtitle. The same value is also
                    // used just before the action bar.
                    val gap = 2f
                    B.e_2.b(composer, androidx.compose.foundation.layout.d_2.e(modifier, gap))
                    val subtitleColor = secondaryTextColor(composer)
                    val subtitleStyle = Q0.J_2.a(
                        (composer.m(typography) as S.w2_2).l, 0L, z0.c_2.J(12.5), null, null, null, 0L,
                        z0.c_2.K(17), null, null, 16646141,
                    )
                    // title must be a String here, which holds when the first constructor built
                    // the object. A Tag in this field fails the cast.
                    S.r2_2.b(
                        titleValue as String,
                        null,
                        subtitleColor,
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
                        65530,
                    )
                    O6.n_2.y(composer, true, true, true)
                    // The body uses the same 20 inset as the header, with 16 as its second padding
                    // value.
                    val bodyPadding = androidx.compose.foundation.layout.a_2.j(modifier, horizontalPadding, 16f)
                    val itemSpacing = 14f
                    // The 14 spacing is placed between the body's children: the rows, the note box
                    // and the action bar. The same 14 also serves as the note box's corner value.
                    val bodyPolicy = B.x_2.a(B.l_2.g(itemSpacing), start, composer, 6)
                    val bodyHash = composer.P
                    val bodyLocals = composer.o()
                    val bodyModifier = i0.a_2.d(composer, bodyPadding)
                    if (!validApplier) {
                        W.d_2.K()
                        throw NullPointerException()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, bodyPolicy, setPolicy)
                    W.d_2.W(composer, bodyLocals, setLocals)
                    if (composer.O || composer.L() != bodyHash) {
                        com.google.android.gms.internal.play_billing.C1_2.u(bodyHash, composer, bodyHash, setHash)
                    }
                    W.d_2.W(composer, bodyModifier, setModifier)
                    composer.W(-1340907127)
                    // The cast to List<InfoPoint> is unchecked, so each element must really be an
                    // InfoPoint when ClickableRow receives it. Every row gets the same accent.
                    for (point in entriesValue as List<InfoPoint>) {
                        ClickableRow(point, accent, composer, 0)
                    }
                    composer.s(false)
                    composer.W(-1340901796)
                    // A null note skips the tinted box completely, leaving only the rows and the
                    // action bar in the body.
                    val note = tokensValue as String?
                    if (note != null) {
                        // The note box fills the width. Its fill is the 0.08 tint of the accent
                        // and its border is a 1-wide 0.22 tint. TintedTextContent draws the note
                        // text inside it in the accent colour.
                        S.U1.a(
                            androidx.compose.foundation.layout.d_2.d(modifier, 1.0f),
                            H.e_2.a(itemSpacing),
                            p0.u_2.b(0.08f, accent),
                            0L,
                            0.0f,
                            0.0f,
                            l3.d_2.c(1f, p0.u_2.b(0.22f, accent)),
                            e0.g_2.c(-636329948, TintedTextContent(accent, note, 4), composer),
                            composer,
                            12582918,
                            56,
                        )
                    }
                    composer.s(false)
                    B.e_2.b(composer, androidx.compose.foundation.layout.d_2.e(modifier, gap))
                    val buttonModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                    // cancelAction must be a String here, which is the button label from the first
                    // constructor. ActionsBar receives the same onClick that kind 1 forwards.
                    ActionsBar(cancelValue as String, onClick, buttonModifier, false, null, null, 0L, composer, 384, 120)
                    composer.s(true)
                    composer.s(true)
                }
                return unit
            }
            // Kind 1 draws no content of its own. It frames a kind-0 copy of this object in a card
            // surface.
            1 -> {
                val composer = p1 as W.q_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.Q()
                } else {
                    // The card fills the width and uses corner 24, the card colour and a 1-wide
                    // outline border.
                    val cardModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                    val shape = H.e_2.a(24f)
                    val surfaceColor = cardColor(composer)
                    val border = l3.d_2.c(1f, outlineColor(composer))
                    // These are the same casts kind 0 makes. Kind 1 therefore needs the same field
                    // layout, which only the first constructor provides.
                    val buttonText = cancelValue as String
                    val action = onClick
                    val accent = color
                    val icon = detailValue as ImageVector
                    val heading = subject
                    val subtitle = titleValue as String
                    val points = entriesValue as List<*>
                    // A new kind-0 TagMergeContent is built from every field each time this branch
                    // runs and passed as the surface content. The nested object therefore shows
                    // exactly what a direct kind-0 object would.
                    S.U1.a(
                        cardModifier,
                        shape,
                        surfaceColor,
                        0L,
                        0.0f,
                        8f,
                        border,
                        e0.g_2.c(
                            1553255174,
                            TagMergeContent(0, accent, heading, subtitle, tokensValue as String?, buttonText, points, icon, action),
                            composer,
                        ),
                        composer,
                        12779526,
                        24,
                    )
                }
                // Kind 1 returns as soon as the surface call finishes.
                return unit
            }
            else -> {
                val composer = p1 as W.q_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.Q()
                } else {
                    // The suggestion content gets 16 padding around it instead of the 20 and 18
                    // insets used by kind 0.
                    val padded = androidx.compose.foundation.layout.a_2.i(modifier, 16f)
                    val top = B.l_2.c
                    val start = i0.b_2.H
                    val columnPolicy = B.x_2.a(top, start, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.o()
                    val columnModifier = i0.a_2.d(composer, padded)
                    val nodeFactory = H0.j.b
                    // Every layout node below is emitted the same way: create or reuse the node,
                    // then apply its measure policy, composition locals, key hash and modifier.
                    val validApplier = composer.a_3 is Applier<*>
                    if (!validApplier) {
                        W.d_2.K()
                        throw NullPointerException()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    val setPolicy = H0.j.f
                    W.d_2.W(composer, columnPolicy, setPolicy)
                    val setLocals = H0.j.e
                    W.d_2.W(composer, columnLocals, setLocals)
                    val setHash = H0.j.g
                    if (composer.O || composer.L() != columnHash) {
                        com.google.android.gms.internal.play_billing.C1_2.u(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = H0.j.d
                    W.d_2.W(composer, columnModifier, setModifier)
                    val centerVertically = i0.b_2.F
                    // The header row centres the badge and the text column, as kind 0 does.
                    val headerRowPolicy = B.s0_2.b(B.l_2.a, centerVertically, composer, 48)
                    val headerRowHash = composer.P
                    val headerRowLocals = composer.o()
                    val headerRowModifier = i0.a_2.d(composer, modifier)
                    if (!validApplier) {
                        W.d_2.K()
                        throw NullPointerException()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, headerRowPolicy, setPolicy)
                    W.d_2.W(composer, headerRowLocals, setLocals)
                    if (composer.O || composer.L() != headerRowHash) {
                        com.google.android.gms.internal.play_billing.C1_2.u(headerRowHash, composer, headerRowHash, setHash)
                    }
                    W.d_2.W(composer, headerRowModifier, setModifier)
                    // rowScope supplies every weight in this branch: the text column, both tag
                    // cards and all the action buttons.
                    val rowScope = B.w0_2.a
                    val badgeSize = androidx.compose.foundation.layout.d_2.j(modifier, 40f)
                    val accent = color
                    // The badge is 40 in size and filled with the 0.16 tint of the accent.
                    val badgeBackground = androidx.compose.foundation.a_2.b(badgeSize, p0.u_2.b(0.16f, accent), H.e_2.a)
                    val badgePolicy = B.q_2.e(i0.b_2.z, false)
                    val badgeHash = composer.P
                    val badgeLocals = composer.o()
                    val badgeModifier = i0.a_2.d(composer, badgeBackground)
                    if (!validApplier) {
                        W.d_2.K()
                        throw NullPointerException()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, badgePolicy, setPolicy)
                    W.d_2.W(composer, badgeLocals, setLocals)
                    if (composer.O || composer.L() != badgeHash) {
                        com.google.android.gms.internal.play_billing.C1_2.u(badgeHash, composer, badgeHash, setHash)
                    }
                    W.d_2.W(composer, badgeModifier, setModifier)
                    // The badge icon is loaded by i3.a_2.K from a fixed number, drawn at size 22
                    // and tinted with the accent.
                    S.X_2.a(
                        i3.a_2.K(2131230899, composer, 0),
                        null,
                        androidx.compose.foundation.layout.d_2.j(modifier, 22f),
                        accent,
                        composer,
                        432,
                        0,
                    )
                    composer.s(true)
                    val spacing = 12f
                    B.e_2.b(composer, androidx.compose.foundation.layout.d_2.n(modifier, spacing))
                    val textWeight = rowScope.a(1.0f, true)
                    val textPolicy = B.x_2.a(top, start, composer, 0)
                    val textHash = composer.P
                    val textLocals = composer.o()
                    val textModifier = i0.a_2.d(composer, textWeight)
                    if (!validApplier) {
                        W.d_2.K()
                        throw NullPointerException()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, textPolicy, setPolicy)
                    W.d_2.W(composer, textLocals, setLocals)
                    if (composer.O || composer.L() != textHash) {
                        com.google.android.gms.internal.play_billing.C1_2.u(textHash, composer, textHash, setHash)
                    }
                    W.d_2.W(composer, textModifier, setModifier)
                    val typography = S.x2_2.a
                    val headlineStyle = Q0.J_2.a(
                        (composer.m(typography) as S.w2_2).i, 0L, 0L, V0.z_2.C, null, null, 0L, 0L, null, null,
                        16777211,
                    )
                    // The headline text is fixed. Only the message below it depends on the Tags.
                    S.r2_2.b(
                        "These tags look similar",
                        null,
                        primaryTextColor(composer),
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
                        headlineStyle,
                        composer,
                        6,
                        0,
                        65530,
                    )
                    B.e_2.b(composer, androidx.compose.foundation.layout.d_2.e(modifier, 2f))
                    // detail and title must both be Tags, which holds when the second constructor
                    // built the object.
                    val tag = detailValue as Tag
                    val name = tag.name
                    val otherTag = titleValue as Tag
                    // With tags named Coffee and Cafe the message reads “Coffee” and “Cafe” may be
                    // the same thing. Keep one to see a single, accurate total.
                    val message =
                        "“" + name + "” and “" + otherTag.name + "” may be the same thing. Keep one to see a single, accurate total."
                    val bodyStyle = (composer.m(typography) as S.w2_2).l
                    S.r2_2.b(
                        message,
                        null,
                        secondaryTextColor(composer),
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
                        65530,
                    )
                    composer.s(true)
                    composer.s(true)
                    // The gap of 10 separates the sections and also the buttons in the action row.
                    val sectionGap = 10f
                    B.e_2.b(composer, androidx.compose.foundation.layout.d_2.e(modifier, sectionGap))
                    // The two tag cards sit side by side in a row with 8 spacing between them.
                    val chipsPolicy = B.s0_2.b(B.l_2.g(8f), i0.b_2.E, composer, 6)
                    val chipsHash = composer.P
                    val chipsLocals = composer.o()
                    val chipsModifier = i0.a_2.d(composer, modifier)
                    if (!validApplier) {
                        W.d_2.K()
                        throw NullPointerException()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, chipsPolicy, setPolicy)
                    W.d_2.W(composer, chipsLocals, setLocals)
                    if (composer.O || composer.L() != chipsHash) {
                        com.google.android.gms.internal.play_billing.C1_2.u(chipsHash, composer, chipsHash, setHash)
                    }
                    W.d_2.W(composer, chipsModifier, setModifier)
                    // Both cards get the same weight of 1.0 from rowScope.
                    TagCard(tag, rowScope.a(1.0f, true), composer, 0)
                    TagCard(otherTag, rowScope.a(1.0f, true), composer, 0)
                    composer.s(true)
                    composer.W(385629274)
                    // The confirmation flag must be a MutableState holding a Boolean, or the casts
                    // below fail.
                    val confirmingState = tokensValue as MutableState<*>
                    // The warning text appears only while the flag is true, the same condition
                    // that shows the "Merge tags" button.
                    if (confirmingState.value as Boolean) {
                        B.e_2.b(composer, androidx.compose.foundation.layout.d_2.e(modifier, sectionGap))
                        // With subject Coffee this reads: Move all entries into “Coffee” and
                        // remove the other tag? This can't be undone.
                        val warning =
                            "Move all entries into “" + subject + "” and remove the other tag? This can't be undone."
                        val warningStyle = (composer.m(typography) as S.w2_2).l
                        S.r2_2.b(
                            warning,
                            null,
                            secondaryTextColor(composer),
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
                            warningStyle,
                            composer,
                            0,
                            0,
                            65530,
                        )
                    }
                    composer.s(false)
                    B.e_2.b(composer, androidx.compose.foundation.layout.d_2.e(modifier, spacing))
                    val actionsFill = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                    // The action row fills the width and centres its buttons vertically. The set
                    // of buttons depends on the flag.
                    val actionsPolicy = B.s0_2.b(B.l_2.b, centerVertically, composer, 54)
                    val actionsHash = composer.P
                    val actionsLocals = composer.o()
                    val actionsModifier = i0.a_2.d(composer, actionsFill)
                    if (!validApplier) {
                        W.d_2.K()
                        throw NullPointerException()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, actionsPolicy, setPolicy)
                    W.d_2.W(composer, actionsLocals, setLocals)
                    if (composer.O || composer.L() != actionsHash) {
                        com.google.android.gms.internal.play_billing.C1_2.u(actionsHash, composer, actionsHash, setHash)
                    }
                    W.d_2.W(composer, actionsModifier, setModifier)
                    val isConfirming = confirmingState.value as Boolean
                    val empty = W.m_2.a
                    // When the flag is true the row holds two buttons, Cancel and "Merge tags".
                    // When it is false it holds three: Dismiss, Review and Merge.
                    if (isConfirming) {
                        composer.W(673281116)
                        val cancelColor = secondaryTextColor(composer)
                        val cancelBorder = outlineColor(composer)
                        val cancelWeight = rowScope.a(1.0f, true)
                        composer.W(437366693)
                        // A new StateAction is built only when composer.h reports confirmingState
                        // as changed or composer.L() returns the empty marker. Otherwise the
                        // stored object is reused, so the click handler keeps the same identity
                        // across draws.
                        val changed = composer.h(confirmingState)
                        var remembered: Any? = composer.L()
                        if (changed || remembered === empty) {
                            remembered = StateAction(confirmingState, 18)
                            composer.g0(remembered)
                        }
                        val cancelClick = remembered as () -> Unit
                        composer.s(false)
                        // Cancel is bound to a StateAction on confirmingState with code 18. It is
                        // drawn as an outlined button in the secondary text and outline colours.
                        TagMergeSuggestion("Cancel", cancelColor, cancelClick, cancelWeight, 0L, p0.u_2(cancelBorder), composer, 6, 16)
                        B.e_2.b(composer, androidx.compose.foundation.layout.d_2.n(modifier, sectionGap))
                        val mergeColor = AccentColor
                        val mergeWeight = rowScope.a(1.0f, true)
                        // The only button wired to onClick, which the second constructor sets to
                        // doMerge. It passes the accent where the outlined buttons pass 0L, and
                        // null for the border.
                        TagMergeSuggestion("Merge tags", mergeColor, onClick, mergeWeight, accent, null, composer, 6, 32)
                    } else {
                        composer.W(673955521)
                        val dismissColor = secondaryTextColor(composer)
                        val dismissBorder = outlineColor(composer)
                        val dismissWeight = rowScope.a(1.0f, true)
                        val dismissBorderColor = p0.u_2(dismissBorder)
                        // cancelAction must be a function here. The second constructor stores
                        // onDismissRequest in it.
                        TagMergeSuggestion("Dismiss", dismissColor, cancelValue as () -> Unit, dismissWeight, 0L, dismissBorderColor, composer, 6, 16)
                        B.e_2.b(composer, androidx.compose.foundation.layout.d_2.n(modifier, sectionGap))
                        val reviewBorder = p0.u_2.b(0.5f, accent)
                        val reviewWeight = rowScope.a(1.0f, true)
                        val reviewBorderColor = p0.u_2(reviewBorder)
                        // entries must be a function here. The second constructor stores onReview
                        // in it, and the border is the 0.5 tint of the accent.
                        TagMergeSuggestion("Review", accent, entriesValue as () -> Unit, reviewWeight, 0L, reviewBorderColor, composer, 6, 16)
                        B.e_2.b(composer, androidx.compose.foundation.layout.d_2.n(modifier, sectionGap))
                        val mergeColor = AccentColor
                        val mergeWeight = rowScope.a(1.0f, true)
                        composer.W(437410052)
                        // Uses the same reuse rule as the Cancel handler, but with code 19 and its
                        // own group key.
                        val changed = composer.h(confirmingState)
                        var remembered: Any? = composer.L()
                        if (changed || remembered === empty) {
                            remembered = StateAction(confirmingState, 19)
                            composer.g0(remembered)
                        }
                        val confirmAction = remembered as () -> Unit
                        composer.s(false)
                        // Merge calls the remembered StateAction, not doMerge. Merging itself
                        // happens only through "Merge tags", once the flag reads true.
                        TagMergeSuggestion("Merge", mergeColor, confirmAction, mergeWeight, accent, null, composer, 6, 32)
                    }
                    composer.s(false)
                    composer.s(true)
                    composer.s(true)
                }
                // The suggestion branch returns Unit whether it drew the card or took the early
                // path.
                return unit
            }
        }
    }
}
