/*
 * Holds three click callbacks and changed flags so a composable can be replayed on recomposition.
 * Kind 0 calls MoneyScreens.FutureFundsCard and any other kind AmountSections.actionButtons. Both
 * receive the callbacks in the same first, second, third order.
 */
package app.fund.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.amount.AmountSections;
import app.ui.money.MoneyScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// kind picks which composable is invoked again on recomposition.
public final class TripleActionDispatch implements Function2 {
   public final int kind;
   public final Function0 firstAction;
   public final Function0 secondAction;
   public final Function0 thirdAction;
   public final int changed;

   /**
    * kind is the last parameter here, after changed.
    */
   public TripleActionDispatch(Function0 firstAction, Function0 secondAction, Function0 thirdAction, int changed, int kind) {
      this.kind = kind;
      this.firstAction = firstAction;
      this.secondAction = secondAction;
      this.thirdAction = thirdAction;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      int kind = this.kind;
      Composer composer = (Composer) composerArg;
      switch (kind) {
         case 0: {
            // Both branches set the lowest bit of changed and pass it through updateChangedFlags;
            // flagsArg is unused.
            int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            MoneyScreens.FutureFundsCard(this.firstAction, this.secondAction, this.thirdAction, composer, updated);
            return Unit.INSTANCE;
         }
         default: {
            int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            AmountSections.actionButtons(this.firstAction, this.secondAction, this.thirdAction, composer, updated);
            return Unit.INSTANCE;
         }
      }
   }
}
