/*
 * Click handler that reports a suggested amount through one of two callbacks. The callback is
 * chosen by whether a text suggestion is present at click time.
 */
package app.fund.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class StringValueAction implements Function0 {
   public final Function2 onAmountSuggestionSelected;
   public final double suggestedAmount;
   public final Function3 onTextSuggestionSelected;
   public final MutableState amountSuggestion;

   public StringValueAction(Function2 onAmountSuggestionSelected, double suggestedAmount, Function3 onTextSuggestionSelected, MutableState amountSuggestion) {
      this.onAmountSuggestionSelected = onAmountSuggestionSelected;
      this.suggestedAmount = suggestedAmount;
      this.onTextSuggestionSelected = onTextSuggestionSelected;
      this.amountSuggestion = amountSuggestion;
   }

   @Override
   public final Object invoke() {
      // Read at click time. A null value sends only the amount to the two-argument callback. Any
      // non-null string sends the text and the amount to the three-argument callback. Both calls
      // end with a null argument.
      String value = (String) this.amountSuggestion.getValue();
      double amount = this.suggestedAmount;
      if (value == null) {
         Double boxed = amount;
         this.onAmountSuggestionSelected.invoke(boxed, null);
      } else {
         Double boxed = amount;
         this.onTextSuggestionSelected.invoke(value, boxed, null);
      }

      return Unit.INSTANCE;
   }
}
