/*
 * Holds the arguments of one of two composables so the same call can be replayed when its scope
 * recomposes. The first constructor stores an emoji string as the icon and sets kind 0, which
 * replays AppUiKt.SelectableCard. The second stores an ImageVector and sets kind 1, which replays
 * VoiceEntryComposables.EntryButton. invoke receives the Composer and returns Unit.
 */
package app.fund.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.dashboard.VoiceEntryComposables;
import app.ui.common.AppUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// kind picks which composable is invoked again on recomposition.
public final class ActionComposable implements Function2 {
   public final int kind;
   public final String title;
   /**
    * Typed Object because it holds a String for kind 0 and an ImageVector for kind 1. invoke casts
    * it back according to kind, so a value of the other type would fail with a ClassCastException.
    */
   public final Object icon;
   public final boolean isSelected;
   public final long color;
   public final Function0 onClick;
   public final boolean enabled;
   /**
    * Changed flags captured from the original call. invoke sets their lowest bit and passes the
    * result through updateChangedFlags.
    */
   public final int changed;
   public final int defaultFlags;

   public ActionComposable(String title, String iconEmoji, boolean isSelected, long color, Function0 onClick, boolean enabled, int changed, int defaultFlags) {
      this.kind = 0;
      this.title = title;
      this.icon = iconEmoji;
      this.isSelected = isSelected;
      this.color = color;
      this.onClick = onClick;
      this.enabled = enabled;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer) composerArg;
            int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            // SelectableCard takes the title before the icon. EntryButton below takes the icon
            // first and the colour before isSelected, so argument order differs between the two
            // branches.
            AppUiKt.SelectableCard(this.title, (String) this.icon, this.isSelected, this.color, this.onClick, this.enabled, composer, updated, this.defaultFlags);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) composerArg;
            int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            VoiceEntryComposables.EntryButton((ImageVector) this.icon, this.title, this.color, this.isSelected, this.enabled, this.onClick, composer, updated, this.defaultFlags);
            return Unit.INSTANCE;
         }
      }
   }

   public ActionComposable(ImageVector icon, String title, long color, boolean isSelected, boolean enabled, Function0 onClick, int changed, int defaultFlags) {
      this.kind = 1;
      this.icon = icon;
      this.title = title;
      this.color = color;
      this.isSelected = isSelected;
      this.enabled = enabled;
      this.onClick = onClick;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }
}
