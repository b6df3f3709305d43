/*
 * Suspend block over MutablePreferences that writes the captured currency string to the
 * currencyCode key of its UserPreferences. create builds a fresh instance with the same prefs and
 * currency for the receiver, and invoke runs it once.
 */
package app.zendavel;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetStringLambdaR extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String $currency;
   public final UserPreferences prefs;
   /**
    * Receiver set by create, holding the MutablePreferences to change.
    */
   public Object p$0;

   public SetStringLambdaR(final UserPreferences prefs, final String currency, final Continuation completion) {
      super(2, completion);
      this.prefs = prefs;
      this.$currency = currency;
   }

   @Override
   public final Continuation create(final Object receiver, final Continuation completion) {
      final SetStringLambdaR lambda = new SetStringLambdaR(this.prefs, this.$currency, completion);
      lambda.p$0 = receiver;
      return (Continuation)lambda;
   }

   @Override
   public final Object invoke(final Object receiver, final Object completion) {
      // Any receiver that is not MutablePreferences fails the cast with ClassCastException.
      return ((SetStringLambdaR)this.create((MutablePreferences)receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failure delivered on resume is rethrown before the currency is stored.
      ResultKt.throwOnFailure(result);
      ((MutablePreferences)this.p$0).set(this.prefs.currencyCode, this.$currency);
      // Nothing suspends, so the block completes in a single pass.
      return Unit.INSTANCE;
   }
}
