/*
 * Keeps a String slot, the last result and a label for a suspended FundsViewModel.findFundByName
 * call, and resumes that call from invokeSuspend.
 */
package app.fund.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for FundsViewModel.findFundByName.
public final class FetchContinuation extends ContinuationImpl {
   public String L$0;
   public Object result;
   public int label;
   public final FundsViewModel this$0;

   public FetchContinuation(FundsViewModel this$0, Continuation completion) {
      super(completion);
      this.this$0 = this$0;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label, then re-enters findFundByName with a null name and this object
      // as its continuation.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.findFundByName(null, this);
   }
}
