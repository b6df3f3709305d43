// Stand-in: state.StateUtils is androidx.compose.runtime.MutableState (setBoolean = setValue of a Boolean).
package state;

import androidx.compose.runtime.MutableState;

public final class StateUtils {
    private StateUtils() {
    }

    public static void setBoolean(MutableState state, boolean value) {
        state.setValue(value);
    }
}
