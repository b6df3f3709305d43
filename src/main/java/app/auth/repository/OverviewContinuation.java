/*
 * A three-argument suspend lambda whose behaviour is chosen by variant. Variant 0 takes a
 * transaction list and an amount and returns FundCalculator.buildOverview of them. Any other
 * variant takes a TrendSnapshot and an amount and returns the two as a Pair. invoke creates a
 * fresh instance, stores the inputs in input and amount, and runs invokeSuspend at once, which has
 * no suspension point.
 */
package app.auth.repository;

import app.dashboard.TrendSnapshot;
import com.galvivik.app.domain.model.FundCalculator;
import java.util.List;
import k.ResultKt;
import kotlin.Pair;
import l6.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import z6.Function3;

public final class OverviewContinuation extends SuspendLambda implements Function3 {
    public double amount;
    public Object input;
    public final int variant;

    public OverviewContinuation(int arity, Continuation completion, int variant) {
        super(arity, completion);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.variant) {
            case 0: {
                List txns = (List) first;
                // The amount arrives boxed and is read through Number, so any numeric box works;
                // an Integer 5 becomes 5.0.
                double amount = ((Number) second).doubleValue();
                Continuation completion = (Continuation) third;
                // Creating a new instance per call means separate invocations never share input or
                // amount.
                OverviewContinuation lambda = new OverviewContinuation(3, completion, 0);
                lambda.input = txns;
                lambda.amount = amount;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                TrendSnapshot snapshot = (TrendSnapshot) first;
                double amount = ((Number) second).doubleValue();
                Continuation completion = (Continuation) third;
                OverviewContinuation lambda = new OverviewContinuation(3, completion, 1);
                lambda.input = snapshot;
                lambda.amount = amount;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // This rethrows if the resumed value is a failure. On the first run it is Unit, so
                // execution continues.
                ResultKt.throwOnFailure(result);
                List txns = (List) this.input;
                double amount = this.amount;
                return FundCalculator.INSTANCE.buildOverview(txns, amount);
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                TrendSnapshot snapshot = (TrendSnapshot) this.input;
                double amount = this.amount;
                // The amount is boxed as a Double, so an amount of 12.5 yields Pair(snapshot,
                // 12.5).
                return new Pair(snapshot, new Double(amount));
            }
        }
    }
}
