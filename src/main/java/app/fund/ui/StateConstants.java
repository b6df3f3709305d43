package app.fund.ui;

import app.compose.ComposableLambdaHolder;

public abstract class StateConstants {
   public static final ComposableLambdaHolder DefaultStyle;

   static {
      ScreenContentLambdas lambda = ScreenContentLambdas.stateDefault;
      // The integer is the Compose group key for this lambda and must stay stable.
      DefaultStyle = new ComposableLambdaHolder(lambda, false, 1324768107);
   }
}
