/*
 * Suspend block over MutablePreferences that sets or clears the userGoogleId key of its
 * UserPreferences from the captured string. create binds a fresh copy with the same captures to
 * the receiver, and invoke runs it once.
 */
package app.zendavel;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class SetStringLambdaH extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String $v;
   public final UserPreferences prefs;
   /**
    * Receiver set by create, holding the MutablePreferences being edited.
    */
   public Object p$0;

   public SetStringLambdaH(final UserPreferences prefs, final String value, final Continuation completion) {
      super(2, completion);
      this.prefs = prefs;
      this.$v = value;
   }

   @Override
   public final Continuation create(final Object receiver, final Continuation completion) {
      final SetStringLambdaH lambda = new SetStringLambdaH(this.prefs, this.$v, completion);
      lambda.p$0 = receiver;
      return (Continuation)lambda;
   }

   @Override
   public final Object invoke(final Object receiver, final Object completion) {
      return ((SetStringLambdaH)this.create((MutablePreferences)receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume is rethrown before the key is set or removed.
      ResultKt.throwOnFailure(result);
      MutablePreferences preferences = (MutablePreferences)this.p$0;
      UserPreferences repository = this.prefs;
      final String value = this.$v;
      // A null or blank value clears the key instead of storing it. Null and "  " both remove
      // userGoogleId, while " abc" is stored exactly as given, untrimmed.
      if (value != null && !StringsKt.isBlank(value)) {
         preferences.set(repository.userGoogleId, value);
      } else {
         preferences.remove(repository.userGoogleId);
      }

      return Unit.INSTANCE;
   }
}
