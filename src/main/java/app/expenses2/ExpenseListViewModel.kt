/*
 * Holds the user id, a filters holder that starts at null, and an expenses value built from
 * filters. ApplyExpenseFilters writes filters, and DeleteExpenseAction calls expenseRepository
 * directly.
 */
package app.expenses2

import app.auth.repository.AuthRepositoryImpl
import app.auth.repository.StepwiseFlow

import app.auth.repository.AuthRepository
import app.auth.repository.ExpenseRepository

import app.expenses.ExpenseSuspendLambda
import M6.e0_2
import M6.j0_2
import M6.m0_2
import M6.w0_2

import androidx.lifecycle.P
import androidx.lifecycle.W_2

import m6.s_2

class ExpenseListViewModel(
    val expenseRepository: ExpenseRepository,
    authRepository: AuthRepository
) : W_2() {

    val userId: String
    val filters: w0_2
    val expenses: e0_2

    init {
        // The cast needs an AuthRepositoryImpl; any other AuthRepository throws ClassCastException
        // here.
        val userIdOrNull = (authRepository as AuthRepositoryImpl).userPreferences.currentUserId()
        this.userId = userIdOrNull ?: ""
        this.filters = j0_2.c(null)
        // expenses maps filters through StepwiseFlow and ExpenseSuspendLambda, scoped by
        // P.j(this), with 5000L passed to m0_2.a.
        this.expenses = j0_2.s(
            j0_2.t(StepwiseFlow(filters, 11), ExpenseSuspendLambda(this, 5)),
            P.j(this),
            m0_2.a(5000L, 2),
            s_2.v
        )
    }
}
