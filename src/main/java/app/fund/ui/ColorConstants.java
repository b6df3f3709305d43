/*
 * Builds two shared ComposableLambda values once, at class initialisation, from
 * StyleContentLambdas singletons.
 */
package app.fund.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ColorConstants {
   public static final ComposableLambda TitleStyle;
   public static final ComposableLambda BodyStyle;

   static {
      StyleContentLambdas title = StyleContentLambdas.title;
      // Each wrapper gets its own fixed integer key and is created with tracking off.
      TitleStyle = ComposableLambdaKt.composableLambdaInstance(112990075, false, title);
      StyleContentLambdas body = StyleContentLambdas.body;
      BodyStyle = ComposableLambdaKt.composableLambdaInstance(-1673248558, false, body);
   }
}
