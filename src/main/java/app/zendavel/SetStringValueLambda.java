/*
 * Suspend block over MutablePreferences that stores the captured string under the currencyCode key
 * of its UserPreferences. create copies prefs and value into a fresh instance bound to the
 * receiver, and invoke runs that instance once.
 */
package app.zendavel;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetStringValueLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String $value;
   public final UserPreferences prefs;
   /**
    * Receiver stored by create, holding the MutablePreferences to edit.
    */
   public Object p$0;

   public SetStringValueLambda(final UserPreferences prefs, final String value, final Continuation completion) {
      super(2, completion);
      this.prefs = prefs;
      this.$value = value;
   }

   @Override
   public final Continuation create(final Object receiver, final Continuation completion) {
      final SetStringValueLambda lambda = new SetStringValueLambda(this.prefs, this.$value, completion);
      lambda.p$0 = receiver;
      return (Continuation)lambda;
   }

   @Override
   public final Object invoke(final Object receiver, final Object completion) {
      // Casting fails with ClassCastException for a receiver other than MutablePreferences.
      return ((SetStringValueLambda)this.create((MutablePreferences)receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume is rethrown before currencyCode is written.
      ResultKt.throwOnFailure(result);
      ((MutablePreferences)this.p$0).set(this.prefs.currencyCode, this.$value);
      // No step suspends, so the block ends in one pass.
      return Unit.INSTANCE;
   }
}
