/*
 * Decodes a stored mode string and profile string into an AppearanceState, using the fromValue
 * lookups of ThemeMode and AppearanceProfile. d builds a fresh instance of arity 3, stores both
 * strings on it and runs invokeSuspend at once. invokeSuspend returns the state directly instead
 * of suspending.
 */
package app.theme;

import com.galvivik.app.domain.model.AppearanceProfile;
import com.galvivik.app.domain.model.ThemeMode;

import l6.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import z6.Function3;

public final class AppearanceDecodeContinuation extends SuspendLambda implements Function3 {
   public String modeValue;
   public String profileValue;

   public AppearanceDecodeContinuation(int arity, Continuation continuation) {
      super(arity, continuation);
   }

   /**
    * A new instance per call keeps each pair of strings separate. Its fields must be set before
    * invokeSuspend reads them.
    */
   @Override
   public final Object d(Object mode, Object profile, Object completion) {
      String modeText = (String)mode;
      String profileText = (String)profile;
      Continuation continuation = (Continuation)completion;
      AppearanceDecodeContinuation decoder = new AppearanceDecodeContinuation(3, continuation);
      decoder.modeValue = modeText;
      decoder.profileValue = profileText;
      return decoder.invokeSuspend(Unit.a);
   }

   @Override
   public final Object invoke(Object mode, Object profile, Object completion) {
      return d(mode, profile, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      k.e_2.v(result);
      return new AppearanceState(ThemeMode.Companion.fromValue(this.modeValue), AppearanceProfile.Companion.fromValue(this.profileValue));
   }
}
