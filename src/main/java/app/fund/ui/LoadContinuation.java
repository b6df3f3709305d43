/*
 * Keeps the last result and a label for a suspended ActionDispatcher.load call, and resumes that
 * call from invokeSuspend.
 */
package app.fund.ui;

import app.session.ActionDispatcher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for ActionDispatcher.load.
public final class LoadContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ActionDispatcher this$0;

   public LoadContinuation(ActionDispatcher this$0, Continuation completion) {
      super(completion);
      this.this$0 = this$0;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label before re-entering load with a null first argument and this
      // object as its continuation.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.load(null, this);
   }
}
