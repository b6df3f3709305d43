/*
 * Draws one Fund through a composer in one of three layouts chosen by kind: a full card (0), the
 * label placed inside a progress ring (1), or a ring card (any other value). invoke takes the
 * composer as its first argument and a Number as its second, and every branch begins by testing
 * that Number before emitting anything. Each container is emitted in a fixed order: a0(), then
 * n(nodeFactory) or j0(), then measure policy, locals, hash and modifier through the H0.j setters,
 * then its children, then s(true). The ring card passes a kind-1 instance of this same class as
 * the ring's content, so one fund and one tint feed both layouts. The clock icon is built on first
 * use and kept in the static D4.b_2.b, which every instance shares.
 */
package app.fund.ui

import Q0.*

import W.*
import S.*

import S.r2_2
import S.w2_2
import S.x2_2

import W.V0_2

import app.zendavel.Money
import app.theme.AppColors

import androidx.compose.ui.Modifier

import com.google.android.gms.internal.play_billing.C1_2
import com.galvivik.app.domain.model.Fund

import java.util.Locale
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.Applier

/**
 * Holds the fund to draw, a tint passed as a Long and used for icons, the icon background, the
 * progress bar and the ring, and a kind that selects the branch in invoke. invoke overrides the
 * two-argument invoke of z6.e_2 and is the only behaviour this class adds.
 */
