/*
 * Acts as the continuation frame for RecurringIncomeWorker.upsertIncomeExpense, with fields for
 * the resume result and values such as a timestamp, a duration, a string state and a double.
 * invokeSuspend records the result, sets the resume flag and calls the method again with a
 * placeholder 0.0 and this frame.
 */
package app.zendavel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LongStateMachine extends ContinuationImpl {
    public long durationNanos;
    public int labelBits;
    public final RecurringIncomeWorker animator;
    public RecurringIncomeWorker owner;
    public Object result;
    public String state;
    public long timestamp;
    public double value;

    public LongStateMachine(RecurringIncomeWorker animationTickEngine, final Continuation continuation) {
        super(continuation);
        animator = animationTickEngine;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Kept on the frame so the re-entered call can pick up the value it was resumed with.
        this.result = result;
        // the sign bit tells the worker it is being resumed
        labelBits = (labelBits | Integer.MIN_VALUE);
        return animator.upsertIncomeExpense(0.0, this);
    }
}
