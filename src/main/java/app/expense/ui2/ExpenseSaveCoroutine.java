/*
 * Runs ExpenseShareImage.shareExpense for a stored Context and Expense as a suspend lambda of
 * arity 2, and returns the result through m_2.box. create copies both fields into a fresh instance
 * bound to the new continuation, and invoke builds that instance and runs its body at once.
 */
package app.expense.ui2;

import android.content.Context;

import com.galvivik.app.domain.model.Expense;

import app.zendavel.ExpenseShareImage;
import l6.m_2;
import l6.z_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import z6.e_2;

public final class ExpenseSaveCoroutine extends SuspendLambda implements e_2 {

    public final Context context;
    public final Expense expense;

    public ExpenseSaveCoroutine(Context context, Expense expense, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.expense = expense;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExpenseSaveCoroutine(context, expense, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExpenseSaveCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The body has no suspension point: it hands the incoming result to k.e_2.v and then makes
        // the share call in the same step.
        k.e_2.v(obj);
        Object shareExpense = ExpenseShareImage.shareExpense(context, expense);
        return m_2.box(shareExpense);
    }
}
