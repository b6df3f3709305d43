/*
 * Replays one of four label-and-value composables on recomposition. Each takes label, value,
 * colour, modifier, the Composer and updated flags, in that order. Kind 0 calls
 * FundViews.labeledValue, kind 1 FundScreensKt.LabeledValue, kind 2 AmountSections.labeledAmount,
 * and any other kind UiComponents.LabeledAmountRow.
 */
package app.fund.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.amount.AmountSections;
import app.ui.components.UiComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// kind picks which composable is invoked again on recomposition.
public final class DialogDispatch implements Function2 {
   public final int kind;
   public final String label;
   public final String value;
   public final long color;
   public final Modifier modifier;
   public final int changed;

   /**
    * Parameters arrive as changed, kind, colour, modifier, label, value, unlike the field order.
    */
   public DialogDispatch(int changed, int kind, long color, Modifier modifier, String label, String value) {
      this.kind = kind;
      this.label = label;
      this.value = value;
      this.color = color;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer) composerArg;
            int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            long color = this.color;
            Modifier modifier = this.modifier;
            FundViews.labeledValue(this.label, this.value, color, modifier, composer, updated);
            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer) composerArg;
            int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            long color = this.color;
            Modifier modifier = this.modifier;
            FundScreensKt.LabeledValue(this.label, this.value, color, modifier, composer, updated);
            return Unit.INSTANCE;
         }
         case 2: {
            Composer composer = (Composer) composerArg;
            int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            long color = this.color;
            Modifier modifier = this.modifier;
            AmountSections.labeledAmount(this.label, this.value, color, modifier, composer, updated);
            return Unit.INSTANCE;
         }
         // Any kind other than 0, 1 and 2 ends here, negative values included.
         default: {
            Composer composer = (Composer) composerArg;
            int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            UiComponents.LabeledAmountRow(this.label, this.value, this.color, this.modifier, composer, updated);
            return Unit.INSTANCE;
         }
      }
   }
}
