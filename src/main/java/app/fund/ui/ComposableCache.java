package app.fund.ui;

import app.compose.ComposableLambdaHolder;

public abstract class ComposableCache {
   public static final ComposableLambdaHolder DefaultStyle;

   static {
      ScreenContentLambdas lambda = ScreenContentLambdas.cacheDefault;
      // The integer is the Compose group key for this lambda and must stay stable across builds.
      DefaultStyle = new ComposableLambdaHolder(lambda, false, 1551520258);
   }
}
