/*
 * Suspend lambda that either starts voice input or records a pending toggle. If the
 * VoiceInputState reports ready, it starts voice input with a SyncCoroutine built from the view
 * model and two states. Otherwise it sets the pending-toggle state to true. create copies every
 * captured value into a fresh instance, and invoke runs that instance once.
 */
package app.fund.ui;

import androidx.compose.runtime.MutableState;
import app.expense.ui.VoiceInputState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ToggleSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final VoiceInputState voiceInput;
   public final FundsViewModel this$0;
   public final MutableState showDialog;
   public final MutableState hasMicPermission;
   public final MutableState pendingToggle;

   public ToggleSuspendAction(VoiceInputState voiceInput, FundsViewModel this$0, MutableState showDialog, MutableState hasMicPermission, MutableState pendingToggle, Continuation completion) {
      super(2, completion);
      this.voiceInput = voiceInput;
      this.this$0 = this$0;
      this.showDialog = showDialog;
      this.hasMicPermission = hasMicPermission;
      this.pendingToggle = pendingToggle;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The value argument, a CoroutineScope, is not stored; only the captured states and the view
      // model carry over.
      MutableState hasMicPermission = this.hasMicPermission;
      MutableState pendingToggle = this.pendingToggle;
      return new ToggleSuspendAction(this.voiceInput, this.this$0, this.showDialog, hasMicPermission, pendingToggle, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // The result of invokeSuspend is dropped and Unit returned. invokeSuspend has no suspension
      // point here, so its body has already run when invoke returns.
      ToggleSuspendAction action = (ToggleSuspendAction) this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      action.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result is rethrown before any state is touched.
      ResultKt.throwOnFailure(result);
      VoiceInputState voiceInput = this.voiceInput;
      if (voiceInput.ready) {
         MutableState showDialog = this.showDialog;
         MutableState hasMicPermission = this.hasMicPermission;
         FundsViewModel viewModel = this.this$0;
         // Passes 0 as the last SyncCoroutine argument, where DatePickerAction passes 1.
         voiceInput.start(new SyncCoroutine(viewModel, showDialog, hasMicPermission, 0));
      } else {
         Boolean pending = Boolean.TRUE;
         this.pendingToggle.setValue(pending);
      }

      return Unit.INSTANCE;
   }
}
