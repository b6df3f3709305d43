/*
 * Composable content that shows a sentence telling how much to set aside each month to reach a
 * target. Both amounts are formatted with Money.formatCurrency. The text is padded and uses the
 * theme text colour and the body-large style at 12 sp, with a 16 sp line height and semi-bold
 * weight.
 */
package app.fund.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.zendavel.Money;
import app.compose.AppTextStyle;
import app.compose.FontWeights;
import app.compose.Padding;
import app.compose.Text;
import app.compose.TypographyLocals;
import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import app.theme.ColorScheme;
import app.ui.money.MoneyScreens;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetAsideTextContent implements Function2 {
   public final double normalAnnualSavings;
   public final double maximumAnnualSavings;

   public SetAsideTextContent(double normalAnnualSavings, double maximumAnnualSavings) {
      this.normalAnnualSavings = normalAnnualSavings;
      this.maximumAnnualSavings = maximumAnnualSavings;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      Composer composer = (Composer) composerArg;
      // When the low two flag bits equal 2 while the Composer is skipping, the body is skipped.
      if ((((Number) flagsArg).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         Locale locale = Money.locale;
         StringBuilder builder = new StringBuilder();
         // The first value goes before "a month" and the second after "to reach"; both pass
         // through the same currency formatter.
         String text = builder.append("Set aside ").append(Money.formatCurrency(this.normalAnnualSavings)).append(" a month to reach ").append(Money.formatCurrency(this.maximumAnnualSavings)).append(" in time.").toString();
         Modifier modifier = Padding.padding(Modifier.Companion, 12, 10);
         long color = ColorScheme.textColor(composer);
         TextStyle bodyLarge = ((Typography) composer.consume(TypographyLocals.localTypography)).getBodyLarge();
         long fontSize = MoneyScreens.intToSp(12);
         long lineHeight = MoneyScreens.intToSp(16);
         // Only the text, modifier, colour and merged style are set. The other parameters are
         // passed as zero, null or false.
         Text.Text(
            text,
            modifier,
            color,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            AppTextStyle.merge$default(bodyLarge, 0L, fontSize, FontWeights.SEMI_BOLD, null, null, 0L, lineHeight, null, null, 16646137),
            composer,
            48,
            0,
            65528);
      }

      return Unit.INSTANCE;
   }
}
