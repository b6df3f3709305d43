/*
 * Suspend block over MutablePreferences that writes the captured boolean to the biometricEnabled
 * key of its UserPreferences. create builds a fresh copy with the same captures bound to the
 * receiver, and invoke runs it once.
 */
package app.zendavel;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetFlagLambdaN extends SuspendLambda implements Function2<Object, Object, Object> {
   public final boolean $v;
   public final UserPreferences prefs;
   /**
    * Receiver stored by create, holding the MutablePreferences being edited.
    */
   public Object p$0;

   public SetFlagLambdaN(final UserPreferences prefs, final boolean value, final Continuation completion) {
      super(2, completion);
      this.prefs = prefs;
      this.$v = value;
   }

   @Override
   public final Continuation create(final Object receiver, final Continuation completion) {
      final SetFlagLambdaN lambda = new SetFlagLambdaN(this.prefs, this.$v, completion);
      lambda.p$0 = receiver;
      return (Continuation)lambda;
   }

   @Override
   public final Object invoke(final Object receiver, final Object completion) {
      // Casting fails with ClassCastException for any receiver other than MutablePreferences.
      return ((SetFlagLambdaN)this.create((MutablePreferences)receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failure delivered on resume is rethrown before the flag changes.
      ResultKt.throwOnFailure(result);
      ((MutablePreferences)this.p$0).set(this.prefs.biometricEnabled, (boolean)this.$v);
      // Nothing here suspends, so the block completes in one pass.
      return Unit.INSTANCE;
   }
}
