/*
 * Builds two shared ComposableLambda values, SmallStyle and LargeStyle, once at class
 * initialisation from StyleContentLambdas singletons. Each has its own fixed key and tracking off.
 */
package app.fund.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableConstants {
   public static final ComposableLambda SmallStyle;
   public static final ComposableLambda LargeStyle;

   static {
      StyleContentLambdas small = StyleContentLambdas.small;
      SmallStyle = ComposableLambdaKt.composableLambdaInstance(-531141296, false, small);
      StyleContentLambdas large = StyleContentLambdas.large;
      LargeStyle = ComposableLambdaKt.composableLambdaInstance(217441487, false, large);
   }
}
