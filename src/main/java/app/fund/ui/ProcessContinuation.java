/*
 * Holds a FundsViewModel, a Function0 and a double across a suspension of
 * UiComponents.handleFundAction. It also keeps the last result and a label, and resumes that
 * function.
 */
package app.fund.ui;

import app.ui.components.UiComponents;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

// Continuation state for UiComponents.handleFundAction.
public final class ProcessContinuation extends ContinuationImpl {
   public FundsViewModel L$0;
   public Function0 L$1;
   public double D$0;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label, then re-enters handleFundAction with null arguments and this
      // object as its continuation.
      this.label |= Integer.MIN_VALUE;
      return UiComponents.handleFundAction(null, null, null, this);
   }

   public ProcessContinuation(Continuation completion) {
      super(completion);
   }
}
