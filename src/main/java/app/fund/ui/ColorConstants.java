package app.fund.ui;

import app.compose.ComposableLambdaHolder;

public abstract class ColorConstants {
   public static final ComposableLambdaHolder TitleStyle;
   public static final ComposableLambdaHolder BodyStyle;

   static {
      StyleContentLambdas title = StyleContentLambdas.title;
      // These integers are Compose group keys and must stay unique and stable.
      TitleStyle = new ComposableLambdaHolder(title, false, 112990075);
      StyleContentLambdas body = StyleContentLambdas.body;
      BodyStyle = new ComposableLambdaHolder(body, false, -1673248558);
   }
}
