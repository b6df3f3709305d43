/*
 * Holds a Fund and changed flags so a fund composable can be replayed on recomposition. Kind 0
 * calls FundViews.fundStatusText, kind 1 FundScreensKt.FundBalances, and any other kind
 * FundScreensKt.FundProgressBar.
 */
package app.fund.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.galvivik.app.domain.model.Fund;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// kind picks which composable is invoked again on recomposition.
public final class FundDispatch implements Function2 {
   public final int kind;
   public final Fund fund;
   public final int changed;

   public FundDispatch(Fund fund, int changed, int kind) {
      this.kind = kind;
      this.fund = fund;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      // kind and the Composer are read once before the switch. Every branch sets the lowest bit of
      // changed and runs it through updateChangedFlags.
      int kind = this.kind;
      Composer composer = (Composer) composerArg;
      switch (kind) {
         case 0: {
            int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            FundViews.fundStatusText(this.fund, composer, updated);
            return Unit.INSTANCE;
         }
         case 1: {
            int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            FundScreensKt.FundBalances(this.fund, composer, updated);
            return Unit.INSTANCE;
         }
         default: {
            int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            FundScreensKt.FundProgressBar(this.fund, composer, updated);
            return Unit.INSTANCE;
         }
      }
   }
}
