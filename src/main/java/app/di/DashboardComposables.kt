/*
 * Supplies the small composable pieces of the dashboard and its nearby screens through one class.
 * An instance is built with a case number and one argument, and invoke(composer, changed) picks
 * the piece by that number. The argument is cast to the type that case needs: a MainActivity, an
 * ActionItem, a State of FundOverview, a HistorySummary, an Expense, voice-entry state, home
 * state, a G_2 value or a nested content lambda. Pairing the wrong argument with a case fails at
 * run time. Most cases open a layout node, set its policy, locals and modifier in a fixed order,
 * emit children and then close it. The only state kept between calls is the arrow icon that case 8
 * caches in a static field.
 */
package app.di

import Q0.*

import W.*
import S.*

import B.A_2
import B.s0_2
import B.w0_2
import B.x_2
import E.G_2
import E.j
import Q0.J_2
import Q4.v0_2
import S.B_2
import S.X_2
import S.r2_2
import S.w2_2
import S.x2_2
import W.V0_2
import androidx.lifecycle.W_2
import androidx.lifecycle.b0_2
import androidx.lifecycle.f
import com.google.android.gms.internal.play_billing.C1_2
import com.galvivik.app.MainActivity
import com.galvivik.app.R
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.FundOverview
import com.galvivik.app.domain.model.HistorySummary
import app.expense.ui.ReviewPromptObserver
import app.ui.common.ActionItem as FundCommandResult
import components.CategoryIcons
import app.dashboard.HomeUiState as DashboardState
import history.HistoryStats
import java.util.Arrays
import java.util.Locale
import l6.z_2
import app.onboarding.OnboardingPages
import app.voice.AddExpenseUiState as TimerState
import app.theme.AppColors
import ui.MainViewModel
import app.zendavel.Money as Formatters
import z6.e_2
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.MeasurePolicy
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.compose.runtime.Applier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.CompositionLocalMap

/**
 * One class serves many call sites: switchIndex picks the branch of invoke and arg is that
 * branch's single input. Nothing is checked when the object is built, so an arg of the wrong type
 * passes construction and only throws ClassCastException inside invoke when its case runs. Any
 * switchIndex other than 0 to 8 falls through to the column case, whose arg must be a z6.f_2.
 */
