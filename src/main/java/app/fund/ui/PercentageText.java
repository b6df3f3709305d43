/*
 * Composable content that shows a progress fraction as a whole-number percentage. It uses the
 * theme's text colour and the title-large style, merged to 16 sp and medium weight.
 */
package app.fund.ui;

import androidx.compose.runtime.Composer;
import app.compose.AppTextStyle;
import app.compose.FontWeights;
import app.compose.Text;
import app.compose.TypographyLocals;
import androidx.compose.material3.Typography;
import app.theme.ColorScheme;
import app.ui.money.MoneyScreens;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;

public final class PercentageText implements Function2 {
   public final float progress;

   public PercentageText(float progress) {
      this.progress = progress;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      Composer composer = (Composer) composerArg;
      // When the low two bits of the flags equal 2 and the Composer is skipping, the whole body is
      // skipped and nothing is emitted.
      if ((((Number) flagsArg).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         double value = this.progress;
         List entries = FundViews.entries;
         // The float is widened to double, scaled by 100 and rounded. For example, 0.456 gives
         // 45.6 and shows "46%", and 1.2 shows "120%".
         Text.Text(
            MathKt.roundToInt(value * 100) + "%",
            null,
            ColorScheme.textColor(composer),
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
            1,
            0,
            null,
            AppTextStyle.merge$default(((Typography) composer.consume(TypographyLocals.localTypography)).getTitleLarge(), 0L, MoneyScreens.intToSp(16), FontWeights.MEDIUM, null, null, 0L, 0L, null, null, 16777209),
            composer,
            0,
            3072,
            57338);
      }

      return Unit.INSTANCE;
   }
}
