/*
 * Suspend block over MutablePreferences that stores true under the budgetWelcomeShown key of its
 * UserPreferences. It captures no value, and create binds a fresh copy to each receiver, which
 * invoke then runs once.
 */
package app.zendavel;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetTrueLambdaQ extends SuspendLambda implements Function2<Object, Object, Object> {
   public final UserPreferences prefs;
   /**
    * Receiver set by create, holding the preferences to edit.
    */
   public Object p$0;

   public SetTrueLambdaQ(final UserPreferences prefs, final Continuation completion) {
      super(2, completion);
      this.prefs = prefs;
   }

   @Override
   public final Continuation create(final Object receiver, final Continuation completion) {
      final SetTrueLambdaQ lambda = new SetTrueLambdaQ(this.prefs, completion);
      lambda.p$0 = receiver;
      return (Continuation)lambda;
   }

   @Override
   public final Object invoke(final Object receiver, final Object completion) {
      // A receiver that is not MutablePreferences fails the cast with ClassCastException.
      return ((SetTrueLambdaQ)this.create((MutablePreferences)receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failure delivered on resume is rethrown before the flag changes.
      ResultKt.throwOnFailure(result);
      ((MutablePreferences)this.p$0).set(this.prefs.budgetWelcomeShown, true);
      return Unit.INSTANCE;
   }
}
