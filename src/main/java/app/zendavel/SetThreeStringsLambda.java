/*
 * Suspend block over MutablePreferences that updates three profile-image keys of its
 * UserPreferences from three captured strings. It writes each non-blank string and removes the key
 * for a null or blank one. create binds a fresh copy to the receiver, and invoke runs it once.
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

public final class SetThreeStringsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String $name;
   public final String $photoUrl;
   public final String $provider;
   public final UserPreferences prefs;
   public Object p$0;

   /**
    * The constructor takes photoUrl before prefs, and create passes the captures back in this same
    * order.
    */
   public SetThreeStringsLambda(final String photoUrl, final UserPreferences prefs, final String name, final String provider, final Continuation completion) {
      super(2, completion);
      this.$photoUrl = photoUrl;
      this.prefs = prefs;
      this.$name = name;
      this.$provider = provider;
   }

   @Override
   public final Continuation create(final Object receiver, final Continuation completion) {
      final SetThreeStringsLambda lambda = new SetThreeStringsLambda(this.$photoUrl, this.prefs, this.$name, this.$provider, completion);
      lambda.p$0 = receiver;
      return (Continuation)lambda;
   }

   @Override
   public final Object invoke(final Object receiver, final Object completion) {
      return ((SetThreeStringsLambda)this.create((MutablePreferences)receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume is rethrown before any of the three keys changes.
      ResultKt.throwOnFailure(result);
      MutablePreferences preferences = (MutablePreferences)this.p$0;
      final String photoUrl = this.$photoUrl;
      UserPreferences repository = this.prefs;
      final String name = this.$name;
      final String provider = this.$provider;
      String checkedPhotoUrl = photoUrl;
      if (photoUrl != null) {
         checkedPhotoUrl = photoUrl;
         if (!StringsKt.isBlank(photoUrl)) {
            preferences.set(repository.profileImageUrl, photoUrl);
            checkedPhotoUrl = photoUrl;
         }
      }

      // checkedPhotoUrl always equals photoUrl here, so this removal runs exactly when the set
      // above was skipped. A null or blank URL clears profileImageUrl, and a non-blank one stays
      // stored.
      if (checkedPhotoUrl == null || StringsKt.isBlank(checkedPhotoUrl)) {
         preferences.remove(repository.profileImageUrl);
      }

      // The name string goes to googleProfileImageUrl and the provider to profileImageSource, each
      // under the same set-or-remove rule. For example, a null name with provider "x" removes the
      // first key and stores "x" in the second.
      if (name != null && !StringsKt.isBlank(name)) {
         preferences.set(repository.googleProfileImageUrl, name);
      } else {
         preferences.remove(repository.googleProfileImageUrl);
      }

      if (provider != null && !StringsKt.isBlank(provider)) {
         preferences.set(repository.profileImageSource, provider);
      } else {
         preferences.remove(repository.profileImageSource);
      }

      return Unit.INSTANCE;
   }
}
