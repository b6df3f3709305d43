/*
 * Continuation for SettingsFlowMapper.request, held in this$0. On resume it saves the awaited
 * outcome in result, sets the sign bit of label as the resumption flag, and calls request again
 * passing itself.
 */
package app.zendavel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProbeRetryContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final SettingsFlowMapper this$0;

   public ProbeRetryContinuation(final SettingsFlowMapper repository, final Continuation completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.request(null, this);
   }
}
