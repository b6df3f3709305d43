/*
 * Continuation for SettingsFlowMapper.request. On resume it keeps the awaited outcome in result,
 * sets the sign bit of label to mark a resumption, and calls request again with this object as
 * continuation.
 */
package app.zendavel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation2 extends ContinuationImpl {
   public int label;
   public Object result;
   public final SettingsFlowMapper repository;

   public SyncContinuation2(SettingsFlowMapper repository, final Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.request(null, this);
   }
}
