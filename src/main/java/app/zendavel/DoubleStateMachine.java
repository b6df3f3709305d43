/*
 * Acts as the continuation frame for RecurringIncomeWorker.applyIncomeUpdate, with fields for the
 * saved result, a boolean, a double and a worker reference. When resumed, invokeSuspend records
 * the result and calls the method again with the placeholder arguments 0.0 and false, passing this
 * frame.
 */
package app.zendavel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DoubleStateMachine extends ContinuationImpl {
    public int labelBits;
    public final RecurringIncomeWorker animator;
    public boolean flag;
    public RecurringIncomeWorker owner;
    public Object result;
    public double value;

    public DoubleStateMachine(RecurringIncomeWorker animationTickEngine, final Continuation continuation) {
        super(continuation);
        animator = animationTickEngine;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // The result is saved before re-entry so the worker can read it from this frame.
        this.result = result;
        // the sign bit tells the worker it is being resumed
        labelBits = (labelBits | Integer.MIN_VALUE);
        return animator.applyIncomeUpdate(0.0, false, this);
    }
}
