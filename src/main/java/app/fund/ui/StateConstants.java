/*
 * Builds one shared ComposableLambda at class initialisation, wrapping
 * ScreenContentLambdas.stateDefault under a fixed key with tracking off.
 */
package app.fund.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class StateConstants {
   public static final ComposableLambda DefaultStyle;

   static {
      ScreenContentLambdas lambda = ScreenContentLambdas.stateDefault;
      DefaultStyle = ComposableLambdaKt.composableLambdaInstance(1324768107, false, lambda);
   }
}