class FundCardContent(@JvmField val fund: Fund, @JvmField val tint: Long, @JvmField val kind: Int) : z6.e_2 {
    /**
     * p1 must be a W.q_2 and p2 a Number in every branch, or the casts throw ClassCastException.
     * Whatever branch runs, and whether or not its body is emitted, the result is the value read
     * into unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        val unit = l6.z_2.a
        val fund = this.fund
        val baseModifier = i0.n_2.v
        // Any kind other than 0 or 1, including negative values, reaches the ring-card branch.
        when (kind) {
            // Full fund card: header row, progress bar and amounts row.
            0 -> {
                val composer = p1 as W.q_2
                // The body is emitted unless the low two bits of p2 equal 2 and composer.B() also
                // returns true, in which case only composer.Q() runs. For example, p2 = 6 gives 6
                // and 3 = 2, so B() decides. p2 = 7 gives 3, so the card is emitted.
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.Q()
                } else {
                    val paddedModifier = androidx.compose.foundation.layout.a_2.i(baseModifier, 14f)
                    val topArrangement = B.l_2.c
                    val startAlignment = i0.b_2.H
                    val columnPolicy = B.x_2.a(topArrangement, startAlignment, composer, 0)
                    // The hash is read before o() and the modifier call, and it is compared
                    // against L() further down. Every container in this file captures its own hash
                    // at this same point.
                    val columnHash = composer.P
                    val columnLocals = composer.o()
                    val columnModifier = i0.a_2.d(composer, paddedModifier)
                    val nodeFactory = H0.j.b
                    // Node emission below requires the composer's applier to be of type Applier; the
                    // check is taken once and reused for every nested row, column and box in this
                    // card.
                    val validApplier = composer.a_3 is Applier<*>
                    if (!validApplier) {
                        W.d_2.K()
                    }
                    // This branch repeats the same sequence for seven containers: a0(), then
                    // n(nodeFactory) when composer.O is true or j0() otherwise, then policy,
                    // locals, hash and modifier in that order.
                    composer.a0()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    val setMeasurePolicy = H0.j.f
                    W.d_2.W(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = H0.j.e
                    W.d_2.W(composer, columnLocals, setLocals)
                    val setHash = H0.j.g
                    // The hash setter runs only when composer.O is true or L() returns something
                    // other than the captured hash. Otherwise the step costs a single comparison.
                    if (composer.O || composer.L() != columnHash) {
                        C1_2.u(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = H0.j.d
                    W.d_2.W(composer, columnModifier, setModifier)
                    val centerVertically = i0.b_2.F
                    val startArrangement = B.l_2.a
                    // This is the header row. Its children are the icon box, an iconGap spacer and
                    // the title column, arranged with startArrangement and centerVertically.
                    val headerRowPolicy = B.s0_2.b(startArrangement, centerVertically, composer, 48)
                    val headerRowHash = composer.P
                    val headerRowLocals = composer.o()
                    val headerRowModifier = i0.a_2.d(composer, baseModifier)
                    if (!validApplier) {
                        W.d_2.K()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, headerRowPolicy, setMeasurePolicy)
                    W.d_2.W(composer, headerRowLocals, setLocals)
                    if (composer.O || composer.L() != headerRowHash) {
                        C1_2.u(headerRowHash, composer, headerRowHash, setHash)
                    }
                    W.d_2.W(composer, headerRowModifier, setModifier)
                    val rowScope = B.w0_2.a
                    val iconBoxSize = androidx.compose.foundation.layout.d_2.j(baseModifier, 40f)
                    val tint = this.tint
                    // The icon background is derived from the same tint as the icon using the
                    // factor 0.14f, so changing tint changes both the icon and its backdrop.
                    val iconBackground = p0.u_2.b(0.14f, tint)
                    // cornerSize shapes the icon background and is reused below as the height of
                    // the spacer above the progress bar, so changing it alters both.
                    val cornerSize = 12f
                    val iconBoxModifier = androidx.compose.foundation.a_2.b(iconBoxSize, iconBackground, H.e_2.a(cornerSize))
                    val iconBoxPolicy = B.q_2.e(i0.b_2.z, false)
                    val iconBoxHash = composer.P
                    val iconBoxLocals = composer.o()
                    val iconBoxMaterialized = i0.a_2.d(composer, iconBoxModifier)
                    if (!validApplier) {
                        W.d_2.K()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, iconBoxPolicy, setMeasurePolicy)
                    W.d_2.W(composer, iconBoxLocals, setLocals)
                    if (composer.O || composer.L() != iconBoxHash) {
                        C1_2.u(iconBoxHash, composer, iconBoxHash, setHash)
                    }
                    W.d_2.W(composer, iconBoxMaterialized, setModifier)
                    // The drawn icon is whatever FundViews.fundIcon returns for fund.icon. It is
                    // sized 21 inside the 40 box and colored with tint.
                    S.X_2.b(FundViews.fundIcon(fund.icon), null, androidx.compose.foundation.layout.d_2.j(baseModifier, 21f), tint, composer, 432,
                            0)
                    // This s(true) matches the icon box's a0(). The spacer and the title column
                    // that follow it are siblings inside the header row.
                    composer.s(true)
                    // iconGap sets both the width of the spacer after the icon box and the size of
                    // the clock icon in the due row.
                    val iconGap = 11f
                    B.e_2.b(composer, androidx.compose.foundation.layout.d_2.n(baseModifier, iconGap))
                    val titleColumnWeight = rowScope.a(1.0f, true)
                    val titleColumnPolicy = B.x_2.a(topArrangement, startAlignment, composer, 0)
                    val titleColumnHash = composer.P
                    val titleColumnLocals = composer.o()
                    val titleColumnModifier = i0.a_2.d(composer, titleColumnWeight)
                    if (!validApplier) {
                        W.d_2.K()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, titleColumnPolicy, setMeasurePolicy)
                    W.d_2.W(composer, titleColumnLocals, setLocals)
                    if (composer.O || composer.L() != titleColumnHash) {
                        C1_2.u(titleColumnHash, composer, titleColumnHash, setHash)
                    }
                    W.d_2.W(composer, titleColumnModifier, setModifier)
                    val name = fund.name
                    val nameColor = AppColors.primaryText(composer)
                    val typography: V0_2 = x2_2.a
                    // The fund name uses the i style read from composer.m(typography), with size
                    // 15 and weight V0.z_2.B. The due, amounts and monthly lines below read their
                    // own styles from the same typography.
                    r2_2.b(name, null, nameColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                            Q0.J_2.a((composer.m(typography) as w2_2).i, 0L, z0.c_2.K(15), V0.z_2.B, null, null, 0L, 0L, null,
                            null, 16777209), composer, 0, 3120, 55290)
                    val dueRowPolicy = B.s0_2.b(startArrangement, centerVertically, composer, 48)
                    val dueRowHash = composer.P
                    val dueRowLocals = composer.o()
                    val dueRowModifier = i0.a_2.d(composer, baseModifier)
                    if (!validApplier) {
                        W.d_2.K()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, dueRowPolicy, setMeasurePolicy)
                    W.d_2.W(composer, dueRowLocals, setLocals)
                    if (composer.O || composer.L() != dueRowHash) {
                        C1_2.u(dueRowHash, composer, dueRowHash, setHash)
                    }
                    W.d_2.W(composer, dueRowModifier, setModifier)
                    // D4.b_2.b is static and shared by every instance of this class. The path
                    // below is built only on a call that finds the field null.
                    var clockIcon: ImageVector? = D4.b_2.b
                    // Builds the rounded clock icon once and caches it.
                    if (clockIcon == null) {
                        val builder = v0.d_2("Rounded.AccessTime", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultFillType = v0.G_2.a
                        val fill = SolidColor(p0.u_2.b)
                        val path = O6.n_2.x(11.99f, 2.0f)
                        path.d(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.l(4.47f, 10.0f, 9.99f, 10.0f)
                        path.d(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
                        path.k(17.52f, 2.0f, 11.99f, 2.0f)
                        path.c()
                        path.j(12.0f, 20.0f)
                        path.e(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                        path.l(3.58f, -8.0f, 8.0f, -8.0f)
                        path.l(8.0f, 3.58f, 8.0f, 8.0f)
                        path.l(-3.58f, 8.0f, -8.0f, 8.0f)
                        path.c()
                        path.j(11.78f, 7.0f)
                        path.g(-0.06f)
                        path.e(-0.4f, 0.0f, -0.72f, 0.32f, -0.72f, 0.72f)
                        path.n(4.72f)
                        path.e(0.0f, 0.35f, 0.18f, 0.68f, 0.49f, 0.86f)
                        path.i(4.15f, 2.49f)
                        path.e(0.34f, 0.2f, 0.78f, 0.1f, 0.98f, -0.24f)
                        path.e(0.21f, -0.34f, 0.1f, -0.79f, -0.25f, -0.99f)
                        path.i(-3.87f, -2.3f)
                        path.h(12.5f, 7.72f)
                        path.e(0.0f, -0.4f, -0.32f, -0.72f, -0.72f, -0.72f)
                        path.c()
                        v0.d_2.a(builder, path.v, fill)
                        val built = builder.b()
                        // The icon is stored in the shared field before it is used locally, so
                        // later calls go straight to drawing it.
                        D4.b_2.b = built
                        clockIcon = built
                    }
                    val clockColor = AppColors.secondaryText(composer)
                    // The clock is drawn at iconGap size in the secondary text color, followed by
                    // a 3-wide spacer before the due text.
                    S.X_2.b(clockIcon, null, androidx.compose.foundation.layout.d_2.j(baseModifier, iconGap), clockColor, composer, 432, 0)
                    B.e_2.b(composer, androidx.compose.foundation.layout.d_2.n(baseModifier, 3f))
                    val dueDate = fund.dueDate
                    // The due line is built from four pieces in this order: "Due ", dueDate
                    // formatted with FundViews.dueDateFormat, " · ", and FundViews.relativeDueText
                    // for the same date, all at size 10.
                    r2_2.b(C1_2.n(C1_2.y("Due ", FundViews.dueDateFormat.format(dueDate)), " \u00b7 ",
                            FundViews.relativeDueText(fund.dueDate)), null, AppColors.secondaryText(composer), 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 1, 0, null,
                            Q0.J_2.a((composer.m(typography) as w2_2).o, 0L, z0.c_2.K(10), null, null, null, 0L, 0L, null, null,
                            16777213), composer, 0, 3072, 57338)
                    // These two s(true) calls end the due row and then the title column. The
                    // recurring check that follows still belongs to the header row.
                    composer.s(true)
                    composer.s(true)
                    // W(524159709) and the later s(false) both run whether or not fund.isRecurring
                    // is true. Only the recurringBadge call itself is conditional.
                    composer.W(524159709)
                    if (fund.isRecurring) {
                        FundViews.recurringBadge(0, composer)
                    }
                    composer.s(false)
                    // This s(true) ends the header row. The spacer, the progress bar and the
                    // amounts row below are children of the outer column.
                    composer.s(true)
                    B.e_2.b(composer, androidx.compose.foundation.layout.d_2.e(baseModifier, cornerSize))
                    // The second argument is the fraction expected by now. For example,
                    // targetAmount 1000 and expectedByNow 250 give 0.25. A target of zero or below
                    // yields 0 instead of a division, which would otherwise give infinity or NaN.
                    FundViews.progressBar(fund.progress.toFloat(),
                            if (fund.targetAmount > 0.0) (fund.expectedByNow / fund.targetAmount).toFloat() else 0.0f,
                            0, 0, tint, composer, null)
                    B.e_2.b(composer, androidx.compose.foundation.layout.d_2.e(baseModifier, 9f))
                    val amountsRowPolicy = B.s0_2.b(startArrangement, centerVertically, composer, 48)
                    val amountsRowHash = composer.P
                    val amountsRowLocals = composer.o()
                    val amountsRowModifier = i0.a_2.d(composer, baseModifier)
                    if (!validApplier) {
                        W.d_2.K()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, amountsRowPolicy, setMeasurePolicy)
                    W.d_2.W(composer, amountsRowLocals, setLocals)
                    if (composer.O || composer.L() != amountsRowHash) {
                        C1_2.u(amountsRowHash, composer, amountsRowHash, setHash)
                    }
                    W.d_2.W(composer, amountsRowModifier, setModifier)
                    // The amounts column holds two stacked text lines. Its modifier comes from the
                    // same rowScope.a(1.0f, true) call that the title column uses.
                    val amountsColumnWeight = rowScope.a(1.0f, true)
                    val amountsColumnPolicy = B.x_2.a(topArrangement, startAlignment, composer, 0)
                    val amountsColumnHash = composer.P
                    val amountsColumnLocals = composer.o()
                    val amountsColumnModifier = i0.a_2.d(composer, amountsColumnWeight)
                    if (!validApplier) {
                        W.d_2.K()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, amountsColumnPolicy, setMeasurePolicy)
                    W.d_2.W(composer, amountsColumnLocals, setLocals)
                    if (composer.O || composer.L() != amountsColumnHash) {
                        C1_2.u(amountsColumnHash, composer, amountsColumnHash, setHash)
                    }
                    W.d_2.W(composer, amountsColumnModifier, setModifier)
                    val locale: Locale = Money.locale
                    // The first line passes Money.format of balance, " of ", and Money.format of
                    // targetAmount, in that order. It uses the n style at size 12 with weight
                    // V0.z_2.C.
                    r2_2.b(C1_2.n(Money.format(fund.balance), " of ", Money.format(fund.targetAmount)), null,
                            AppColors.primaryText(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                            Q0.J_2.a((composer.m(typography) as w2_2).n, 0L, z0.c_2.K(12), V0.z_2.C, null, null, 0L, 0L, null,
                            null, 16777209), composer, 0, 3072, 57338)
                    // The second line pairs the formatted monthlyContribution with "/mo to stay on
                    // track". It is the only text in this file whose size goes through J with 9.5
                    // rather than K.
                    r2_2.b(C1_2.m(Money.format(fund.monthlyContribution), "/mo to stay on track"), null, AppColors.mutedText(composer),
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                            Q0.J_2.a((composer.m(typography) as w2_2).o, 0L, z0.c_2.J(9.5), null, null, null, 0L, 0L, null, null,
                            16777213), composer, 0, 3072, 57338)
                    // This s(true) ends the amounts column, so fundStatusText is emitted as the
                    // next child of the amounts row, after the column.
                    composer.s(true)
                    FundViews.fundStatusText(fund, composer, 0)
                    // These two calls end the amounts row and then the outer column opened at the
                    // top of this branch. That leaves each of the seven a0() calls in this branch
                    // matched by an s(true).
                    composer.s(true)
                    composer.s(true)
                }
            }
            // Label shown inside the progress ring: icon, percentage and "funded".
            1 -> {
                val composer = p1 as W.q_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.Q()
                } else {
                    val centerAlignment = i0.b_2.I
                    val columnPolicy = B.x_2.a(B.l_2.c, centerAlignment, composer, 48)
                    val columnHash = composer.P
                    val columnLocals = composer.o()
                    val columnModifier = i0.a_2.d(composer, baseModifier)
                    val nodeFactory = H0.j.b
                    // This branch emits only one container, so the applier check is made inline
                    // instead of being stored for reuse.
                    if (composer.a_3 !is Applier<*>) {
                        W.d_2.K()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, columnPolicy, H0.j.f)
                    W.d_2.W(composer, columnLocals, H0.j.e)
                    val setHash = H0.j.g
                    if (composer.O || composer.L() != columnHash) {
                        C1_2.u(columnHash, composer, columnHash, setHash)
                    }
                    W.d_2.W(composer, columnModifier, H0.j.d)
                    // The icon here is drawn at 26, larger than the full card's 21, and in
                    // this.tint. A 6-high spacer separates it from the percentage.
                    S.X_2.b(FundViews.fundIcon(fund.icon), null, androidx.compose.foundation.layout.d_2.j(baseModifier, 26f), this.tint, composer,
                            432, 0)
                    B.e_2.b(composer, androidx.compose.foundation.layout.d_2.e(baseModifier, 6f))
                    // progress is multiplied by 100 before B6.a_2.F, so a progress of 0.42 becomes
                    // 42.0 before conversion, and "%" is appended to the result.
                    val percentText = B6.a_2.F(fund.progress * 100).toString() + "%"
                    val percentColor = AppColors.primaryText(composer)
                    val typography: V0_2 = x2_2.a
                    val percentStyle = (composer.m(typography) as w2_2).e
                    val percentWeight = V0.z_2.C
                    r2_2.b(percentText, null, percentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            Q0.J_2.a(percentStyle, 0L, z0.c_2.K(26), percentWeight, null, null, 0L, 0L, null, null, 16777209), composer, 0, 0,
                            65530)
                    // The muted "funded" label at size 10 sits under the size-26 percentage, both
                    // centered by centerAlignment.
                    r2_2.b("funded", null, AppColors.mutedText(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null,
                            Q0.J_2.a((composer.m(typography) as w2_2).o, 0L, z0.c_2.K(10), null, null, null, 0L, 0L, null, null,
                            16777213), composer, 6, 0, 65530)
                    // This s(true) ends the only container in this branch. The ring label emits
                    // nothing after it.
                    composer.s(true)
                }
            }
            // Ring card: large progress ring, amounts and status text.
            else -> {
                val composer = p1 as W.q_2
                if ((3 and (p2 as Number).toInt()) == 2 && composer.B()) {
                    composer.Q()
                } else {
                    // The card column gets padding 20 and then d_2.d with 1.0f. Its children use
                    // centerAlignment, unlike the full card, which aligns them to the start.
                    val cardModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.a_2.i(baseModifier,
                            20f), 1.0f)
                    val centerAlignment = i0.b_2.I
                    val columnPolicy = B.x_2.a(B.l_2.c, centerAlignment, composer, 48)
                    val columnHash = composer.P
                    val columnLocals = composer.o()
                    val columnModifier = i0.a_2.d(composer, cardModifier)
                    val nodeFactory = H0.j.b
                    val validApplier = composer.a_3 is Applier<*>
                    if (!validApplier) {
                        W.d_2.K()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    val setMeasurePolicy = H0.j.f
                    W.d_2.W(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = H0.j.e
                    W.d_2.W(composer, columnLocals, setLocals)
                    val setHash = H0.j.g
                    if (composer.O || composer.L() != columnHash) {
                        C1_2.u(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = H0.j.d
                    W.d_2.W(composer, columnModifier, setModifier)
                    // The ring sits in a 168-square box whose policy uses i0.b_2.v. progressRing
                    // receives fillMaxSize as its modifier inside that box.
                    val ringBoxSize = androidx.compose.foundation.layout.d_2.j(baseModifier, 168f)
                    val ringBoxPolicy = B.q_2.e(i0.b_2.v, false)
                    val ringBoxHash = composer.P
                    val ringBoxLocals = composer.o()
                    val ringBoxModifier = i0.a_2.d(composer, ringBoxSize)
                    if (!validApplier) {
                        W.d_2.K()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, ringBoxPolicy, setMeasurePolicy)
                    W.d_2.W(composer, ringBoxLocals, setLocals)
                    if (composer.O || composer.L() != ringBoxHash) {
                        C1_2.u(ringBoxHash, composer, ringBoxHash, setHash)
                    }
                    W.d_2.W(composer, ringBoxModifier, setModifier)
                    val progress = fund.progress.toFloat()
                    val fillMaxSize: Modifier = androidx.compose.foundation.layout.d_2.c
                    val tint = this.tint
                    // The ring's content is a new FundCardContent with kind 1 and the same fund
                    // and tint, passed through e0.g_2.c with the constant -1926928410 and the
                    // composer. This call is how the kind-1 branch is reached. Progress goes in as
                    // fund.progress converted to Float.
                    FundViews.progressRing(progress, tint, fillMaxSize, 0, e0.g_2.c(-1926928410, FundCardContent(fund, tint, 1), composer), composer, 24960, 8)
                    composer.s(true)
                    // After the ring box ends, a 14-high spacer, the amounts line and a 2-high
                    // spacer come before the same fundStatusText the full card uses.
                    B.e_2.b(composer, androidx.compose.foundation.layout.d_2.e(baseModifier, 14f))
                    val locale: Locale = Money.locale
                    // The text is built from the same pieces as the full card's first amounts
                    // line, but it uses the h style at size 17.
                    val amountsText = C1_2.n(Money.format(fund.balance), " of ", Money.format(fund.targetAmount))
                    val amountsColor = AppColors.primaryText(composer)
                    val amountsStyle = (composer.m(x2_2.a) as w2_2).h
                    val amountsWeight = V0.z_2.C
                    r2_2.b(amountsText, null, amountsColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            Q0.J_2.a(amountsStyle, 0L, z0.c_2.K(17), amountsWeight, null, null, 0L, 0L, null, null, 16777209), composer, 0, 0,
                            65530)
                    B.e_2.b(composer, androidx.compose.foundation.layout.d_2.e(baseModifier, 2f))
                    FundViews.fundStatusText(fund, composer, 0)
                    // This s(true) ends the card column. The ring box was already ended right
                    // after progressRing.
                    composer.s(true)
                }
            }
        }
        return unit
    }
}
