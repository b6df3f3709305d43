/*
 * Replays one of three single-text composables on recomposition, each with the stored text. Kind 0
 * calls AppUiKt.HeaderTitle, kind 1 HistoryComposables.Caption, and any other kind
 * HistoryComposables.Label.
 */
package app.fund.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.expense.ui2.HistoryComposables;
import app.ui.common.AppUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// kind picks which composable is invoked again on recomposition.
public final class ScreenDispatch implements Function2 {
   public final int kind;
   public final String text;
   public final int changed;

   /**
    * changed and kind come before the text here, unlike the field order.
    */
   public ScreenDispatch(int changed, int kind, String text) {
      this.kind = kind;
      this.text = text;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      int kind = this.kind;
      Composer composer = (Composer) composerArg;
      switch (kind) {
         case 0: {
            // As in every branch, the lowest bit of the captured changed flags is set before
            // updateChangedFlags.
            int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            AppUiKt.HeaderTitle(this.text, composer, updated);
            return Unit.INSTANCE;
         }
         case 1: {
            int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            HistoryComposables.Caption(this.text, composer, updated);
            return Unit.INSTANCE;
         }
         default: {
            int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            HistoryComposables.Label(this.text, composer, updated);
            return Unit.INSTANCE;
         }
      }
   }
}
