/*
 * Gathers a budget form's values when invoked and hands them to a seven-argument submit callback.
 * Repeat settings become a month count, remarks are trimmed, and the type is read from its state
 * at that moment. Amount, currency and date were fixed when the action was built.
 */
package app.fund.ui;

import androidx.compose.runtime.MutableState;
import app.ui.common.AppUiKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function7;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

public final class BudgetSubmitAction implements Function0 {
   public final Function7 onSubmit;
   public final double amount;
   public final String currency;
   public final long date;
   public final MutableState isRepeating;
   public final MutableState frequency;
   public final MutableState count;
   public final MutableState remarks;
   public final MutableState type;

   public BudgetSubmitAction(Function7 onSubmit, double amount, String currency, long date, MutableState isRepeating, MutableState frequency, MutableState count, MutableState remarks, MutableState type) {
      this.onSubmit = onSubmit;
      this.amount = amount;
      this.currency = currency;
      this.date = date;
      this.isRepeating = isRepeating;
      this.frequency = frequency;
      this.count = count;
      this.remarks = remarks;
      this.type = type;
   }

   @Override
   public final Object invoke() {
      // Stays null when repeating is off, and that null is passed on as-is.
      Integer months;
      if ((Boolean) this.isRepeating.getValue()) {
         AppearanceState frequency = (AppearanceState) this.frequency.getValue();
         int value = AppUiKt.getIntValue(this.count);
         // Ordinal 1 keeps the count unchanged. Any ordinal beyond 2 throws
         // NoWhenBranchMatchedException.
         int ordinal = frequency.ordinal();
         // Weeks become months (at least one), years become twelve months each.
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal != 2) {
                  throw new NoWhenBranchMatchedException();
               }

               // Example: a count of 3 becomes 36.
               value *= 12;
            }
         } else {
            // value * 7 is integer multiplication, then divided as a double and rounded. A count
            // of 8 gives 56 / 30.44 ≈ 1.84, rounded to 2. A count of 2 gives 0.46, rounded to 0,
            // which the check below lifts to 1.
            value = MathKt.roundToInt(value * 7 / 30.44);
            if (value < 1) {
               value = 1;
            }
         }

         months = value;
      } else {
         months = null;
      }

      // Leading and trailing whitespace is removed, so an all-blank remark becomes an empty
      // string.
      String remarks = StringsKt.trim((CharSequence) (String) this.remarks.getValue()).toString();
      Double amount = this.amount;
      String type = (String) this.type.getValue();
      Long date = this.date;
      // Arguments go in the order remarks, amount, type, currency, date, months, then a trailing
      // null.
      this.onSubmit.invoke(remarks, amount, type, this.currency, date, months, null);
      return Unit.INSTANCE;
   }
}
