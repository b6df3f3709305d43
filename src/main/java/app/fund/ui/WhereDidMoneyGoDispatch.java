/*
 * Replays one of three composables on recomposition, using two Object fields whose types depend on
 * kind. The first constructor takes an icon and a label with a caller-given kind: 0 replays
 * FundScreensKt.ActionButton and 1 replays MoneyScreens.TabChip. The second constructor always
 * sets kind 2 and stores a WhereDidMoneyGoResponse and a Function1 in those same fields. The
 * default branch replays these as MoneyScreens.CategoryToggleHeader.
 */
package app.fund.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.ui.money.MoneyScreens;
import com.galvivik.app.data.remote.dto.WhereDidMoneyGoResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// kind picks which composable is invoked again on recomposition.
public final class WhereDidMoneyGoDispatch implements Function2 {
   public final int kind;
   /**
    * Holds an ImageVector for kinds 0 and 1 and a WhereDidMoneyGoResponse for kind 2. invoke casts
    * it by kind.
    */
   public final Object iconOrResponse;
   /**
    * Holds a String label for kinds 0 and 1 and a Function1 callback for kind 2.
    */
   public final Object labelOrCallback;
   public final boolean selected;
   public final boolean enabled;
   public final Function0 onClick;
   public final Modifier modifier;
   public final int changed;

   /**
    * Only kinds 0 and 1 fit this constructor. Any other kind reaches the default branch, whose
    * casts expect the second constructor's types.
    */
   public WhereDidMoneyGoDispatch(ImageVector icon, String label, boolean selected, boolean enabled, Function0 onClick, Modifier modifier, int changed, int kind) {
      this.kind = kind;
      this.iconOrResponse = icon;
      this.labelOrCallback = label;
      this.selected = selected;
      this.enabled = enabled;
      this.onClick = onClick;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer) composerArg;
            int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            Function0 onClick = this.onClick;
            Modifier modifier = this.modifier;
            FundScreensKt.ActionButton((ImageVector) this.iconOrResponse, (String) this.labelOrCallback, this.selected, this.enabled, onClick, modifier, composer, updated);
            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer) composerArg;
            int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            Function0 onClick = this.onClick;
            Modifier modifier = this.modifier;
            MoneyScreens.TabChip((ImageVector) this.iconOrResponse, (String) this.labelOrCallback, this.selected, this.enabled, onClick, modifier, composer, updated);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) composerArg;
            int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            Function1 callback = (Function1) this.labelOrCallback;
            Modifier modifier = this.modifier;
            // CategoryToggleHeader takes the two flags first, then the response, the click action,
            // the callback and the modifier.
            MoneyScreens.CategoryToggleHeader(this.selected, this.enabled, (WhereDidMoneyGoResponse) this.iconOrResponse, this.onClick, callback, modifier, composer, updated);
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Fixes kind at 2 so invoke takes the default branch and casts the shared fields back to a
    * response and a Function1.
    */
   public WhereDidMoneyGoDispatch(boolean selected, boolean enabled, WhereDidMoneyGoResponse response, Function0 onClick, Function1 callback, Modifier modifier, int changed) {
      this.kind = 2;
      this.selected = selected;
      this.enabled = enabled;
      this.iconOrResponse = response;
      this.onClick = onClick;
      this.labelOrCallback = callback;
      this.modifier = modifier;
      this.changed = changed;
   }
}
