/*
 * Holds two doubles and the changed flags of a composable call so it can be replayed on
 * recomposition. Kind 0 replays MoneyScreens.AllocationBar and any other kind replays
 * AmountSections.coordinates, both with the same two values in the same order.
 */
package app.fund.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.amount.AmountSections;
import app.ui.money.MoneyScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// kind picks which composable is invoked again on recomposition.
public final class CoordinateDispatch implements Function2 {
   public final int kind;
   public final double firstValue;
   public final double secondValue;
   public final int changed;

   /**
    * Parameter order differs from field order: changed and kind come first, then the two values.
    */
   public CoordinateDispatch(int changed, int kind, double firstValue, double secondValue) {
      this.kind = kind;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer) composerArg;
            // In both branches the lowest bit is set on the captured flags before
            // updateChangedFlags; flagsArg is ignored.
            int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            MoneyScreens.AllocationBar(this.firstValue, this.secondValue, composer, updated);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) composerArg;
            int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            AmountSections.coordinates(this.firstValue, this.secondValue, composer, updated);
            return Unit.INSTANCE;
         }
      }
   }
}
