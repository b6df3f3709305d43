/*
 * Replays AppUiKt.PeriodSelector when the scope recomposes, with its captured count, selected
 * period and selection callback. The incoming flags argument is ignored.
 */
package app.fund.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.common.AppUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
   public final int count;
   public final AppearanceState selectedPeriod;
   public final Function1 onPeriodSelected;
   public final int changed;

   public ScreenLambda(int count, AppearanceState selectedPeriod, Function1 onPeriodSelected, int changed) {
      this.count = count;
      this.selectedPeriod = selectedPeriod;
      this.onPeriodSelected = onPeriodSelected;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      Composer composer = (Composer) composerArg;
      // The lowest bit is set on the captured flags and the result is passed through
      // updateChangedFlags.
      int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      AppUiKt.PeriodSelector(this.count, this.selectedPeriod, this.onPeriodSelected, composer, updated);
      return Unit.INSTANCE;
   }
}
