package app.expense.ui2;

import S.G1_2;
import l6.z_2;
import kotlin.coroutines.Continuation;
import r6.a_2;

/**
 * Flow collector that passes each emitted string on to the stored host state.
 */
public final class RepositoryCallback implements M6.j {

    public final int $$changed$;
    public final G1_2 snackbarHostState;

    public RepositoryCallback(G1_2 snackbarHostState, int i) {
        this.$$changed$ = i;
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public final Object i(Object obj, Continuation continuation) {
        // Tag 0 and the default case show the string with different argument sets and default
        // masks (14 and 6).
        switch ( $$changed$) {
            case 0:
                Object b = G1_2.b(snackbarHostState, (String) obj, null, 0, continuation, 14);
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                // Passes on COROUTINE_SUSPENDED while the call is suspended and otherwise finishes
                // with Unit.
                return b != coroutineSingletons ? z_2.a : b;
            default:
                String str = (String) obj;
                Object b2 = G1_2.b(snackbarHostState, str, null, 2, continuation, 6);
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = a_2.COROUTINE_SUSPENDED;
                return b2 != coroutineSingletons2 ? z_2.a : b2;
        }
    }
}
