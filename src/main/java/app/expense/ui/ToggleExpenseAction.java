/*
 * Runs one of four small click handlers selected by id, sharing state through a MutableState: it
 * toggles or dispatches an expense, requests biometric unlock, submits a string pair, or runs one
 * of two callbacks and then closes. The FragmentActivity constructor always selects id 1. The
 * four-argument Function constructor selects id 3, which falls into the default branch.
 */
package app.expense.ui;

import androidx.compose.runtime.MutableState;
import app.nav.AppNavigationKt;
import com.galvivik.app.domain.model.Expense;
import kotlin.Function;
import core.Unit;
import functions.Callback;
import functions.ComposeFunction2;
import functions.OneArgAction;
import androidx.fragment.app.FragmentActivity;
import state.StateUtils;

public final class ToggleExpenseAction implements Callback {
    public final int id;
    public final Object action;
    public final MutableState state;
    public final Object payload;
    public final boolean isActive;

    public ToggleExpenseAction(FragmentActivity router, MutableState mutableState, MutableState mutableState2, boolean z) {
        this.id = 1;
        this.action = router;
        this.state = mutableState;
        this.payload = mutableState2;
        this.isActive = z;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // With isActive set, the action receives the payload as an expense. Otherwise the
                // Boolean in state is flipped, which needs a non-null Boolean there.
                if (this.isActive) {
                    ((OneArgAction) this.action).invoke((Expense) this.payload);
                } else {
                    this.state.setValue(!(Boolean) this.state.getValue());
                }
                return Unit.INSTANCE;
            case 1:
                AppNavigationKt.requestBiometricUnlock((FragmentActivity) this.action, this.state, (MutableState) this.payload, this.isActive);
                return Unit.INSTANCE;
            case 2:
                if (!this.isActive) {
                    // This runs only when isActive is false: the action gets the payload string
                    // first and the state's current string second.
                    String value = (String) this.state.getValue();
                    ((ComposeFunction2) this.action).invoke((String) this.payload, value);
                }
                return Unit.INSTANCE;
            default:
                ((kotlin.jvm.functions.Function0) (this.isActive ? this.action : this.payload)).invoke();
                StateUtils.setBoolean(this.state, false);
                return Unit.INSTANCE;
        }
    }

    /** The tag menu's event toggle (TagMenuContent): the default case, run the active or the inactive callback, then close the menu. */
    public ToggleExpenseAction(boolean z, Function lambda, Object obj, MutableState mutableState) {
        this(z, lambda, obj, mutableState, 3);
    }

    public ToggleExpenseAction(boolean z, Function lambda, Object obj, MutableState mutableState, int i) {
        this.id = i;
        this.isActive = z;
        this.action = lambda;
        this.payload = obj;
        this.state = mutableState;
    }
}
