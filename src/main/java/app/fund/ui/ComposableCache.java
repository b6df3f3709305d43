/*
 * Builds one shared ComposableLambda once, at class initialisation, wrapping
 * ScreenContentLambdas.cacheDefault with a fixed key and tracking off.
 */
package app.fund.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableCache {
   public static final ComposableLambda DefaultStyle;

   static {
      ScreenContentLambdas lambda = ScreenContentLambdas.cacheDefault;
      DefaultStyle = ComposableLambdaKt.composableLambdaInstance(1551520258, false, lambda);
   }
}
