/*
 * Acts as the continuation frame for RecurringIncomeWorker.addRecurringIncome, with fields for a
 * saved label, strings, a timestamp, a double and the resume result. When resumed, invokeSuspend
 * stores the result, sets the resume flag and calls the method again with only this frame as its
 * argument.
 */
package app.zendavel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringStateMachine extends ContinuationImpl {
    public int labelBits;
    public Object label;
    public final RecurringIncomeWorker owner;
    public Object result;
    public String state;
    public String text;
    public long timestamp;
    public double value;

    public StringStateMachine(RecurringIncomeWorker animationTickEngine, final Continuation continuation) {
        super(continuation);
        owner = animationTickEngine;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Saved before re-entry so the worker can read the value it was resumed with.
        this.result = result;
        // the sign bit tells the worker it is being resumed
        labelBits = (labelBits | Integer.MIN_VALUE);
        return owner.addRecurringIncome(this);
    }
}
