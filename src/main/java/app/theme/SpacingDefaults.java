/*
 * Builds the app's Material Shapes once, at class load, from five rounded corner shapes that
 * H.e_2.a makes from the SpacingValues sizes.
 */
package app.theme;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.Shapes;

public abstract class SpacingDefaults {
   public static final Shapes spacing;

   static {
      float extraSmall = SpacingValues.extraSmall;
      RoundedCornerShape extraSmallShape = H.e_2.a(SpacingValues.extraSmall);
      RoundedCornerShape smallShape = H.e_2.a(SpacingValues.small);
      RoundedCornerShape mediumShape = H.e_2.a(SpacingValues.medium);
      RoundedCornerShape largeShape = H.e_2.a(SpacingValues.large);
      RoundedCornerShape extraLargeShape = H.e_2.a(SpacingValues.extraLarge);
      // Shapes receives the five in order, from extraSmall to extraLarge.
      spacing = new Shapes(extraSmallShape, smallShape, mediumShape, largeShape, extraLargeShape);
   }
}
