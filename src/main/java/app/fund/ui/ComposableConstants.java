package app.fund.ui;

import app.compose.ComposableLambdaHolder;

public abstract class ComposableConstants {
   public static final ComposableLambdaHolder SmallStyle;
   public static final ComposableLambdaHolder LargeStyle;

   static {
      StyleContentLambdas small = StyleContentLambdas.small;
      // These integers are Compose group keys and must stay unique and stable.
      SmallStyle = new ComposableLambdaHolder(small, false, -531141296);
      StyleContentLambdas large = StyleContentLambdas.large;
      LargeStyle = new ComposableLambdaHolder(large, false, 217441487);
   }
}
