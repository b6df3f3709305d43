package app.expense.ui2;

import androidx.compose.material3.SnackbarDuration;
import androidx.compose.material3.SnackbarHostState;
import l6.z_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Flow collector that passes each emitted string on to the stored host state.
 */
public final class RepositoryCallback implements M6.j {

    public final int $$changed$;
    public final SnackbarHostState snackbarHostState;

    public RepositoryCallback(SnackbarHostState snackbarHostState, int i) {
        this.$$changed$ = i;
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public final Object i(Object obj, Continuation continuation) {
        // Tag 0 shows the string for the default (short) time; the default case shows it for the
        // long time.
        switch ( $$changed$) {
            case 0:
                Object b = snackbarHostState.showSnackbar((String) obj, null, false, SnackbarDuration.Short, continuation);
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Passes on COROUTINE_SUSPENDED while the call is suspended and otherwise finishes
                // with Unit.
                return b != coroutineSingletons ? z_2.a : b;
            default:
                String str = (String) obj;
                Object b2 = snackbarHostState.showSnackbar(str, null, false, SnackbarDuration.Long, continuation);
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return b2 != coroutineSingletons2 ? z_2.a : b2;
        }
    }
}
