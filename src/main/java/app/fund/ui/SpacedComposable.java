/*
 * Replays FundViews.progressRing on recomposition with the captured progress, colour, modifier,
 * size, content and default flags.
 */
package app.fund.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacedComposable implements Function2 {
   public final float progress;
   public final long color;
   public final Modifier modifier;
   public final int size;
   /**
    * Declared as Function2 but only assigned from the constructor's ComposableLambda parameter, so
    * the cast back in invoke holds.
    */
   public final Function2 content;
   public final int changed;
   public final int defaultFlags;

   public SpacedComposable(float progress, long color, Modifier modifier, int size, ComposableLambda content, int changed, int defaultFlags) {
      this.progress = progress;
      this.color = color;
      this.modifier = modifier;
      this.size = size;
      this.content = content;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      Composer composer = (Composer) composerArg;
      // The lowest bit is set on changed before updateChangedFlags; defaultFlags is passed on
      // unchanged.
      int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      int defaultFlags = this.defaultFlags;
      ComposableLambda content = (ComposableLambda) this.content;
      FundViews.progressRing(this.progress, this.color, this.modifier, this.size, content, composer, updated, defaultFlags);
      return Unit.INSTANCE;
   }
}
