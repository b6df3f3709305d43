/*
 * Captures the seventeen arguments of MoneyScreens.TransactionEditor plus two flag words, and each
 * invoke calls the editor again with the same values in the same order. The first flag word gets
 * bit 1 set before ComposerUtils.updateChangedFlags. The second goes through updateChangedFlags
 * without that bit.
 */
package app.expense.ui;

import app.core.Unit;
import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import app.functions.Callback;
import app.functions.ComposeFunction2;
import app.functions.OneArgAction;
import app.ui.money.MoneyScreens;
import java.util.List;

public final class ParamsContent implements ComposeFunction2 {
    public final String $organizerEmail;
    public final String $meetingDate;
    public final String $meetingTime;
    public final long $duration;
    public final String $iconName;
    /**
     * The three List fields keep the references passed to the constructor, and invoke hands those
     * same references on.
     */
    public final List $participant;
    public final String $companyName;
    public final List $need;
    public final List $amenity;
    public final float $iconSize;
    public final OneArgAction $cardNumber;
    public final ComposeFunction2 $onSpeak;
    public final Callback $onLongRide;
    public final Callback $onIncrement;
    public final OneArgAction $onDecrement;
    public final OneArgAction $onAdjust;
    public final OneArgAction $onDismiss;
    public final int $$changed;
    public final int $$changed1;
    /**
     * Arguments are stored in parameter order; the Callback parameter named $onDismiss2 fills
     * $onLongRide, and the last OneArgAction, named $onDismiss, fills the field of that name.
     */
    public ParamsContent(String $organizerEmail, String str, String str2, long j, String str4, List list, String str5, List list2, List list3, float f, OneArgAction oneArgAction, ComposeFunction2 composeFunction2, Callback $onDismiss2, Callback callback, OneArgAction oneArgAction2, OneArgAction oneArgAction3, OneArgAction $onDismiss, int i, int i2) {
        this.$organizerEmail = $organizerEmail;
        this.$meetingDate = str;
        this.$meetingTime = str2;
        this.$duration = j;
        this.$iconName = str4;
        this.$participant = list;
        this.$companyName = str5;
        this.$need = list2;
        this.$amenity = list3;
        this.$iconSize = f;
        this.$cardNumber = oneArgAction;
        this.$onSpeak = composeFunction2;
        this.$onLongRide = $onDismiss2;
        this.$onIncrement = callback;
        this.$onDecrement = oneArgAction2;
        this.$onAdjust = oneArgAction3;
        this.$onDismiss = $onDismiss;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override
    public final Object invoke(Object $composer, Object $$changed2) {
        Composer $composer2 = (Composer)$composer;
        ((Integer) $$changed2).intValue();
        // The Integer argument on the line above is checked for null by unboxing and otherwise
        // ignored.
        final int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
        // Example: flag words 4 and 2 yield updateChangedFlags(5) and updateChangedFlags(2),
        // because only the first word is ORed with 1.
        final int onBack3 = ComposerUtils.updateChangedFlags($$changed1);
        MoneyScreens.TransactionEditor($organizerEmail, $meetingDate, $meetingTime, $duration, $iconName, $participant, 
                $companyName, $need, $amenity, $iconSize, $cardNumber, $onSpeak, $onLongRide, 
                $onIncrement, $onDecrement, $onAdjust, $onDismiss, $composer2, onBack2, onBack3);
        return Unit.INSTANCE;
    }
}