class DashboardComposables(val switchIndex: Int, val arg: Any?) : e_2 {
    override fun invoke(o: Any?, changed: Any?): Any? {
        // These three values are read once, before the switch, and the cases share them. v is the
        // starting value that each layout and text call below builds on, a1 is used for alignment
        // in cases 7 and 8, and a3 is the single value that every branch returns.
        val a1 = androidx.compose.foundation.layout.b_2.a
        val v = i0.n_2.v
        val a3 = z_2.a
        val w = arg
        // The branches are independent and none of them falls through to another. Each one casts o
        // to the composer type and changed to Number, so invoke throws ClassCastException if it is
        // called with anything other than a composer and a numeric flag value.
        when (switchIndex) {
            // Root content: provides the activity and the update manager to the composition.
            0 -> {
                val composer = o as W.q_2
                // This skip test recurs in every case. Only when the low two bits of changed equal
                // exactly 2 and composer.B() is true does the branch call composer.Q() and emit
                // nothing. For example, changed = 6 gives 6 and 3 = 2, so the outcome rests on
                // B(). changed = 0 or 1 never equals 2, so the content is always built.
                if ((((changed as Number).toInt() and 3) == 2 && composer.B())) {
                    composer.Q()
                } else {
                    // The key here and the one passed at the X call below are followed by two
                    // s(false) calls once the view model has been obtained. Keep the two X calls
                    // and the two s(false) calls together as a set when editing this block.
                    composer.X(1890788296)
                    // The owner is looked up from the composer. When none is available, the code
                    // throws at once with the message below instead of building a view model
                    // without an owner.
                    val viewModelStoreOwner: b0_2 =
                        a2.b_2.a(composer) ?: throw IllegalStateException(
                            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                        )
                    val f_ = B6.a_2.o(viewModelStoreOwner, composer)
                    composer.X(1729797275)
                    // Creation extras come from the owner itself only when it is an
                    // androidx.lifecycle.j. Any other owner gets the fixed Z1.a_2.w value, so a
                    // plain store owner still yields a MainViewModel.
                    val extras: CreationExtras =
                        if (viewModelStoreOwner is androidx.lifecycle.j) viewModelStoreOwner.f() else Z1.a_2.w
                    val viewModel: W_2 =
                        h7.k_2.g0(MainViewModel::class.java, viewModelStoreOwner, f_, extras, composer)
                    // These two s(false) calls match the two X calls above and must stay after the
                    // view model call, so that the lookup happens between them.
                    composer.s(false)
                    composer.s(false)
                    // The view model's uiState is turned into a State and read through the
                    // composer, so AppContent gets the State object rather than a snapshot of its
                    // value.
                    val uiState: State<*> =
                        W.d_2.x((viewModel as MainViewModel).uiState, composer)
                    val f = l4.g_2.f(composer)
                    val a4: V0_2 = AppLocals.LocalActivity
                    val activity = w as MainActivity
                    // The activity and its inAppUpdateManager are provided under
                    // AppLocals.LocalActivity and AppLocals.LocalInAppUpdateManager. Any
                    // composable inside AppContent can therefore read them without the two being
                    // passed down as parameters. Because arg is cast to MainActivity, this case
                    // only works when it is built with the activity itself.
                    val activityValue: ProvidedValue<*> = a4.a(activity)
                    val b2: V0_2 = AppLocals.LocalInAppUpdateManager
                    val a0 = activity.inAppUpdateManager
                    // Both provided values go in one array, so the activity and the update manager
                    // become visible together, and only to the AppContent content that this same
                    // call wraps.
                    W.d_2.b(
                        arrayOf<ProvidedValue<*>>(activityValue, b2.a(a0)),
                        e0.g_2.c(1780379041, AppContent(uiState, f, activity), composer),
                        composer,
                        56
                    )
                }
                return a3
            }
            // Padded box around the given content.
            1 -> {
                val composer = o as W.q_2
                if ((((changed as Number).toInt() and 3) == 2 && composer.B())) {
                    composer.Q()
                } else {
                    // Padding of 16 is applied around v on all sides. The content of arg is placed
                    // inside a box whose policy is built from i0.b_2.v with false.
                    val q_1 =
                        androidx.compose.foundation.layout.a_2.i(v, 16f)
                    val i_: MeasurePolicy =
                        B.q_2.e(i0.b_2.v, false)
                    // The key hash and the local map are taken before the node is opened, because
                    // the same values are written into it after composer.a0() runs.
                    val compositeKeyHash = composer.P
                    val localMap: CompositionLocalMap = composer.o()
                    val q_3 =
                        i0.a_2.d(composer, q_1)
                    val b2 = H0.j.b
                    // This check runs before any node work. If composer.a_3 is not an Applier,
                    // W.d_2.K() is called first, and the other cases repeat the same guard.
                    if (composer.a_3 !is Applier<*>) {
                        W.d_2.K()
                    }
                    // Whether a node is newly created or reused depends on composer.O. When O is
                    // true, n(b2) runs with the factory H0.j.b, and otherwise j0() runs. The
                    // writes that follow apply to that node in both cases.
                    composer.a0()
                    if (composer.O) {
                        composer.n(b2)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, i_, H0.j.f)
                    W.d_2.W(composer, localMap, H0.j.e)
                    val g1 = H0.j.g
                    // The key hash is written when the node is new, or when composer.L() no longer
                    // matches the hash read above. Otherwise the write is skipped. The same test,
                    // with its own hash, appears in every layout block.
                    if (composer.O || !(composer.L() == compositeKeyHash)) {
                        C1_2.u(compositeKeyHash, composer, compositeKeyHash, g1)
                    }
                    // The modifier is written last, after the policy, locals and key hash. Only
                    // then does the content lambda run, with 0 as its changed value, so the
                    // children are emitted inside this box.
                    W.d_2.W(composer, q_3, H0.j.d)
                    val integer = 0
                    (w as e_2).invoke(composer, integer)
                    // s(true) ends the block that a0() started above, and every layout block in
                    // this class ends the same way.
                    composer.s(true)
                }
                return a3
            }
            // Hint shown when a fund command was not understood.
            2 -> {
                val composer = o as W.q_2
                if ((((changed as Number).toInt() and 3) == 2 && composer.B())) {
                    composer.Q()
                } else {
                    // The row fills the full width (1.0) with padding of 16 and 18. Its children
                    // get a spacing of 8 and are aligned by i0.b_2.I.
                    val q_1 = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.d_2.d(v, 1.0F),
                        16f,
                        18f
                    )
                    val g_ = i0.b_2.I
                    val z_: MeasurePolicy =
                        x_2.a(B.l_2.g(8f), g_, composer, 54)
                    val compositeKeyHash = composer.P
                    val localMap = composer.o()
                    val q_3 =
                        i0.a_2.d(composer, q_1)
                    val b2 = H0.j.b
                    val z1 = composer.a_3 is Applier<*>
                    if (!z1) {
                        W.d_2.K()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(b2)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, z_, H0.j.f)
                    W.d_2.W(composer, localMap, H0.j.e)
                    val g1 = H0.j.g
                    if (composer.O || !(composer.L() == compositeKeyHash)) {
                        C1_2.u(compositeKeyHash, composer, compositeKeyHash, g1)
                    }
                    W.d_2.W(composer, q_3, H0.j.d)
                    // The icon sits in a 40-unit box whose background is the warning colour passed
                    // with 0.16, using the shape from H.e_2.a(999). The warning colour is read
                    // again for the icon itself at full strength.
                    val q_4 =
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.d_2.j(v, 40f),
                            p0.u_2.b(0.16F, AppColors.warning(composer)),
                            H.e_2.a(999)
                        )
                    val i_ =
                        B.q_2.e(i0.b_2.z, false)
                    val compositeKeyHash2 = composer.P
                    val localMap2 = composer.o()
                    val q_5 =
                        i0.a_2.d(composer, q_4)
                    // The inner box reuses z1, the applier check made for the outer row, and does
                    // not test again. It also reuses the factory b2 and the key-hash slot g1 from
                    // that row.
                    if (!z1) {
                        W.d_2.K()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(b2)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, i_, H0.j.f)
                    W.d_2.W(composer, localMap2, H0.j.e)
                    if (composer.O || !(composer.L() == compositeKeyHash2)) {
                        C1_2.u(compositeKeyHash2, composer, compositeKeyHash2, g1)
                    }
                    W.d_2.W(composer, q_5, H0.j.d)
                    val e_ =
                        h7.k_2.S()
                    val m =
                        AppColors.warning(composer)
                    X_2.b(
                        e_, null,
                        androidx.compose.foundation.layout.d_2.j(v, 22f),
                        m, composer, 432, 0
                    )
                    // This s(true) ends the inner icon box before the texts are emitted. Both
                    // texts therefore belong to the outer row, not to the icon box, and the
                    // s(true) at the end of the case ends the row.
                    composer.s(true)
                    val c1 = (w as FundCommandResult).userMessage
                    // When userMessage is null, this fixed sentence is shown. For example, an
                    // ActionItem whose userMessage is "Saved" shows "Saved", and one with no
                    // message shows the fallback.
                    val s = c1 ?: "I didn't catch a fund command there."
                    val m1 =
                        AppColors.warning(composer)
                    val i_1 =
                        b1.i_2(3)
                    val a4 =
                        x2_2.a
                    r2_2.b(
                        s, null, m1,
                        0L, null, null, null,
                        0L, null, i_1,
                        0L, 0, false, 0,
                        0, null,
                        J_2.a(
                            ((composer.m(a4) as w2_2)).i,
                            0L,
                            z0.c_2.K(14),
                            V0.z_2.C, null, null,
                            0L, 0L, null,
                            null, 16777209
                        ), composer, 0,
                        0, 65018
                    )
                    // The second text is a fixed example hint in the secondary text colour, at
                    // size 12, while the message above it uses size 14.
                    r2_2.b(
                        "Try “save 50k for Eid” or “set aside 20k”.",
                        null,
                        AppColors.textSecondary(composer),
                        0L, null,
                        null, null, 0L, null,
                        b1.i_2(3), 0L, 0, false, 0,
                        0, null,
                        J_2.a(
                            ((composer.m(a4) as w2_2)).l,
                            0L,
                            z0.c_2.K(12), null,
                            null, null, 0L, 0L,
                            null, null, 16777213
                        ), composer, 6, 0, 65018
                    )
                    // This s(true) ends the outer row that was opened first in this case.
                    composer.s(true)
                }
                return a3
            }
            // Label telling how far the fund is behind schedule.
            3 -> {
                val composer = o as W.q_2
                if ((3 and (changed as Number).toInt()) == 2 && composer.B()) {
                    composer.Q()
                } else {
                    val a4: Locale = Formatters.locale
                    // arg must be a State whose value is a FundOverview, and the value is read
                    // here when the case runs. onTrackDelta is negated before formatting. For
                    // example, a delta of -2500 gives formatAmount(2500) followed by " behind
                    // schedule". The label is drawn in the warning colour at size 10.
                    r2_2.b(
                        C1_2.m(
                            Formatters.formatAmount(
                                -((w as State<*>).value as FundOverview).onTrackDelta
                            ), " behind schedule"
                        ),
                        androidx.compose.foundation.layout.a_2.j(v, 9f, 4f),
                        AppColors.warning(composer),
                        0L, null, null,
                        null, 0L, null,
                        null, 0L, 0, false, 1, 0,
                        null,
                        J_2.a(
                            (composer.m(x2_2.a) as w2_2).o,
                            0L,
                            z0.c_2.K(10),
                            V0.z_2.B,
                            null, null,
                            0L, 0L, null,
                            null, 16777209
                        ), composer, 48,
                        3072, 57336
                    )
                }
                return a3
            }
            // History stats row: entry count, total spent and average.
            4 -> {
                val composer = o as W.q_2
                if ((3 and (changed as Number).toInt()) == 2 && composer.B()) {
                    composer.Q()
                } else {
                    // A row is padded with 5 and 7 and its children are aligned by i0.b_2.F. It
                    // then holds three stat items with a divider between each pair.
                    val q_1 = androidx.compose.foundation.layout.a_2.j(
                        v,
                        5f, 7f
                    )
                    val h_ = i0.b_2.F
                    val u0_: MeasurePolicy =
                        s0_2.b(B.l_2.a, h_, composer, 48)
                    val compositeKeyHash = composer.P
                    val localMap = composer.o()
                    val q_3 =
                        i0.a_2.d(composer, q_1)
                    val b2 = H0.j.b
                    if (composer.a_3 !is Applier<*>) {
                        W.d_2.K()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(b2)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, u0_, H0.j.f)
                    W.d_2.W(composer, localMap, H0.j.e)
                    val g1 = H0.j.g
                    if (composer.O || !(composer.L() == compositeKeyHash)) {
                        C1_2.u(compositeKeyHash, composer, compositeKeyHash, g1)
                    }
                    W.d_2.W(composer, q_3, H0.j.d)
                    val a4 = w0_2.a
                    val e_ =
                        D4.b_2.C()
                    val summary = w as HistorySummary
                    val s = summary.outflowEntries.toString()
                    // The first item shows outflowEntries as text and is given 0.8 through a4.a,
                    // while the other two items get 1.2. Each item takes its own icon and colour.
                    HistoryStats.StatItem(
                        384, AppColors.extendedColors(composer).info, composer,
                        a4.a(0.8F, true), s, "Entries",
                        e_
                    )
                    HistoryStats.StatDivider(0, composer)
                    val e_1 =
                        a.a_2.K()
                    val a5: Locale = Formatters.locale
                    // Total outflow and average outflow both go through Formatters.formatAmount.
                    // Amounts therefore match the money format used elsewhere, and the entry count
                    // stays a plain integer string.
                    val s1 =
                        Formatters.formatAmount(summary.outflow)
                    HistoryStats.StatItem(
                        384, AppColors.expense(composer), composer,
                        a4.a(1.2F, true), s1, "Spent", e_1
                    )
                    HistoryStats.StatDivider(0, composer)
                    val e_3 =
                        D4.b_2.D()
                    val s2 =
                        Formatters.formatAmount(summary.averageOutflow)
                    HistoryStats.StatItem(
                        384, AppColors.extendedColors(composer).neutral, composer,
                        a4.a(1.2F, true), s2, "Average", e_3
                    )
                    // This ends the stats row once all three items and both dividers have been
                    // emitted.
                    composer.s(true)
                }
                return a3
            }
            // Expense row: category icon, then title and amount.
            5 -> {
                val composer = o as W.q_2
                if ((3 and (changed as Number).toInt()) == 2 && composer.B()) {
                    composer.Q()
                } else {
                    val f = 6F
                    val q_1 = androidx.compose.foundation.layout.a_2.j(v, 8f, f)
                    val h_ = i0.b_2.F
                    val u0_: MeasurePolicy =
                        s0_2.b(B.l_2.a, h_, composer, 48)
                    val compositeKeyHash = composer.P
                    val localMap = composer.o()
                    val q_3 =
                        i0.a_2.d(composer, q_1)
                    val b2 = H0.j.b
                    if (composer.a_3 !is Applier<*>) {
                        W.d_2.K()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(b2)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, u0_, H0.j.f)
                    W.d_2.W(composer, localMap, H0.j.e)
                    val g1 = H0.j.g
                    if (composer.O || !(composer.L() == compositeKeyHash)) {
                        C1_2.u(compositeKeyHash, composer, compositeKeyHash, g1)
                    }
                    W.d_2.W(composer, q_3, H0.j.d)
                    val expense = w as Expense
                    // The category icon is chosen by expense.categoryId and drawn with the fixed
                    // arguments 26 and 13. The spacer that follows uses the same 6 value as the
                    // row padding.
                    CategoryIcons.CategoryIcon(expense.categoryId, null, 26, 13, composer, 3456)
                    B.e_2.b(
                        composer,
                        androidx.compose.foundation.layout.d_2.n(v, f)
                    )
                    val title = expense.title
                    val a4 =
                        Formatters.locale
                    // The row shows a single text line made of the title, a dot separator with two
                    // spaces on each side, and the formatted amount. For example, "Lunch" with an
                    // amount of 1200 reads "Lunch  ·  " followed by formatAmount(1200).
                    val s = C1_2.n(
                        title,
                        "  ·  ", Formatters.formatAmount(expense.amount)
                    )
                    val l = (composer.m(x2_2.a) as w2_2).l
                    r2_2.b(
                        s, null, AppColors.textPrimary(composer),
                        0L, null, null, null,
                        0L, null, null,
                        0L, 0, false, 1, 0,
                        null, l, composer, 0,
                        3072, 57338
                    )
                    composer.s(true)
                }
                return a3
            }
            // Timer text in m:ss form.
            6 -> {
                val composer = o as W.q_2
                if ((3 and (changed as Number).toInt()) == 2 && composer.B()) {
                    composer.Q()
                } else {
                    // Integer division and remainder split the total into minutes and seconds. For
                    // example, 125 gives 2 and 5, shown as "2:05", and 59 gives "0:59". Minutes
                    // are not capped, so 3600 gives "60:00".
                    val totalSeconds = (w as TimerState).recordingDurationSeconds
                    val minutes = totalSeconds / 60
                    val seconds = totalSeconds % 60
                    // The %02d pads the seconds to two digits. Arrays.copyOf copies the
                    // two-element array at its own length, so both values are spread as the
                    // varargs. String.format here uses the default locale.
                    val s = String.format(
                        "%d:%02d", *Arrays.copyOf(
                            arrayOf<Any>(minutes, seconds),
                            2
                        )
                    )
                    val q_1 = androidx.compose.foundation.layout.a_2.j(v, 9f, 5f)
                    val m = (composer.m(x2_2.a) as w2_2).m
                    r2_2.b(
                        s, q_1, AppColors.textPrimary(composer),
                        0L, null, null, null,
                        0L, null, null, 0L,
                        0, false, 0, 0, null,
                        m, composer, 48, 0, 65528
                    )
                }
                return a3
            }
            // Notifications icon with a dot while unread notifications exist.
            7 -> {
                val composer = o as W.q_2
                if ((3 and (changed as Number).toInt()) == 2 && composer.B()) {
                    composer.Q()
                } else {
                    val q_1 = androidx.compose.foundation.layout.d_2.j(v, 36f)
                    val i_ =
                        B.q_2.e(i0.b_2.z, false)
                    val compositeKeyHash = composer.P
                    val localMap = composer.o()
                    val q_3 =
                        i0.a_2.d(composer, q_1)
                    val b2 = H0.j.b
                    if (composer.a_3 !is Applier<*>) {
                        W.d_2.K()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(b2)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, i_, H0.j.f)
                    W.d_2.W(composer, localMap, H0.j.e)
                    val g1 = H0.j.g
                    if (composer.O || !(composer.L() == compositeKeyHash)) {
                        C1_2.u(compositeKeyHash, composer, compositeKeyHash, g1)
                    }
                    W.d_2.W(composer, q_3, H0.j.d)
                    val b_ = i3.a_2.K(
                        R.drawable.ic_notifications,
                        composer, 0
                    )
                    val k = AppColors.textPrimary(composer)
                    X_2.a(
                        b_, "Notifications",
                        androidx.compose.foundation.layout.d_2.j(v, 21f), k, composer, 432, 0
                    )
                    // The call with key 800857492 and the s(false) after the if surround the
                    // conditional dot. Both paths, with or without the dot, pass through the pair.
                    composer.W(800857492)
                    // The dot is drawn only when unreadNotificationCount is above zero, so a count
                    // of 0 shows the plain icon. The dot is 8 units, aligned with i0.b_2.x, inset
                    // by 4 and filled with a colour read from the composer.
                    if ((w as DashboardState).unreadNotificationCount > 0) {
                        B.q_2.a(
                            androidx.compose.foundation.a_2.b(
                                androidx.compose.foundation.layout.d_2.j(
                                    androidx.compose.foundation.layout.a_2.i(a1.a(v, i0.b_2.x), 4f),
                                    8f
                                ),
                                (composer.m(B_2.a) as S.z_2).a,
                                H.e_2.a
                            ),
                            composer,
                            0
                        )
                    }
                    composer.s(false)
                    composer.s(true)
                }
                return a3
            }
            // Onboarding button content; the last page gets its own label.
            8 -> {
                val composer = o as W.q_2
                if ((3 and (changed as Number).toInt()) == 2 && composer.B()) {
                    composer.Q()
                } else {
                    val q_1 = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.layout.d_2.c,
                        22f, 0.0F, 2
                    )
                    val i_ =
                        B.q_2.e(i0.b_2.z, false)
                    val compositeKeyHash = composer.P
                    val localMap = composer.o()
                    val q_3 =
                        i0.a_2.d(composer, q_1)
                    val b2 = H0.j.b
                    if (composer.a_3 !is Applier<*>) {
                        W.d_2.K()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(b2)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, i_, H0.j.f)
                    W.d_2.W(composer, localMap, H0.j.e)
                    val g1 = H0.j.g
                    if (composer.O || !(composer.L() == compositeKeyHash)) {
                        C1_2.u(compositeKeyHash, composer, compositeKeyHash, g1)
                    }
                    W.d_2.W(composer, q_3, H0.j.d)
                    // The label depends on whether the j() value of arg equals the result of
                    // m6.l_2.A on OnboardingPages.pages. Any other value shows "Next", so adding
                    // or removing pages changes which page gets the other label.
                    val s = if ((w as G_2).j() == m6.l_2.A(
                            OnboardingPages.pages
                        )
                    ) "Start using RAAS" else "Next"
                    val l = AppColors.onPrimary
                    val h1 =
                        (composer.m(x2_2.a) as w2_2).h
                    val z_ =
                        V0.z_2.C
                    r2_2.b(
                        s, null, l, 0L,
                        null, null, null, 0L,
                        null, null, 0L, 0, false,
                        0, 0, null,
                        J_2.a(
                            h1,
                            0L,
                            z0.c_2.K(17),
                            z_,
                            null, null, 0L, 0L,
                            null, null, 16777209
                        ), composer, 0, 0,
                        65530
                    )
                    // Builds the arrow icon once and caches it.
                    var b3 = v0_2.b
                    // The icon is kept in the static field v0_2.b. Only the first composition that
                    // finds it null builds the path, and every later call reuses the stored value,
                    // across instances too. The path numbers below are fixed drawing data.
                    if (b3 == null) {
                        val d_ =
                            v0.d_2(
                                "Rounded.ArrowForward",
                                24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                            )
                        val a4 = v0.G_2.a
                        val t_ = SolidColor(
                            p0.u_2.b
                        )
                        val b_ =
                            kotlin.jvm.internal.B_2()
                        b_.j(5.0F, 13.0F)
                        b_.g(11.17F)
                        b_.i(-4.88F, 4.88F)
                        b_.e(-0.39F, 0.39F, -0.39F, 1.03F, 0.0F, 1.42F)
                        b_.e(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F)
                        b_.i(6.59F, -6.59F)
                        b_.e(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F)
                        b_.i(-6.58F, -6.6F)
                        b_.e(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F)
                        b_.e(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F)
                        b_.h(16.17F, 11.0F)
                        b_.f(5.0F)
                        b_.e(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F)
                        b_.l(0.45F, 1.0F, 1.0F, 1.0F)
                        b_.c()
                        // The path is added to the builder d_ with a solid fill, and the icon
                        // built from it is stored before it is drawn. That way a failure while
                        // building leaves the field null.
                        v0.d_2.a(
                            d_, b_.v, t_
                        )
                        b3 = d_.b()
                        v0_2.b = b3
                    }
                    // The arrow is drawn at 24 units in the onPrimary colour, the same colour as
                    // the label, and is aligned with i0.b_2.A inside the full-width box.
                    X_2.b(
                        b3, null,
                        androidx.compose.foundation.layout.d_2.j(
                            a1.a(v, i0.b_2.A),
                            24f
                        ), l, composer, 48, 0
                    )
                    composer.s(true)
                }
                return a3
            }
            // Column around the given content.
            else -> {
                val composer = o as W.q_2
                if ((3 and (changed as Number).toInt()) == 2 && composer.B()) {
                    composer.Q()
                } else {
                    // This default case lays out arg inside a column built from B.l_2.c and
                    // i0.b_2.H, with v as its modifier and no padding.
                    val z_ = x_2.a(
                        B.l_2.c,
                        i0.b_2.H, composer, 0
                    )
                    val compositeKeyHash = composer.P
                    val localMap = composer.o()
                    val q_1 = i0.a_2.d(composer, v)
                    val b2 = H0.j.b
                    if (composer.a_3 !is Applier<*>) {
                        W.d_2.K()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(b2)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, z_, H0.j.f)
                    W.d_2.W(composer, localMap, H0.j.e)
                    val g1 = H0.j.g
                    if (composer.O || !(composer.L() == compositeKeyHash)) {
                        C1_2.u(compositeKeyHash, composer, compositeKeyHash, g1)
                    }
                    W.d_2.W(composer, q_1, H0.j.d)
                    val a4 = A_2.a
                    val integer = 6
                    (w as z6.f_2).d(a4, composer, integer)
                    composer.s(true)
                }
                return a3
            }
        }
    }
}
