package app.theme;

import S.Shapes;

/**
 * Material shape set built from the spacing scale.
 */
public abstract class SpacingDefaults {
   public static final Shapes spacing;

   static {
      float extraSmall = SpacingValues.extraSmall;
      // Each shape size reuses the spacing value of the same name; extraSmall also appears in both
      // the local above and here.
      H.d_2 extraSmallShape = H.e_2.a(SpacingValues.extraSmall);
      H.d_2 smallShape = H.e_2.a(SpacingValues.small);
      H.d_2 mediumShape = H.e_2.a(SpacingValues.medium);
      H.d_2 largeShape = H.e_2.a(SpacingValues.large);
      H.d_2 extraLargeShape = H.e_2.a(SpacingValues.extraLarge);
      spacing = new Shapes(extraSmallShape, smallShape, mediumShape, largeShape, extraLargeShape);
   }
}
