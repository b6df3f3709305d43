/*
 * Builds an expense list screen body as a two-argument callable: an outer node holding a header
 * row, then either an empty-list message or one ExpenseItems entry per expense. The header row
 * places a weighted node with the title and a summary line beside a button given onBack. Each
 * entry gets a delete action bound to the view model's deleteExpense and a click action that wraps
 * navigator in StateSetterLambda. Both actions are read back through composer.L() and stored
 * through composer.g0.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.expenses2

import Q0.*

import W.*
import S.*

import B.s0_2
import B.x_2

import I.x0_2

import Q0.J_2

import S.U1
import S.r2_2
import S.w2_2
import S.x2_2


import androidx.compose.foundation.layout.LayoutWeightElement

import com.google.android.gms.internal.play_billing.C1_2

import com.galvivik.app.domain.model.Expense

import components.ExpenseItemStyle
import app.expense.ui.ExpenseItems
import app.expense.ui.StateSetterLambda

import format.CurrencyFormat

import placeholder.EmptyListMessage

import theme.AppColors

import p0.u_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Constructor values are read on each invoke. expenses arrives as a MutableState but is held only
 * as State, so this class reads the list and never writes it.
 */
class ExpenseListContent(
    val padding: Float,
    val onBack: z6.a_2,
    val title: String,
    val totalAmount: Double,
    val subtitle: String?,
    expenses: MutableState,
    val viewModel: ExpenseListViewModel,
    val navigator: MutableState
) : z6.e_2 {
    val expenses: State = expenses

    /**
     * Returns l6.z_2.a on both paths. o must be a W.q_2 and o1 a Number, or the casts throw
     * ClassCastException.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as W.q_2
        // Only the low two bits of o1 are tested. For o1 = 2, 2 and 3 = 2, so composer.B() decides
        // the branch. For o1 = 3, the result is 3, which always takes the layout branch.
        if (((o1 as Number).toInt() and 3) == 2 && composer.B()) {
            composer.Q()
        } else {
            val modifier = i0.n_2.v
            val columnModifier = androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.layout.d_2.d(modifier, 1.0f),
                0.0f, 0.0f, 0.0f, 8f, 7
            )
            val verticalArrangement = B.l_2.c
            val horizontalAlignment = i0.b_2.H
            val columnPolicy = x_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            // The key hash, locals and materialized modifier are captured before the node is
            // begun. The row, the weighted title node and the list repeat the same
            // capture-then-apply sequence.
            val columnKeyHash = composer.P
            val columnLocals = composer.o()
            val columnMaterialized = i0.a_2.d(composer, columnModifier)
            val nodeFactory = H0.j.b
            // Computed once and reused for all four nodes. If composer.a_3 is not an Applier,
            // W.d_2.K() runs and a NullPointerException ends the call.
            val hasApplier = composer.a_3 is Applier<*>
            if (!hasApplier) {
                W.d_2.K()
                throw NullPointerException()
            }
            composer.a0()
            // composer.O chooses between composer.n(nodeFactory) and composer.j0(). The setters
            // that follow run in the same order for every node: measure policy, locals, key hash,
            // modifier.
            if (composer.O) {
                composer.n(nodeFactory)
            } else {
                composer.j0()
            }
            val setMeasurePolicy = H0.j.f
            W.d_2.W(composer, columnPolicy, setMeasurePolicy)
            val setLocals = H0.j.e
            W.d_2.W(composer, columnLocals, setLocals)
            val setKeyHash = H0.j.g
            // The key hash reaches C1_2.u only when composer.O is set or composer.L() differs from
            // the hash captured above.
            if (composer.O || composer.L() != columnKeyHash) {
                C1_2.u(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = H0.j.d
            W.d_2.W(composer, columnMaterialized, setModifier)

            val rowModifier = androidx.compose.foundation.layout.a_2.j(
                androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 18f, 4f
            )
            val verticalCenter = i0.b_2.F
            val rowPolicy = s0_2.b(B.l_2.a, verticalCenter, composer, 48)
            val rowKeyHash = composer.P
            val rowLocals = composer.o()
            val rowMaterialized = i0.a_2.d(composer, rowModifier)
            if (!hasApplier) {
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
            W.d_2.W(composer, rowMaterialized, setModifier)

            if (!(1.0f > 0.0)) {
                val message = C1_2.k("invalid weight ", 1.0f, "; must be greater than zero")
                throw IllegalArgumentException(message.toString())
            }
            // Because fill is true, this weight element lets the title node take the row width
            // left over by the 36f button.
            val weightElement = LayoutWeightElement(H6.l_2.J(1.0f, Float.MAX_VALUE), true)
            val titlePolicy = x_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            val titleKeyHash = composer.P
            val titleLocals = composer.o()
            val titleMaterialized = i0.a_2.d(composer, weightElement)
            if (!hasApplier) {
                W.d_2.K()
                throw NullPointerException()
            }
            composer.a0()
            if (composer.O) {
                composer.n(nodeFactory)
            } else {
                composer.j0()
            }
            W.d_2.W(composer, titlePolicy, setMeasurePolicy)
            W.d_2.W(composer, titleLocals, setLocals)
            if (composer.O || composer.L() != titleKeyHash) {
                C1_2.u(titleKeyHash, composer, titleKeyHash, setKeyHash)
            }
            W.d_2.W(composer, titleMaterialized, setModifier)

            val typographyLocal = x2_2.a
            // The title style starts from field g of the w2_2 read through composer.m(x2_2.a),
            // with V0.z_2.C passed in. The summary style below uses field l and z0.c_2.K(12)
            // instead.
            val titleStyle = J_2.a(
                (composer.m(typographyLocal) as w2_2).g,
                0L, 0L, V0.z_2.C, null, null, 0L, 0L, null, null, 16777211
            )
            val titleColor = AppColors.primaryTextColor(composer)
            r2_2.b(title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530)
            // 2f is used twice: for the gap under the title and in the list modifier.
            val smallSpacing = 2f
            B.e_2.b(composer, androidx.compose.foundation.layout.d_2.e(modifier, smallSpacing))

            // The summary joins the count, the word form, the formatted total and the subtitle
            // with a middle dot. For example, 3 expenses, a total of 45.5 and subtitle Food give
            // "3 transactions · ", then CurrencyFormat.format(45.5), then " · Food".
            val builder = StringBuilder()
            val expenses = this.expenses
            builder.append("${(expenses.value as List<*>).size} ")
            // Only a size of exactly 1 uses the singular, so 0 gives "0 transactions".
            builder.append(if ((expenses.value as List<*>).size == 1) "transaction" else "transactions")
            // The total is left out for an empty list, but a non-null subtitle is still added,
            // giving "0 transactions · Food".
            if (!(expenses.value as List<*>).isEmpty()) {
                builder.append(" \u00b7 " + CurrencyFormat.format(totalAmount))
            }
            val subtitle = this.subtitle
            if (subtitle != null) {
                builder.append(" \u00b7 " + subtitle)
            }
            val summary = builder.toString()
            val summaryStyle = J_2.a(
                (composer.m(typographyLocal) as w2_2).l,
                0L, z0.c_2.K(12), null, null, null, 0L, 0L, null, null, 16777213
            )
            r2_2.b(summary, null, AppColors.secondaryTextColor(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, summaryStyle, composer, 0, 0,
                65530)
            // This composer.s(true) follows the title and summary texts. The next one follows the
            // button, and the last ends the layout branch, one for each composer.a0() call made
            // before the list.
            composer.s(true)

            val buttonShape = H.e_2.a
            val buttonColor = u_2.b(0.12f, AppColors.accentColor(composer))
            val buttonModifier = androidx.compose.foundation.layout.d_2.j(modifier, 36f)
            val buttonContent = ExpenseListComposables.iconButtonContent
            // onBack goes unchanged to U1.b, along with the 36f size modifier and a color from
            // u_2.b(0.12f, accent color).
            U1.b(onBack, buttonModifier, false, buttonShape, buttonColor, 0L, 0.0f, 0.0f, null, null, buttonContent, composer, 48, 996)
            composer.s(true)
            B.e_2.b(composer, androidx.compose.foundation.layout.d_2.e(modifier, 6f))

            // Each branch opens with its own constant passed to composer.W and closes with
            // composer.s(false), so the empty message and the list sit under different constants.
            if ((expenses.value as List<*>).isEmpty()) {
                composer.W(1569579871)
                EmptyListMessage.show(0, composer)
                composer.s(false)
            } else {
                composer.W(1569651512)
                val listModifier = androidx.compose.foundation.layout.a_2.k(
                    l6.c_2.m(
                        androidx.compose.foundation.layout.d_2.g(
                            androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 0.0f, padding, 1
                        ),
                        l6.c_2.l(composer)
                    ),
                    0.0f, smallSpacing, 1
                )
                val listPolicy = x_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                val listKeyHash = composer.P
                val listLocals = composer.o()
                val listMaterialized = i0.a_2.d(composer, listModifier)
                if (!hasApplier) {
                    W.d_2.K()
                    throw NullPointerException()
                }
                composer.a0()
                if (composer.O) {
                    composer.n(nodeFactory)
                } else {
                    composer.j0()
                }
                W.d_2.W(composer, listPolicy, setMeasurePolicy)
                W.d_2.W(composer, listLocals, setLocals)
                if (composer.O || composer.L() != listKeyHash) {
                    C1_2.u(listKeyHash, composer, listKeyHash, setKeyHash)
                }
                W.d_2.W(composer, listMaterialized, setModifier)
                composer.W(1498653861)
                // Makes one expenseItem call per expense, in list order, each with
                // ExpenseItemStyle.Card.
                for (expense in expenses.value as List<Expense>) {
                    composer.W(-501012851)
                    // The delete reference is rebuilt when composer.j(viewModel) is true or
                    // composer.L() returns W.m_2.a. It is then handed to composer.g0 and used as
                    // the delete callback.
                    val viewModelChanged = composer.j(viewModel)
                    var deleteAction = composer.L()
                    val empty = W.m_2.a
                    if (viewModelChanged || deleteAction == empty) {
                        // Cached reference to ExpenseListViewModel.deleteExpense
                        val deleteReference = x0_2(1, viewModel, ExpenseListViewModel::class.java, "deleteExpense",
                            "deleteExpense(Lcom/galvivik/app/domain/model/Expense;)V", 0, 17)
                        composer.g0(deleteReference)
                        deleteAction = deleteReference
                    }
                    composer.s(false)
                    val onDelete = deleteAction as z6.c_2
                    composer.W(-501010843)
                    var clickAction = composer.L()
                    // Unlike the delete action, this one is created only when composer.L() returns
                    // W.m_2.a. A different navigator does not, by itself, produce a new
                    // StateSetterLambda.
                    if (clickAction == empty) {
                        clickAction = StateSetterLambda(navigator, 5)
                        composer.g0(clickAction)
                    }
                    val onClick = clickAction as z6.c_2
                    composer.s(false)
                    ExpenseItems.expenseItem(expense, onDelete, onClick, null, ExpenseItemStyle.Card, null, true, false, null, false, false, null, null, composer,
                        1597824, 0, 8104)
                }
                // O6.n_2.y(composer, false, true, false) follows the loop where the other nodes
                // use composer.s(true).
                O6.n_2.y(composer, false, true, false)
            }
            composer.s(true)
        }
        return l6.z_2.a
    }
}
