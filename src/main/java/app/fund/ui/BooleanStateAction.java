/*
 * Click handler that forwards a fixed amount and the current dialog flag to a three-argument
 * callback.
 */
package app.fund.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class BooleanStateAction implements Function0 {
   public final Function3 onClick;
   public final double amount;
   public final MutableState showDialog;

   public BooleanStateAction(Function3 onClick, double amount, MutableState showDialog) {
      this.onClick = onClick;
      this.amount = amount;
      this.showDialog = showDialog;
   }

   @Override
   public final Object invoke() {
      Double amount = this.amount;
      // The flag is read at click time, not at construction, so the callback sees it as it stands
      // when invoked. The third argument passed is always null.
      Boolean value = (Boolean) this.showDialog.getValue();
      this.onClick.invoke(amount, value, null);
      return Unit.INSTANCE;
   }
}
